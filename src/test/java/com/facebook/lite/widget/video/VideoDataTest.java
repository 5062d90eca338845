/*
 * Checks two data types that carry video state. HeartbeatInfo is read from a hand-built Parcel and
 * then written back, which pins down the order of its fields. LiteMediaAssetData is built from
 * fixed values to check what buildRequest copies into a MediaUploadRequest and which fields its
 * equality depends on.
 */
package com.facebook.lite.widget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Parcel;

import com.facebook.heroplayer.ipc.HeartbeatInfo;
import com.facebook.lite.mediaUpload.videolite.LiteMediaAssetData;

import X.AssetKey;
import X.EditState;
import X.MediaSource;
import X.MediaType;
import X.MediaUploadRequest;
import X.UploadState;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video data that crosses process and upload boundaries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoDataTest {

    @Test
    public void heartbeatInfoRoundTripsThroughAParcel() {
        // Fields are written in the order the CREATOR is expected to read them: timestamp,
        // buffered and position as longs, then the state as an int. Any other order would swap
        // values in the assertions below.
        Parcel in = Parcel.obtain();
        in.writeLong(1_700_000_000_000L);
        in.writeLong(4500L);
        in.writeLong(12000L);
        in.writeInt(3);
        // Rewinds to the start so createFromParcel reads from the first written field.
        in.setDataPosition(0);
        HeartbeatInfo info = HeartbeatInfo.CREATOR.createFromParcel(in);
        assertEquals(1_700_000_000_000L, info.timestampMs);
        assertEquals(4500L, info.bufferedMs);
        assertEquals(12000L, info.positionMs);
        assertEquals(3, info.state);

        Parcel out = Parcel.obtain();
        // Writing the read object and parsing it again checks that writeToParcel uses the same
        // order as the CREATOR.
        info.writeToParcel(out, 0);
        out.setDataPosition(0);
        HeartbeatInfo copy = HeartbeatInfo.CREATOR.createFromParcel(out);
        assertEquals(info.timestampMs, copy.timestampMs);
        assertEquals(info.bufferedMs, copy.bufferedMs);
        assertEquals(info.positionMs, copy.positionMs);
        assertEquals(info.state, copy.state);
        // Parcels come from a pool obtained with Parcel.obtain, so both are handed back with
        // recycle once read.
        in.recycle();
        out.recycle();
    }

    /**
     * Only attachments, upload state, audio flag and caption vary; the long positional list fixes
     * everything else, such as timestamp 77, orientation 90, edit rotation 90 and aspect ratio
     * 1.5.
     */
    private static LiteMediaAssetData asset(List attachments, UploadState state, boolean hasAudio, String caption) {
        return new LiteMediaAssetData(new AssetKey("session", 2), state, MediaSource.GALLERY, MediaType.VIDEO,
                new EditState(90, 0L, 5000L), "media-1", "video/mp4", "/thumb.jpg", "/clip.mp4", "content://clip",
                caption, "h264", "title", "camera roll", attachments, Map.of("k", "v"), null, null, null, 1.5f, 90,
                5000L, 77L, true, true, hasAudio, false, true, false, true);
    }

    @Test
    public void liteMediaAssetDataBuildsItsUploadRequestAndComparesByKeyStateAndAttachments() {
        LiteMediaAssetData data = asset(List.of("sticker"), UploadState.PENDING, true, "hello");
        // Each field asserted below is expected to be copied unchanged from the asset, for example
        // the file name "/clip.mp4" and the extras map {k=v}.
        MediaUploadRequest request = data.buildRequest();
        assertSame(MediaSource.GALLERY, request.source);
        assertEquals("media-1", request.mediaId);
        assertEquals("/clip.mp4", request.fileName);
        assertEquals(77L, request.timestamp);
        assertEquals(90, request.orientation);
        assertEquals(new AssetKey("session", 2), request.assetKey);
        assertEquals(List.of("sticker"), request.attachments);
        assertEquals(Map.of("k", "v"), request.extras);
        assertEquals("hello", request.caption);
        assertEquals(90, request.editState.rotationDegrees);
        assertEquals("title", request.title);
        assertEquals("h264", request.encodingName);
        assertEquals(1.5f, request.aspectRatio, 0f);
        assertEquals(true, request.isUploaded);
        assertEquals(true, request.isSkipped);
        // No attachments go out as none at all.
        assertNull(asset(null, UploadState.PENDING, true, "hello").buildRequest().attachments);

        // Equality is expected to ignore the caption but to depend on the upload state and the
        // attachments. A different caption still compares equal, while UPLOADED or an empty
        // attachment list does not.
        assertEquals(data, asset(List.of("sticker"), UploadState.PENDING, true, "other caption"));
        assertNotEquals(data, asset(List.of("sticker"), UploadState.UPLOADED, true, "hello"));
        assertNotEquals(data, asset(List.of(), UploadState.PENDING, true, "hello"));
    }
}
