/*
 * Maps a call type code to its name, such as 2 to ONE_ON_ONE.
 */
package X;

/**
 * Names a call type (see CallConstants) as MWIncomingCallContext parcels it.
 */
public final class CallTypeFormatter {
    private CallTypeFormatter() {
    }

    public static String format(Integer callType) {
        // A null type yields the text "null" rather than a null reference, and any code outside 0
        // to 2 gives UNKNOWN.
        if (callType == null) {
            return "null";
        }
        switch (callType) {
            case 0:
                return "ROOM";
            case 1:
                return "GROUP";
            case 2:
                return "ONE_ON_ONE";
            default:
                return "UNKNOWN";
        }
    }
}
