package X;

import java.util.HashMap;
import java.util.Map;

/**
 * Kinds of in-app browser events. An event is written to a Parcel under its kind's name, and the
 * reader branches on the ordinal, so the order of the constants is part of the format: the
 * first eighteen are the kinds with their own reader, in the reader's order.
 */
public enum IabEventType {
    IAB_WEBVIEW_END,
    IAB_LAUNCH,
    IAB_LANDING_PAGE_STARTED,
    IAB_LANDING_PAGE_INTERACTIVE,
    IAB_LANDING_PAGE_FINISHED,
    IAB_LANDING_PAGE_VIEW_ENDED,
    IAB_OPEN_EXTERNAL,
    IAB_COPY_LINK,
    IAB_OPEN_MENU,
    IAB_SHARE,
    IAB_REPORT_START,
    IAB_REFRESH,
    IAB_FIRST_PAUSE,
    IAB_DROP_PIXELS,
    IAB_REACTIVATE_PIXELS,
    IAB_BONDI_INTERACTION,
    IAB_OPEN_SECURE_INFO_POPUP,
    IAB_HISTORY,
    IAB_BOOKMARK_IG,
    /** The kind of an event that is not known. */
    EMPTY;

    /** Each kind under its name. */
    public static final Map NAME_MAP = new HashMap();

    static {
        for (IabEventType type : values()) {
            NAME_MAP.put(type.name(), type);
        }
    }
}
