/*
 * Bundles a status, eight boolean flags, two more strings and a nullable error text into one
 * immutable value.
 */
package com.meta.genai.c2pa

/**
 * Only errorEx may be null; every other field must be supplied.
 */
data class C2paMetadata(
    val status: String,
    val createdWithGenai: Boolean,
    val editedWithGenai: Boolean,
    val containsTrainedAlgorithmicMedia: Boolean,
    val containsTrainedAlgorithmicData: Boolean,
    val containsCompositeWithTrainedAlgorithmicMedia: Boolean,
    val containsCompositeSynthetic: Boolean,
    val containsDigitalCapture: Boolean,
    val containsComputationalCapture: Boolean,
    val digitalSourceType: String,
    val softwareAgent: String,
    val errorEx: String?
)
