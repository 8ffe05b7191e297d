package client.sdk.core.account.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The account table: one row for the signed-in account (see AccountInfo).
 */
public class TableDefinitions {

    /**
     * These column names make up the SQL in createTable. Renaming one changes the schema, and old
     * databases only change through upgradeTable.
     */
    public static final String TABLE = "account";
    public static final String KEY = "account_key";
    public static final String CATEGORY = "category";
    public static final String SESSION_KEY = "session_key";
    public static final String NONCE = "nonce";
    public static final String CONTENT_TYPE = "content_type";
    public static final String TOKEN = "token";
    public static final String PAYLOAD = "payload";
    public static final String PRIORITY = "priority";
    public static final String KIND = "kind";
    public static final String STATUS = "status";
    public static final String REMOTE_ID = "remote_id";

    public static void createTable(SQLiteDatabase db) {
        // The account_key column is the primary key, so a plain insert of a second row with the
        // same key is refused.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + KEY + " TEXT PRIMARY KEY, " + CATEGORY + " TEXT, "
                + SESSION_KEY + " TEXT, " + NONCE + " TEXT, " + CONTENT_TYPE + " TEXT, " + TOKEN + " TEXT, "
                + PAYLOAD + " TEXT, " + PRIORITY + " INTEGER, " + KIND + " INTEGER, " + STATUS + " INTEGER, "
                + REMOTE_ID + " TEXT)");
    }

    // A new database holds no account until a login stores one
    public static void seedDefaults(Context context, SQLiteDatabase db) {
    }

    // Before version 4 the table had another layout: it is made again, and the next login fills it
    public static void upgradeTable(SQLiteDatabase db) {
        // The drop comes before createTable because IF NOT EXISTS would otherwise keep the old
        // layout.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        createTable(db);
    }
}
