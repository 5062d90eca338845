package X;

import java.io.File;

/**
 * The app controller's file fetcher (A00), with its failures reported (A01).
 */
public final class _0fI {
    public final _0fE A00;
    public final _0EC A01;

    public _0fI(_0fE fetcher, _0EC reporter) {
        this.A00 = fetcher;
        this.A01 = reporter;
    }

    public File A02(String key) {
        return A00.A00(key);
    }
}
