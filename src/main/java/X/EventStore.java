package X;

import android.content.Context;
import android.util.Log;

import internal.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The analytics events logged and not yet uploaded. They are kept in memory and in the app's
 * "analytics_events" file, one JSON object a line, so that a later process (such as one woken by
 * the upload alarm) still finds them. At most MAX_EVENTS are kept: when full, a BEST_EFFORT event
 * is dropped and a MUST_HAVE one pushes out the oldest. One uploader at a time holds the upload
 * lock (canUpload, then unlock).
 */
public final class EventStore {
    public static final int MAX_EVENTS = 1000;
    private static final String TAG = "EventStore";
    private static final String FILE_NAME = "analytics_events";

    private final List<AnalyticsEvent> events = new ArrayList<>();
    private final AtomicBoolean uploadLock = new AtomicBoolean();
    private boolean loaded;

    public synchronized void add(AnalyticsEvent event, LogPolicy policy) {
        loadIfNeeded();
        if (events.size() >= MAX_EVENTS) {
            if (policy != LogPolicy.MUST_HAVE) {
                return;
            }
            events.remove(0);
            events.add(event);
            save();
            return;
        }
        events.add(event);
        File file = file();
        if (file != null) {
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(toJson(event) + "\n");
            } catch (IOException e) {
                Log.w(TAG, "Could not store event " + event.name, e);
            }
        }
    }

    /** The stored events, read from the file on first use. */
    public StoredEvents load() {
        return loadEvents(false);
    }

    /** With reload, the file is read again first, picking up what other processes stored. */
    public synchronized StoredEvents loadEvents(boolean reload) {
        if (reload) {
            loaded = false;
        }
        loadIfNeeded();
        return new StoredEvents(new ArrayList<>(events));
    }

    /** Forgets the given events, once uploaded. */
    public synchronized void remove(List<?> uploaded) {
        loadIfNeeded();
        List<String> gone = new ArrayList<>();
        for (AnalyticsEvent event : events) {
            if (uploaded.contains(event)) {
                gone.add(toJson(event));
            }
        }
        loaded = false;
        loadIfNeeded();
        boolean changed = false;
        for (Iterator<AnalyticsEvent> it = events.iterator(); it.hasNext(); ) {
            if (gone.remove(toJson(it.next()))) {
                it.remove();
                changed = true;
            }
        }
        if (changed) {
            save();
        }
    }

    /** Takes the upload lock; false when another upload holds it. */
    public boolean canUpload() {
        return uploadLock.compareAndSet(false, true);
    }

    public void unlock() {
        uploadLock.set(false);
    }

    private static File file() {
        Context context = AppContext.getContext();
        return context == null ? null : new File(context.getFilesDir(), FILE_NAME);
    }

    private void loadIfNeeded() {
        if (loaded) {
            return;
        }
        loaded = true;
        File file = file();
        if (file == null || !file.exists()) {
            return;
        }
        events.clear();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                AnalyticsEvent event = fromJson(line);
                if (event != null) {
                    events.add(event);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Could not read stored events", e);
        }
    }

    private void save() {
        File file = file();
        if (file == null) {
            return;
        }
        try (Writer writer = new FileWriter(file, false)) {
            for (AnalyticsEvent event : events) {
                writer.write(toJson(event) + "\n");
            }
        } catch (IOException e) {
            Log.w(TAG, "Could not store events", e);
        }
    }

    static String toJson(AnalyticsEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", event.name);
            json.put("time", event.timeMs);
            json.put("params", new JSONObject(event.params));
        } catch (JSONException e) {
            // Only thrown for non-finite numbers, which events don't hold.
        }
        return json.toString();
    }

    private static AnalyticsEvent fromJson(String line) {
        try {
            JSONObject json = new JSONObject(line);
            AnalyticsEvent event = new AnalyticsEvent(json.getString("name"));
            event.timeMs = json.optLong("time");
            JSONObject params = json.optJSONObject("params");
            if (params != null) {
                for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                    String key = it.next();
                    event.params.put(key, params.get(key));
                }
            }
            return event;
        } catch (JSONException e) {
            return null;
        }
    }
}
