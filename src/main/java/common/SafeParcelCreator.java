package common;

import org.microg.safeparcel.AutoSafeParcelable;

/**
 * Builds an AutoSafeParcelable class from a Parcel: a new instance through its no-argument
 * constructor, then the annotated fields read back.
 */
public final class SafeParcelCreator extends AutoSafeParcelable.AutoCreator {
    public SafeParcelCreator(Class type) {
        super(type);
    }
}
