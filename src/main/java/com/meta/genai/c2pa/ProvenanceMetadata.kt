/*
 * Pairs one C2paMetadata with one IptcMetadata; both are required, and equality compares both.
 */
package com.meta.genai.c2pa

data class ProvenanceMetadata(
    val c2pa: C2paMetadata,
    val iptc: IptcMetadata
)
