package X;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Uploads stored analytics events. The upload itself is a stand-in: this build has no analytics
 * server, so every upload is answered at once with a failure and the events stay stored.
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
        listener.onFailed(events, new IOException(
                "No analytics server in this build; " + events.size() + " events not sent"));
    }
}
