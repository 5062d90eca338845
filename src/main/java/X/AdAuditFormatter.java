package X;

/** Writes the positions of an ad impression audit as one line of text. */
public final class AdAuditFormatter {
    private AdAuditFormatter() {
    }

    /**
     * screenId is the screen shown; viewportStart and viewportEnd the viewport, visibleStart and
     * visibleEnd the ad's visible part, all shifted by the ad's base offset (0 and 0 when none of
     * it shows).
     */
    public static String format(int screenId, int viewportStart, int viewportEnd, int visibleStart, int visibleEnd) {
        return "screen=" + screenId + ";viewport=" + viewportStart + "-" + viewportEnd
                + ";visible=" + visibleStart + "-" + visibleEnd;
    }
}
