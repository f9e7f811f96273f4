package attributes;

import android.content.ContentValues;

import com.instabug.library.model.UserAttribute;

import app.handler.SqlDatabase;

import database.DatabaseProvider;

/**
 * The user attributes' rows in the SDK's database (user_attributes_table, one row per key and user); callers lock on
 * this class while they write.
 */
public final class PurchaseUtils {
    private static final String TABLE = "user_attributes_table";

    private PurchaseUtils() {
    }

    public static ContentValues toValues(UserAttribute attribute) {
        ContentValues values = new ContentValues();
        values.put("key", attribute.key);
        values.put("value", attribute.value);
        values.put("type", attribute.type);
        values.put("uuid", attribute.uuid);
        return values;
    }

    /** Writes the attribute over the stored one of the same key and user. */
    public static void update(UserAttribute attribute) {
        SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
        database.update(TABLE, toValues(attribute), "key = ? AND uuid = ?", new String[]{attribute.key, attribute.uuid});
    }

    /** Keeps the newest rows, at most limit of them. */
    public static void trimTo(int limit) {
        SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
        database.database.execSQL("DELETE FROM user_attributes_table WHERE rowid NOT IN"
                + " (SELECT rowid FROM user_attributes_table ORDER BY rowid DESC LIMIT ?)", new Object[]{limit});
    }
}
