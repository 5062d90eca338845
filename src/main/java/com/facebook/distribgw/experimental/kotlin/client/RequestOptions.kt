/*
 * Per-request options; a non-null overrideUrl replaces the default host URL.
 */
package com.facebook.distribgw.experimental.kotlin.client

data class RequestOptions(
    val overrideUrl: String? = null,
    val serviceTier: String? = null,
)
