package X;

import android.content.Context;

import com.facebook.lite.notification.NotificationImageFetchWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows push notifications: the text at once, and the images through a fetch job that updates
 * the tray entry when they arrive.
 */
public final class NotificationPresenter {
    private NotificationPresenter() {
    }

    public static void display(NotificationParams params, SystemTrayNotification notification) {
        Context context = params.context != null ? params.context : AppContextProvider.getContext();
        TrayNotifications.showWithImages(null, null, params, notification);
        List<ImageRequest> requests = new ArrayList<>();
        String profilePicUrl = getProfilePicUrl(notification);
        if (profilePicUrl != null) {
            requests.add(new ImageRequest(profilePicUrl, ImageRequest.TYPE_PROFILE_PIC));
        }
        String richContentUrl = notification.richContentMap.get("rc_url");
        if (richContentUrl != null && !richContentUrl.isEmpty()) {
            requests.add(new ImageRequest(richContentUrl, ImageRequest.TYPE_RICH_CONTENT));
        }
        if (!requests.isEmpty()) {
            NotificationImageFetchWorker.scheduleImageFetch(context, params, notification, requests, 0L);
        }
    }

    /** Null when the notification has no profile picture. */
    public static String getProfilePicUrl(SystemTrayNotification notification) {
        String url = notification.json.optString("profile_pic_url", "");
        return url.isEmpty() ? null : url;
    }

    /** label names the image in the log, such as "profile pic". */
    public static NotificationImageFetcher getImageFetcher(Context context, String label) {
        return new NotificationImageFetcher(context, label);
    }
}
