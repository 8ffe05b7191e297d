/*
 * Maps one account row between the account content provider and an object. fromCursor reads all
 * eleven columns by the names from TableDefinitions, and toValues writes the same eleven back.
 * save replaces any stored account with the given one and sets DbProvider.hasAccount from the
 * insert result. update2 changes only the remote id column.
 */
package sdk.account.core.auth.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.n.account.core.data.DbProvider;

import static client.sdk.core.account.database.TableDefinitions.*;

/**
 * The signed-in account as the account server returns it and the account store (DbProvider) keeps it.
 */
public class AccountInfo {

    /**
     * Each field matches one column constant, one to one, in both fromCursor and toValues.
     */
    public String key;
    public String category;
    public String sessionKey;
    public String nonce;
    public String contentType;
    public String token;
    public String payload;
    public int priority;
    public int kind;
    public int status;
    public String remoteId;

    public static AccountInfo fromCursor(Cursor cursor) {
        AccountInfo info = new AccountInfo();
        // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, so the
        // cursor must carry all eleven columns and already be positioned on a row.
        info.key = cursor.getString(cursor.getColumnIndexOrThrow(KEY));
        info.category = cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY));
        info.sessionKey = cursor.getString(cursor.getColumnIndexOrThrow(SESSION_KEY));
        info.nonce = cursor.getString(cursor.getColumnIndexOrThrow(NONCE));
        info.contentType = cursor.getString(cursor.getColumnIndexOrThrow(CONTENT_TYPE));
        info.token = cursor.getString(cursor.getColumnIndexOrThrow(TOKEN));
        info.payload = cursor.getString(cursor.getColumnIndexOrThrow(PAYLOAD));
        info.priority = cursor.getInt(cursor.getColumnIndexOrThrow(PRIORITY));
        info.kind = cursor.getInt(cursor.getColumnIndexOrThrow(KIND));
        info.status = cursor.getInt(cursor.getColumnIndexOrThrow(STATUS));
        info.remoteId = cursor.getString(cursor.getColumnIndexOrThrow(REMOTE_ID));
        return info;
    }

    public ContentValues toValues() {
        // Every field is put, nulls included, so an insert writes all eleven columns.
        ContentValues values = new ContentValues();
        values.put(KEY, key);
        values.put(CATEGORY, category);
        values.put(SESSION_KEY, sessionKey);
        values.put(NONCE, nonce);
        values.put(CONTENT_TYPE, contentType);
        values.put(TOKEN, token);
        values.put(PAYLOAD, payload);
        values.put(PRIORITY, priority);
        values.put(KIND, kind);
        values.put(STATUS, status);
        values.put(REMOTE_ID, remoteId);
        return values;
    }

    // Keeps one account: the new one takes the place of any stored before
    public static void save(Context context, AccountInfo info) {
        // A null context or info does nothing and leaves hasAccount as it was.
        if (context == null || info == null) {
            return;
        }
        try {
            // A delete with no selection removes every stored row before the insert.
            context.getContentResolver().delete(DbProvider.getAccountUri(context), null, null);
            boolean stored = context.getContentResolver().insert(DbProvider.getAccountUri(context), info.toValues()) != null;
            // A failed insert, which returns null, sets hasAccount to null rather than FALSE.
            DbProvider.hasAccount = stored ? Boolean.TRUE : null;
        } catch (IllegalArgumentException e) {
            // No provider answers the store's address: the account is not kept
            DbProvider.hasAccount = null;
        }
    }

    // Writes the remote id that the init request returned into the one stored account
    public void update2(Context context) {
        ContentValues values = new ContentValues();
        values.put(REMOTE_ID, remoteId);
        // A null selection updates every stored row, which save keeps to one.
        context.getContentResolver().update(DbProvider.getAccountUri(context), values, null, null);
    }
}
