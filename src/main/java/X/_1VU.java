package X;

import android.os.AsyncTask;

import java.util.List;

/**
 * Empties the named cache folders on an AsyncTask thread, where no executor is at hand.
 */
public final class _1VU extends AsyncTask<Void, Void, Integer> {
    private final String path;
    private final List folders;

    public _1VU(String path, List folders) {
        this.path = path;
        this.folders = folders;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        return _0eg.clear(path, folders);
    }
}
