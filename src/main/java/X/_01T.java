package X;

/**
 * An Android component that started the process: its class name (A00) and kind (A01).
 */
public final class _01T {
    public final String A00;
    public final _01W A01;

    public _01T(String className, _01W kind) {
        this.A00 = className;
        this.A01 = kind;
    }
}
