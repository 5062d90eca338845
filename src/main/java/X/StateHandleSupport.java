/*
 * Copies a creation's default arguments into a fresh StateHandle, putting each Bundle entry into
 * the handle's map under the same key.
 */
package X;

import android.os.Bundle;

public final class StateHandleSupport {
    private StateHandleSupport() {
    }

    /** A new state handle holding the creation's default arguments. */
    public static StateHandle createStateHandle(CreationArgs args) {
        StateHandle handle = new StateHandle();
        Bundle defaults = args.defaultArgs;
        // Without default arguments the handle is returned empty.
        if (defaults != null) {
            for (String key : defaults.keySet()) {
                handle.values.put(key, defaults.get(key));
            }
        }
        return handle;
    }
}
