package common;

import shared.MultiTypeCreator;

/**
 * Another name of {@link MultiTypeCreator}: the same indexes build the same classes.
 */
public final class IndexedParcelableCreator extends MultiTypeCreator {
    public IndexedParcelableCreator(int type) {
        super(type);
    }
}
