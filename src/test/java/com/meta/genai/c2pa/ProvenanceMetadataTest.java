/*
 * Builds a C2PA reading and an IPTC reading, wraps them in ProvenanceMetadata and checks value
 * semantics. A copy built from its own components is equal and has the same hash, and changing one
 * trailing field of either reading makes the result unequal.
 */
package com.meta.genai.c2pa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Provenance readings are values: a copy is equal, and any field, the error included, tells two apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProvenanceMetadataTest {

    @Test
    public void metadataRoundTripsThroughCopyAndEveryFieldCounts() {
        C2paMetadata c2pa = new C2paMetadata("found", true, false, true, false, false, false, false, false,
                "trainedAlgorithmicMedia", "Imagine", null);
        IptcMetadata iptc = new IptcMetadata("found", true, false, null);
        ProvenanceMetadata metadata = new ProvenanceMetadata(c2pa, iptc);

        ProvenanceMetadata copy = metadata.copy(metadata.component1(), metadata.component2());
        assertEquals(metadata, copy);
        assertEquals(metadata.hashCode(), copy.hashCode());
        assertEquals("Imagine", copy.getC2pa().getSoftwareAgent());
        // Only the IPTC reading's last field changes, from null to a string.
        assertNotEquals(metadata, new ProvenanceMetadata(c2pa, iptc.copy("found", true, false, "unreadable")));
        // Only the eighth boolean of the C2PA reading flips, from false to true.
        assertNotEquals(metadata, new ProvenanceMetadata(c2pa.copy("found", true, false, true, false, false, false,
                false, true, "trainedAlgorithmicMedia", "Imagine", null), iptc));
    }
}
