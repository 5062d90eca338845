/*
 * Holds no state; both constructors do nothing and ignore the int argument.
 */
package com.facebook.lite.mediaUpload.videolite;

public final class LiteMediaAssetDataSerializer {
    public LiteMediaAssetDataSerializer() {}

    public LiteMediaAssetDataSerializer(int superCallToken) {}
}
