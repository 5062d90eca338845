package shared;

/**
 * The kinds of data the app keeps on the device, each under the key its storage is filed by.
 */
public enum StorageCategory {
    IMAGES("images"),
    IMAGE_CACHE("image_cache"),
    VIDEO("video"),
    VIDEO_EXO_PLAYER("video_exo_player"),
    OTHER("other");

    public final String key;

    StorageCategory(String key) {
        this.key = key;
    }
}
