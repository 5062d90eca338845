package X;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringJoiner;
import java.util.TimeZone;

/**
 * Uploads stored analytics events: POSTs them, as a JSON array of the event store's records, to
 * the analytics endpoint that the "analytics_upload_url" preference names, on a background
 * thread; a 2xx answer is a success. This build has no analytics server of its own, so with no
 * endpoint set every upload fails at once and the events stay stored.
 */
public class EventUploader {

    /**
     * The events of the upload window: those made since the start of the Pacific day that lies
     * the given number of days back (0 is today).
     */
    public static ArrayList filterEvents(List events, int days) {
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.DATE, -days);
        long startMs = start.getTimeInMillis();
        ArrayList<AnalyticsEvent> result = new ArrayList<>();
        for (Object item : events) {
            if (item instanceof AnalyticsEvent && ((AnalyticsEvent) item).timeMs >= startMs) {
                result.add((AnalyticsEvent) item);
            }
        }
        return result;
    }

    public void upload(UploadResultListener listener, List events) {
        String url = LitePrefs.getString("analytics_upload_url", null);
        if (url == null) {
            listener.onFailed(events, new IOException(
                    "No analytics endpoint set; " + events.size() + " events not sent"));
            return;
        }
        StringJoiner body = new StringJoiner(",", "[", "]");
        for (Object event : events) {
            body.add(EventStore.toJson((AnalyticsEvent) event));
        }
        _0Ij.A00.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                connection.disconnect();
                if (status / 100 == 2) {
                    listener.onUploaded(events);
                } else {
                    listener.onFailed(events, new IOException("Analytics upload answered HTTP " + status));
                }
            } catch (IOException e) {
                listener.onFailed(events, e);
            }
        });
    }
}
