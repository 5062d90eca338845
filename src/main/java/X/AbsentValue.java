/*
 * The one shared empty OptionalValue: isPresent always answers false, and get throws
 * IllegalStateException instead of returning.
 */
package X;

/**
 * The absent OptionalValue.
 */
public final class AbsentValue implements OptionalValue {
    public static final AbsentValue INSTANCE = new AbsentValue();

    private AbsentValue() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Value is absent");
    }
}
