package zoo.utils;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the Google Play services advertising id client: this build has no advertising id
 * service, so every lookup fails with an IOException.
 */
public final class MyAdvertisingIdClient {
    private MyAdvertisingIdClient() {
    }

    public static AdInfo getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("advertising id service not available");
    }

    public static final class AdInfo {
        private final String mId;

        public AdInfo(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }
    }
}
