package internal;

import android.database.Cursor;

/**
 * Reads an account's display name (column "name") from a provider row.
 */
public final class AccountNameResolver {
    /** Callers pass 0; the value is not used. */
    public AccountNameResolver(int unused) {
    }

    /** Null when the row has none. */
    public String resolve(Cursor row) {
        int column = row.getColumnIndex("name");
        return column < 0 ? null : row.getString(column);
    }
}
