package client.sdk.core.account.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import client.sdk.core.account.event.EventNotifier;
import app.mobile.core.main.util.ByteStrings;

/**
 * OpenHelper class, using as interface to provide methods to create or
 * update tables using integrated TableDefinitions class object, to provide
 * on-handling schema facilities of database.
 *
 * @see TableDefinitions
 * @see SchemaInit
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public Context context;

    /**
     * DatabaseHelper creation at schema version 5.
     *
     * @see SQLiteOpenHelper
     */
    public DatabaseHelper(Context context) {
        super(context, ByteStrings.decode(new byte[]{}, new byte[]{}), null, 5);
        this.context = context;
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {

        database.beginTransaction();
        TableDefinitions.createTable(database);
        SchemaInit.createSchema(database);
        PreferenceStore.Schema.createTable(database);

        database.setTransactionSuccessful();
        database.endTransaction();

        TableDefinitions.seedDefaults(context, database);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, int oldVersion,
                          final int newVersion) {
        if (oldVersion < 3) {
            PreferenceStore.Schema.createTable(database);
        }
        if (oldVersion < 4) {
            TableDefinitions.upgradeTable(database);
            EventNotifier.post(context.getApplicationContext(), null);
        }
    }
}
