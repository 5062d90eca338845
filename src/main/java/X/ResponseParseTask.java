/*
 * Serves as a Guava Function in a payload pipeline. It decodes the raw value and parses it. It
 * then reports the result, with the request's spec and the screen id, to the optional listener and
 * returns the same object.
 */
package X;

import com.google.common.base.Function;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Parses a raw screen payload (JSON text, as a String or UTF-8 bytes) into a JSONObject and tells
 * the listener, if any.
 */
public final class ResponseParseTask implements Function<Object, Object> {
    public final GarvoriaPayloadListener listener;
    public final PayloadRequest request;
    public final int env;
    public final int screenId;

    public ResponseParseTask(GarvoriaPayloadListener listener, PayloadRequest request, int env, int screenId) {
        this.listener = listener;
        this.request = request;
        this.env = env;
        this.screenId = screenId;
    }

    @Override
    public Object apply(Object raw) {
        // A null raw value becomes the text "null", which is not a JSON object, so it ends in the
        // exception below.
        String text = raw instanceof byte[]
                ? new String((byte[]) raw, StandardCharsets.UTF_8)
                : String.valueOf(raw);
        JSONObject parsed;
        try {
            parsed = new JSONObject(text);
        } catch (JSONException e) {
            // Function.apply declares no checked exceptions, so the parse error is rethrown
            // unchecked.
            throw new IllegalArgumentException("Malformed payload for screen " + screenId, e);
        }
        if (listener != null) {
            listener.onPayloadParsed(((GarvoriaPayloadRequest) request).spec, screenId, parsed);
        }
        return parsed;
    }
}
