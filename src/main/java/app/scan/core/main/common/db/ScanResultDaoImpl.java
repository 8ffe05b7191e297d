/*
 * Room-backed implementation of the scan record DAO. Inserts go through an insertion adapter that
 * binds each record's fields to a prepared statement inside one transaction. Reads run a query and
 * map each cursor row back into a record by column name.
 */
package app.scan.core.main.common.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.mobile.core.main.util.ByteStrings;

public final class ScanResultDaoImpl implements ScanResultDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ScanRecord> insertionAdapter;

    public ScanResultDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // The adapter supplies the insert SQL and binds id, title and desc to positions 1, 2 and
        // 3, in that order.
        this.insertionAdapter = new EntityInsertionAdapter<ScanRecord>(__db) {
            @Override
            public String createQuery() {
                return ByteStrings.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScanRecord value) {
                stmt.bindLong(1, value.id);
                // A null string is bound as SQL NULL rather than passed to bindString.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.desc == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.desc);
                }
            }
        };
    }

    @Override
    public void insert(ScanRecord... records) {
        this.database.assertNotSuspendingTransaction();
        // All records of one call share a transaction: if the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ScanRecord> getAll() {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        // The query takes zero bind arguments; the statement is acquired from Room's pool and
        // released in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Indexes are resolved once, by column name, before iterating; a missing column makes
            // getColumnIndexOrThrow throw.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, new byte[]{}));
            List<ScanRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor takes only title and desc, so id is copied from its column
                // afterwards; a cursor with no rows yields an empty list.
                ScanRecord _item = new ScanRecord(_cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfDescription));
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
