/*
 * Immutable value of a status, two boolean flags and an optional error text.
 */
package com.meta.genai.c2pa

data class IptcMetadata(
    val status: String,
    val createdWithGenai: Boolean,
    val editedWithGenai: Boolean,
    val errorEx: String?
)
