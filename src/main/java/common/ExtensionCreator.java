package common;

import shared.MultiTypeCreator;

/**
 * Another name of {@link MultiTypeCreator}: the same indexes build the same classes.
 */
public final class ExtensionCreator extends MultiTypeCreator {
    public ExtensionCreator(int type) {
        super(type);
    }
}
