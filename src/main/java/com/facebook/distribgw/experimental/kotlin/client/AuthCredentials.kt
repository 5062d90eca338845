/*
 * Holds the credentials that TerminalInterceptor turns into the Authorization and x-dgw auth
 * headers.
 */
package com.facebook.distribgw.experimental.kotlin.client

data class AuthCredentials(
    val authType: Int,
    val authToken: String,
    val uuid: String,
) {
    companion object {
        const val AUTH_TYPE_TEST = 0
        const val AUTH_TYPE_FACEBOOK = 1
    }
}
