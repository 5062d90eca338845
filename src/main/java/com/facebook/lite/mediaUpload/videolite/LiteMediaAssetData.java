/*
 * Holds one media item waiting to be uploaded and turns it into a MediaUploadRequest. The
 * constructor copies the incoming extras map and attachments list into collections this object
 * owns, but keeps the other maps by reference. buildRequest passes most fields to a new request
 * and leaves out the upload state, MIME type, content URI, duration, transcode parameters, source
 * label and read-only flag. Equality and hashing look only at attachments, asset key, upload state
 * and the audio flag, so two items that differ only in caption, title or other fields compare
 * equal.
 */
package com.facebook.lite.mediaUpload.videolite;

import X.AssetKey;
import X.Equality;
import X.EditState;
import X.MediaType;
import X.MediaUploadBase;
import X.MediaUploadRequest;
import X.MediaSource;
import X.UploadState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LiteMediaAssetData {
    public final AssetKey assetKey;
    public final float aspectRatio;
    /**
     * Never null: it starts empty and only the constructor fills it, and buildRequest sends it as
     * null when it is empty.
     */
    public final List attachments = new ArrayList();
    public final String caption;
    public final boolean hasAudio;
    public final boolean isPrivate;
    /**
     * Not final, so it can change after construction, but buildRequest does not pass it on.
     */
    public boolean isReadOnly;
    public final boolean isSilent;
    public boolean isSkipped;
    public final boolean isTranscoded;
    /**
     * Not final; buildRequest copies whatever value it holds at the moment of the call, so set it
     * before building.
     */
    public boolean isUploaded;
    public String encodingName;
    public EditState editState;
    public final long durationMs;
    public Map overlays;
    public final String fileName;
    public Map extraData;
    /**
     * Never null and owned by this object: the constructor copies entries into it, so later
     * changes to the caller's map do not show up here.
     */
    public final Map extras = new HashMap();
    public final String mediaId;
    public final MediaSource source;
    public String sourceLabel;
    public final MediaType mediaType;
    public final String mimeType;
    public String title;
    /**
     * Kept as an int but narrowed to short in buildRequest, so values outside the short range
     * wrap; 90 stays 90, while 70000 becomes 4464.
     */
    public final int orientation;
    /**
     * Counts for equals and hashCode but is never copied into the request.
     */
    public final UploadState uploadState;
    public final String thumbnailPath;
    public final Map transcodeParams;
    public final long timestamp;
    public final String contentUri;

    public LiteMediaAssetData(AssetKey assetKey, UploadState uploadState, MediaSource source, MediaType mediaType,
            EditState editState, String mediaId, String mimeType, String thumbnailPath,
            String fileName, String contentUri, String caption, String encodingName,
            String title, String sourceLabel, List attachments, Map extras, Map transcodeParams, Map overlays,
            Map extraData, float aspectRatio, int orientation, long durationMs, long timestamp, boolean isTranscoded, boolean isPrivate, boolean hasAudio, boolean isSilent, boolean isUploaded,
            boolean isReadOnly, boolean isSkipped) {
         this.mediaType = mediaType;
         this.source = source;
         this.mediaId = mediaId;
         this.mimeType = mimeType;
         this.thumbnailPath = thumbnailPath;
         this.durationMs = durationMs;
         this.fileName = fileName;
         this.orientation = orientation;
         this.timestamp = timestamp;
         this.contentUri = contentUri;
         this.isTranscoded = isTranscoded;
         this.isPrivate = isPrivate;
         this.uploadState = uploadState;
         this.transcodeParams = transcodeParams;
         this.assetKey = assetKey;
         this.hasAudio = hasAudio;
         this.isSilent = isSilent;
         this.isReadOnly = isReadOnly;
         // A null extras map or attachments list leaves the matching collection empty instead of
         // null, so readers need no null check.
         if (extras != null) {
              this.extras.putAll(extras);
         }
         if (attachments != null) {
              this.attachments.addAll(attachments);
         }
         this.aspectRatio = aspectRatio;
         this.caption = caption;
         this.editState = editState;
         this.encodingName = encodingName;
         this.overlays = overlays;
         this.title = title;
         this.extraData = extraData;
         this.isUploaded = isUploaded;
         this.isSkipped = isSkipped;
         this.sourceLabel = sourceLabel;
    }

    /**
     * Each call makes a new request, and that request shares this object's attachments list rather
     * than holding a copy.
     */
    public final MediaUploadRequest buildRequest() {
        MediaUploadRequest request = new MediaUploadRequest(this.source, this.mediaType, this.mediaId, this.thumbnailPath, this.fileName, this.timestamp, (short) this.orientation, this.isTranscoded);
        request.setExtras(this.extras, null);
        // An empty list is sent as null, so the request never holds an empty attachment list.
        request.attachments = this.attachments.isEmpty() ? null : this.attachments;
        request.assetKey = this.assetKey;
        request.isPrivate = this.isPrivate;
        request.hasAudio = this.hasAudio;
        request.isSilent = this.isSilent;
        request.aspectRatio = this.aspectRatio;
        request.caption = this.caption;
        request.editState = this.editState;
        ((MediaUploadBase) request).title = this.title;
        request.extraData = this.extraData;
        ((MediaUploadBase) request).encodingName = this.encodingName;
        request.overlays = this.overlays;
        ((MediaUploadBase) request).isUploaded = this.isUploaded;
        request.isSkipped = this.isSkipped;
        return request;
    }

    /**
     * Uses the same four fields as hashCode; a field added to one must be added to the other to
     * keep equal objects hashing the same.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiteMediaAssetData)) {
            return false;
        }
        LiteMediaAssetData liteMediaAssetData = (LiteMediaAssetData) o;
        return this.attachments.equals(liteMediaAssetData.attachments) && Equality.areEqual(this.assetKey, liteMediaAssetData.assetKey) && Equality.areEqual(this.uploadState, liteMediaAssetData.uploadState) && this.hasAudio == liteMediaAssetData.hasAudio;
    }

    @Override
    public final int hashCode() {
        // hasAudio is boxed so it fits in the Object array, and Arrays.hashCode counts a null
        // entry as 0.
        return Arrays.hashCode(new Object[]{this.attachments, this.assetKey, this.uploadState, Boolean.valueOf(this.hasAudio)});
    }
}
