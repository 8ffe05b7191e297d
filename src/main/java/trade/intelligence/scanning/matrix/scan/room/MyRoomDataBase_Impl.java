/*
 * Room implementation of the scan-result database at schema version 1. It creates the
 * ScanResultDao lazily, wipes all user tables on request, and builds the SQLite open helper
 * through a RoomOpenHelper delegate. The delegate creates and drops the tables and checks after
 * migration that the single table's real columns match the expected ones. It sets the open
 * database and starts invalidation tracking before passing create and open events on to registered
 * callbacks.
 */
package trade.intelligence.scanning.matrix.scan.room;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

import app.scan.core.main.common.db.ScanResultDao;
import app.scan.core.main.common.db.ScanResultDaoImpl;
import app.mobile.core.main.util.ByteStrings;

public final class MyRoomDataBase_Impl extends MyRoomDataBase {
    public volatile ScanResultDao _scanResultDao;

    @Override
    public ScanResultDao scanResultDao() {
        ScanResultDao scanResultDao;
        // Lazy DAO with double-checked locking; the volatile field makes the lock-free fast read
        // see a fully built instance.
        if (this._scanResultDao != null) {
            return this._scanResultDao;
        }
        synchronized (this) {
            if (this._scanResultDao == null) {
                this._scanResultDao = new ScanResultDaoImpl(this);
            }
            scanResultDao = this._scanResultDao;
        }
        return scanResultDao;
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // Lists user tables, leaving out SQLite internals and the Android and Room metadata
        // tables, so the stored schema identity survives the wipe.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'"
            + " AND name NOT IN ('android_metadata', 'room_master_table')")) {
            // Names are collected and the cursor is closed before any DELETE runs, so nothing
            // changes the table list while it is read.
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        try {
            // All DELETEs share one transaction: if one throws, endTransaction runs without
            // success and every table is rolled back.
            beginTransaction();
            for (String table : tables) {
                // Backticks quote the name, so table names that clash with SQL keywords still
                // work.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views, so invalidation tracks only the one named
        // table.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2,
            ByteStrings.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 is the schema version Room stores; a different stored version sends opening
        // through the migration path.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL(ByteStrings.decode(new byte[] {}, new byte[] {}));
                supportSQLiteDatabase.execSQL(ByteStrings.decode(new byte[] {}, new byte[] {}));
                supportSQLiteDatabase.execSQL(ByteStrings.decode(new byte[] {},
                    new byte[] {}));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL(ByteStrings.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Passes the create event on to each registered callback in registration order; a
                // null list skips this.
                if (MyRoomDataBase_Impl.this.mCallbacks != null) {
                    int size = MyRoomDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MyRoomDataBase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database reference and invalidation tracker are set before user callbacks
                // run, so callbacks can already query and observe changes.
                MyRoomDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                MyRoomDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MyRoomDataBase_Impl.this.mCallbacks != null) {
                    int size = MyRoomDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MyRoomDataBase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text sync triggers before a migration changes the schema.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected schema: three columns, the first NOT NULL and primary-key position 1,
                // the other two nullable and outside the key.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                hashMap.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                    new TableInfo.Column(ByteStrings.decode(new byte[] {}, new byte[] {}),
                        ByteStrings.decode(new byte[] {},
                        new byte[] {}), true, 1));
                hashMap.put(ByteStrings.decode(new byte[] {},
                    new byte[] {}),
                    new TableInfo.Column(ByteStrings.decode(new byte[] {}, new byte[] {}),
                        ByteStrings.decode(new byte[] {},
                        new byte[] {}), false, 0));
                hashMap.put(ByteStrings.decode(new byte[] {},
                    new byte[] {}),
                    new TableInfo.Column(ByteStrings.decode(new byte[] {}, new byte[] {}),
                        ByteStrings.decode(new byte[] {}, new byte[] {}),
                        false, 0));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo(ByteStrings.decode(new byte[] {}, new byte[] {}), hashMap, hashSet, hashSet2);
                // Reads the real table layout from the database; any difference in columns, keys
                // or indices throws IllegalStateException holding both descriptions.
                TableInfo read = TableInfo.read(supportSQLiteDatabase,
                    ByteStrings.decode(new byte[] {}, new byte[] {}));
                if (!tableInfo.equals(read)) {
                    throw new IllegalStateException(ByteStrings.decode(new byte[] {}, new byte[] {}) + tableInfo
                        + ByteStrings.decode(new byte[] {}, new byte[] {}) + read);
                }
            }
        }, ByteStrings.decode(new byte[] {}, new byte[] {}),
            ByteStrings.decode(new byte[] {}, new byte[] {}));
        // The RoomOpenHelper is set as the SQLite callback, so create, upgrade and open events
        // pass through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }
}
