/*
 * Sets a flag column to 0 with a content-provider update on DbProvider's flag URI, where the
 * column name and the selection both come from ByteStrings.decode.
 */
package sdk.auth.core.account.model;

import android.content.ContentValues;
import android.content.Context;

import app.mobile.core.main.util.ByteStrings;

import org.n.account.core.data.DbProvider;

public class AccountFlags {

    public static void resetFlag(Context context) {
        ContentValues values = new ContentValues();
        values.put(ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
        context.getContentResolver().update(DbProvider.getFlagUri(context), values,
                ByteStrings.decode(new byte[]{}, new byte[]{}), null);
    }

}
