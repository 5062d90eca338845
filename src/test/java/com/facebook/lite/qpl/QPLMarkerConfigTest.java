package com.facebook.lite.qpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import X.ConfigProvider;
import X.SparseLongMap;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The marker config: sample rates, per-session markers, metadata providers and pivots as the server sends them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QPLMarkerConfigTest {

    @Test
    public void samplingProvidersAndPivotsFollowTheConfigAndKeepWhatABadUpdateLacks() {
        config(922, "[5,100,7,200,9]");
        config(2920, "[7]");
        config(3249, "[30,1,10,2,30,3]");
        config(4093, "{\"1\":[\"a\",\"b\"],\"2\":[\"c\"]}");
        config(4094, "{\"1\":[11,12],\"2\":[13,14]}");
        QPLMarkerConfig.updateQPLMarkers();

        // Pairs of marker and rate; the odd one left over is ignored.
        assertEquals(100, QPLMarkerConfig.sampleConfig.get(5));
        assertEquals(200, QPLMarkerConfig.sampleConfig.get(7));
        assertEquals(-1, QPLMarkerConfig.sampleConfig.get(9, -1));
        assertTrue(QPLMarkerConfig.perSessionSampledMarkers.get(7));
        // Providers are kept sorted by marker and the last pair for a marker wins.
        SparseLongMap providers = QPLMarkerConfig.metadataProvidersConfig;
        assertEquals(2, providers.size);
        assertEquals(10, providers.keys[0]);
        assertEquals(2L, providers.values[0]);
        assertEquals(30, providers.keys[1]);
        assertEquals(3L, providers.values[1]);
        // Marker 2 has two ids for one name: it is reported and left out.
        assertEquals(Map.of("a", 11, "b", 12), QPLMarkerConfig.sPivotsConfig.get(1));
        assertNull(QPLMarkerConfig.sPivotsConfig.get(2));
        assertTrue(softErrors("(1091)"));

        config(922, "[]");
        config(3249, "[]");
        config(4094, "{\"3\":[11,12]}");
        QPLMarkerConfig.updateQPLMarkers();
        assertEquals(0, QPLMarkerConfig.sampleConfig.size());
        assertFalse(QPLMarkerConfig.perSessionSampledMarkers.get(7));
        assertEquals(2, providers.size);
        assertEquals(Map.of("a", 11, "b", 12), QPLMarkerConfig.sPivotsConfig.get(1));
        assertTrue(softErrors("(1090)"));
    }

    private static void config(int id, String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigProvider.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(Integer.toString(id), json).commit();
    }

    private static boolean softErrors(String id) {
        return ShadowLog.getLogsForTag("SoftError").stream().anyMatch(log -> log.msg.endsWith(id));
    }
}
