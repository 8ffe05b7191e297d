/*
 * Serves a single call method, getRegistry, which replies with a Bundle holding
 * ServiceRegistry.getInstance wrapped in a new ParcelableBinder. Any other method name gets null,
 * and the table entry points (query, insert, update, delete, getType) all return null or zero.
 */
package ipc.service.binder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

// Hands the binder registry of the hosting process to the app's other processes (ContentResolver.call).
public class BinderProvider extends ContentProvider {
    public static final String METHOD_GET_REGISTRY = "getRegistry";
    public static final String KEY_BINDER = "binder";

    /**
     * Each app package gets its own authority, its package name followed by ".binder".
     */
    public static Uri uri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".binder");
    }

    @Override
    public boolean onCreate() {
        // Nothing is built at start-up; the registry is fetched on each call instead.
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Method names are compared exactly, and a null method also returns null.
        if (!METHOD_GET_REGISTRY.equals(method)) {
            return null;
        }
        Bundle reply = new Bundle();
        reply.putParcelable(KEY_BINDER, new ParcelableBinder(ServiceRegistry.getInstance(getContext())));
        return reply;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
