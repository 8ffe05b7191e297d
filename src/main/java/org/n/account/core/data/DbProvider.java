/*
 * Serves three SQLite tables to other components through a ContentProvider whose authority is the
 * app's package name plus a fixed suffix. The static helpers build the content URIs, onCreate
 * registers the paths in the shared UriMatcher under codes 0, 1 and 2, and getTableName maps a
 * matched code back to a table. The key/value table (code 2) is mirrored in valueCache: queries on
 * it are answered from the map, while insert, delete and update adjust or clear the map next to
 * the database write. The data methods are synchronized and create the database helper lazily.
 */
package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import sdk.client.core.account.util.RequestParams;

import java.util.HashMap;

import app.mobile.core.main.util.ByteStrings;
import client.sdk.core.account.database.DatabaseHelper;

public class DbProvider extends ContentProvider {
    public static String getAuthority(Context context) {
        // The URI builders and onCreate both take the authority from here, so the URIs the helpers
        // build carry the authority the matcher was registered with.
        return context.getPackageName() + ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static Uri getValuesUri(Context context) {
        return getUri(context, 1);
    }

    public static Uri getBaseUri(Context context) {
        String substring = getAuthority(context);
        return Uri.parse(ByteStrings.decode(new byte[]{}, new byte[]{}) + substring);
    }

    public static Uri getMainUri(Context context) {
        return getUri(context, 0);
    }

    public static Uri getMapUri(Context context) {
        return getUri(context, 2);
    }

    // The callers' names for the three tables: the account (0), its flags (1) and the key/value table (2)
    public static Uri getAccountUri(Context context) {
        return getMainUri(context);
    }

    public static Uri getFlagUri(Context context) {
        return getValuesUri(context);
    }

    public static Uri getContentUri(Context context) {
        return getMapUri(context);
    }

    /**
     * Picks the path by code: 0, 1 and 2 select three paths and any other value selects a fourth.
     * For example, getFlagUri calls this with 1 and gets the base URI with the final branch's path
     * appended.
     */
    public static Uri getUri(Context context, int i) {
        String path;
        Uri baseUri = getBaseUri(context);
        if (i == 0) {
            path = ByteStrings.decode(new byte[]{}, new byte[]{});
        } else if (i != 1) {
            path = i != 2 ? ByteStrings.decode(new byte[]{}, new byte[]{}) : ByteStrings.decode(new byte[]{}, new byte[]{});
        } else {
            path = ByteStrings.decode(new byte[]{}, new byte[]{});
        }
        return Uri.withAppendedPath(baseUri, path);
    }

    /**
     * Static and filled only in onCreate, so match() returns -1 (the no-match code given to the
     * constructor) for every URI until the provider has been created.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(-1);
    public SQLiteOpenHelper dbHelper = null;

    public static volatile Boolean hasAccount;
    /**
     * In-memory copy of the key/value table, mapping key column to value column. An empty map is
     * read as not loaded yet, which is why loadValueCache refills it only when it is empty.
     */
    public HashMap<String, String> valueCache = new HashMap<>();

    public final void ensureDbHelper() {
        if(dbHelper == null) {
            dbHelper = new DatabaseHelper(getContext());
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        try {
            ensureDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int count = db.delete(tableName, selection, selectionArgs);
            // Only deletes on the key/value table touch the cache. With no arguments the whole map
            // is dropped; otherwise the first argument is taken as the deleted key.
            if (TextUtils.equals(tableName, ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                if ((selectionArgs == null) || (selectionArgs.length < 1)) {
                    if (valueCache != null) {
                        valueCache.clear();
                    }
                } else {
                    if (valueCache != null) {
                        valueCache.remove(selectionArgs[0]);
                    }
                    // loadValueCache rereads the table only if the removal left the map empty;
                    // otherwise the map keeps its other entries as they are.
                    loadValueCache(db,uri);
                }
            }
            return count;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String getType(Uri uri) {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String tableName = getTableName(uri);
        try {
            ensureDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (uriMatcher.match(uri) == 2) {
                // String.valueOf turns a missing column into the text "null", so neither the key
                // nor the value put into the cache is ever a Java null.
                String key = String.valueOf(values.get(ByteStrings.decode(new byte[]{}, new byte[]{})));
                String value = String.valueOf(values.get(ByteStrings.decode(new byte[]{}, new byte[]{})));
                // Filling the map first matters: if only this pair went into an empty map,
                // loadValueCache would take the map as loaded and never read the stored rows.
                if (valueCache == null || valueCache.isEmpty()) {
                    loadValueCache(db,uri);
                }
                valueCache.put(key, value);
            }
            // On a unique-constraint clash, replace removes the old row, so writing an existing
            // key overwrites it. The row id is returned; for example, 7 gives the main URI with /7
            // appended.
            long insert = db.replaceOrThrow(tableName, null, values);
            if (insert < 0) {
                return null;
            } else {
                return Uri.withAppendedPath(getMainUri(getContext()), String.valueOf(insert));
            }
        } catch (Exception localException) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        String authority = getAuthority(getContext());
        uriMatcher.addURI(authority, ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
        uriMatcher.addURI(authority, ByteStrings.decode(new byte[]{}, new byte[]{}), 1);
        uriMatcher.addURI(authority, ByteStrings.decode(new byte[]{}, new byte[]{}), 2);
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = getTableName(uri);
        // Every table except the key/value one is queried from the database directly
        if (!tableName.equals(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
            try {
                ensureDbHelper();
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                return db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            } catch (Exception e) {
                return null;
            }
        }
        // The key/value table is answered from the in-memory cache
        try {
            ensureDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            loadValueCache(db, uri);
            // A lookup needs the key as the first selection argument; the selection string itself
            // is ignored on this path.
            if ((selectionArgs == null) || (selectionArgs.length < 1)) {
                return null;
            }
            String[] strings = new String[]{ByteStrings.decode(new byte[]{}, new byte[]{})};
            MatrixCursor cursor = new MatrixCursor(strings);
            // Returns one column and one row; a key not in the map gives a row holding null rather
            // than an empty cursor.
            cursor.addRow(new Object[]{valueCache.get(selectionArgs[0])});
            return cursor;
        } catch (Exception e) {
            return null;
        }
    }

    public final String getTableName(Uri uri) {
        String name;
        switch (uriMatcher.match(uri)) {
            case 1:
                name = ByteStrings.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                name = ByteStrings.decode(new byte[]{}, new byte[]{});
                break;
            default:
                // Code 0 and unmatched URIs (-1) share this branch, so an unknown URI falls
                // through to the same table as code 0.
                name = ByteStrings.decode(new byte[]{}, new byte[]{});
                break;
        }
        return name;
    }

    public final void loadValueCache(SQLiteDatabase database, Uri uri) {
        if (valueCache == null) {
            valueCache = new HashMap<>();
        }
        if (valueCache.isEmpty()) {
            // Reads every row with no filter and copies the two named columns into the map; a
            // later row with the same key overwrites an earlier one.
            Cursor cursor = database.query(getTableName(uri), null, null, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        while (true) {
                            String key = cursor.getString(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, new byte[]{})));
                            String value = cursor.getString(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, new byte[]{})));
                            valueCache.put(key, value);
                            if (!cursor.moveToNext()) {
                                // Returning from inside try still runs the finally block, so the
                                // cursor is closed on this path too.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignored
                } finally {
                    RequestParams.closeQuietly(cursor);
                }
            }
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        try {
            ensureDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int count = db.update(tableName, values, selection, selectionArgs);
            // the key/value table's cache is loaded again by the next query
            if (uriMatcher.match(uri) == 2 && valueCache != null) {
                valueCache.clear();
            }
            return count;
        } catch (Exception e) {
            return -1;
        }
    }
}
