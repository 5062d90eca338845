package X;

import android.os.Bundle;

/**
 * What a model is created with: the default arguments of the screen that asks for it (may be
 * null).
 */
public final class CreationArgs {
    public final Bundle defaultArgs;

    public CreationArgs(Bundle defaultArgs) {
        this.defaultArgs = defaultArgs;
    }
}
