package client.sdk.core.account.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import sdk.client.core.account.util.RequestParams;
import app.mobile.core.main.util.ByteStrings;

import org.n.account.core.data.DbProvider;

public class PreferenceStore {

    public static final String KEY = ByteStrings.decode(new byte[]{}, new byte[]{});

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static void setValue(Context ctx, String value) {
        insertRecord(ctx, KEY, value);
    }

    public static String getValue(Context ctx, String key) {
        final ContentResolver cr = ctx.getContentResolver();
        Uri uri = DbProvider.getContentUri(ctx);
        String[] selectionArgs = new String[] { key };
        String selection = ByteStrings.decode(new byte[]{}, new byte[]{});

        Cursor cur = cr.query(uri, null, selection, selectionArgs, null);
        String result = null;
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    result = cur.getString(cur.getColumnIndex(ByteStrings.decode(new byte[]{}, new byte[]{})));
                }
            } catch (Exception ignore) {
            } finally {
                RequestParams.closeQuietly(cur);
            }
        }
        return result;
    }

    public static <T> boolean insertRecord(Context ctx, String key, T value) {
        final ContentValues values = new ContentValues(2);
        values.put(ByteStrings.decode(new byte[]{}, new byte[]{}), key);
        String simpleName = value.getClass().getSimpleName();
        // Only values whose simple class name matches one of the supported type names are stored
        boolean supported;
        switch (simpleName.hashCode()) {
            case -1808118735:
                supported = simpleName.equals(ByteStrings.decode(new byte[]{}, new byte[]{}));
                break;
            case -672261858:
                supported = simpleName.equals(ByteStrings.decode(new byte[]{}, new byte[]{}));
                break;
            case 2374300:
                supported = simpleName.equals(ByteStrings.decode(new byte[]{}, new byte[]{}));
                break;
            case 67973692:
                supported = simpleName.equals(ByteStrings.decode(new byte[]{}, new byte[]{}));
                break;
            case 1729365000:
                supported = simpleName.equals(ByteStrings.decode(new byte[]{}, new byte[]{}));
                break;
            case 2052876273:
                supported = simpleName.equals(ByteStrings.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                supported = false;
                break;
        }
        if (!supported) {
            return false;
        }
        String valueColumn = ByteStrings.decode(new byte[]{}, new byte[]{});
        try {
            values.put(valueColumn, String.valueOf(value));
            final ContentResolver cr = ctx.getContentResolver();
            return cr.insert(DbProvider.getContentUri(ctx), values) != null;
        } catch (Exception ignore) {
        }
        return false;
    }

    public static class Schema {

        static {
            ByteStrings.decode(new byte[]{}, new byte[]{});
            ByteStrings.decode(new byte[]{}, new byte[]{});
            ByteStrings.decode(new byte[]{}, new byte[]{});
            ByteStrings.decode(new byte[]{}, new byte[]{});
        }

        public static void createTable(final SQLiteDatabase db) {
            db.execSQL(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
    }
}
