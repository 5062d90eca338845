package shared;

/**
 * An item picked in the media picker, on its way back to the screen that opened the picker: it
 * waits here until that screen takes it.
 */
public final class MediaPickerResult {
    private static MediaPickerResult pending;

    public final MediaItem item;
    /** Who gets the item, as HandlerTypeMapper reads it. */
    public final Integer handlerType;
    /** Data the handler needs beside the item; may be null. */
    public final Object extra;
    /** The screen action to run on OK, 0 for none. */
    public final short okActionId;

    private MediaPickerResult(MediaItem item, Integer handlerType, Object extra, short okActionId) {
        this.item = item;
        this.handlerType = handlerType;
        this.extra = extra;
        this.okActionId = okActionId;
    }

    /** Replaces any result not yet taken. */
    public static synchronized void deliver(MediaItem item, Integer handlerType, Object extra, short okActionId) {
        pending = new MediaPickerResult(item, handlerType, extra, okActionId);
    }

    /** The waiting result, or null; it is taken only once. */
    public static synchronized MediaPickerResult take() {
        MediaPickerResult result = pending;
        pending = null;
        return result;
    }
}
