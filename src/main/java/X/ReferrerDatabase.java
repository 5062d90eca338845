package X;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The install referrers this app keeps, one per app id and package, in its own database.
 */
public final class ReferrerDatabase extends SQLiteOpenHelper {
    public ReferrerDatabase(Context context) {
        super(context, "install_referrer.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE referrers (app_id TEXT NOT NULL, package_name TEXT NOT NULL,"
                + " install_referrer TEXT NOT NULL, is_ct INTEGER NOT NULL, actual_timestamp INTEGER NOT NULL,"
                + " PRIMARY KEY (app_id, package_name))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The referrer kept for this app id and package, or null. */
    public ReferrerRecord lookup(String appId, String packageName) {
        try (Cursor cursor = getReadableDatabase().query("referrers",
                new String[]{"install_referrer", "is_ct", "actual_timestamp"},
                "app_id = ? AND package_name = ?", new String[]{appId, packageName}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new ReferrerRecord(appId, cursor.getString(0), cursor.getInt(1), cursor.getLong(2));
        }
    }
}
