package X;

import common.Checks;

/**
 * The null and equality checks of {@link Checks} under the names Kotlin-compiled code calls.
 */
public final class KotlinIntrinsics extends Checks {
    private KotlinIntrinsics() {
    }

    /** Throws NullPointerException naming the position of the null parameter. */
    public static void checkNotNullParameter(Object value, int index) {
        checkParameterNotNull(value, index);
    }
}
