package X;

import android.content.Intent;
import android.os.Bundle;

/**
 * Checks an intent a service was started with before its extras are read: there must be one, and
 * extras that can't be read (made by another app version, or tampered with) are dropped.
 */
public final class IntentValidator {
    private IntentValidator() {
    }

    public static void validate(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("Service started without an intent");
        }
        intent.setExtrasClassLoader(IntentValidator.class.getClassLoader());
        try {
            intent.hasExtra("code");
        } catch (RuntimeException e) {
            ErrorReporter2.INSTANCE.report("IntentValidator", e, (short) 0);
            intent.replaceExtras((Bundle) null);
        }
    }
}
