package X;

import com.facebook.lite.webviewrtc.IncomingCallContext;
import com.facebook.lite.webviewrtc.MWIncomingCallContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The caller names that call screens and notifications show. A name the call carries (its room's,
 * or its caller's) or one learned before is returned at once. Otherwise "Unknown caller" is, and
 * the callback given, if any, is called on the main thread once setCallerName learns the name.
 */
public final class CallNotificationHelper {
    private static final Map<Long, String> names = new ConcurrentHashMap<>();
    private static final Map<Long, List<Consumer<String>>> waiting = new ConcurrentHashMap<>();

    private CallNotificationHelper() {
    }

    public static String describe(IncomingCallContext context, IncomingCallCallback callback) {
        return nameOf(context, callback);
    }

    /** The title of the incoming-call screen. */
    public static String getTitle(IncomingCallContext context, TitleUpdateCallback callback) {
        return nameOf(context, callback);
    }

    public static String describeOngoing(OngoingCallCallback callback, long callId) {
        return nameOf(callId, names.get(callId), callback);
    }

    /** The call's caller is called name (as the call page reports it). */
    public static void setCallerName(long callId, String name) {
        names.put(callId, name);
        List<Consumer<String>> callbacks = waiting.remove(callId);
        if (callbacks != null) {
            for (Consumer<String> callback : callbacks) {
                TaskRunners.main.post(() -> callback.accept(name));
            }
        }
    }

    private static String nameOf(IncomingCallContext context, Consumer<String> callback) {
        String name = names.get(context.getCallId());
        if (name == null && context instanceof MWIncomingCallContext) {
            MWIncomingCallContext call = (MWIncomingCallContext) context;
            name = call.roomMetaData != null ? call.roomMetaData.roomName : call.callerInfo.name;
        }
        return nameOf(context.getCallId(), name, callback);
    }

    private static String nameOf(long callId, String name, Consumer<String> callback) {
        if (name != null) {
            return name;
        }
        if (callback != null) {
            String[] known = new String[1];
            waiting.compute(callId, (id, list) -> {
                known[0] = names.get(id);
                if (known[0] != null) {
                    return list;
                }
                List<Consumer<String>> callbacks = list != null ? list : new ArrayList<>();
                callbacks.add(callback);
                return callbacks;
            });
            if (known[0] != null) {
                return known[0];
            }
        }
        return StringLocalizer.localize("Unknown caller");
    }
}
