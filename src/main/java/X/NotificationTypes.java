package X;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The notification types that get special handling.
 */
public final class NotificationTypes {
    /** A chat message; these sit in the tray under a message thread tag. */
    public static final String MESSAGE = "msg";
    /** Types whose notifications show a rich content image. */
    private static final Set<String> RICH_CONTENT_TYPES =
            new HashSet<>(Arrays.asList("photo", "video", "story", "rich_content"));

    private NotificationTypes() {
    }

    public static boolean isRichContentType(String type) {
        return type != null && RICH_CONTENT_TYPES.contains(type);
    }
}
