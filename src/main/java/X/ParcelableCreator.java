package X;

import shared.MultiTypeCreator;

/**
 * Another name of {@link MultiTypeCreator}: the same indexes build the same classes.
 */
public final class ParcelableCreator extends MultiTypeCreator {
    public ParcelableCreator(int type) {
        super(type);
    }
}
