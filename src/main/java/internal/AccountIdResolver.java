package internal;

import android.database.Cursor;

/**
 * Reads an account's user id (column "user_id") from a provider row.
 */
public final class AccountIdResolver {
    /** Callers pass 0; the value is not used. */
    public AccountIdResolver(int unused) {
    }

    /** Null when the row has none. */
    public String resolve(Cursor row) {
        int column = row.getColumnIndex("user_id");
        return column < 0 ? null : row.getString(column);
    }
}
