package common;

import X.IabEventType;

/**
 * Another name for event kinds of {@link IabEventType}.
 */
public final class IABEventType {
    public static final IabEventType IAB_BOOKMARK_IG = IabEventType.IAB_BOOKMARK_IG;

    private IABEventType() {
    }
}
