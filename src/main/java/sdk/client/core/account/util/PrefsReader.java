package sdk.client.core.account.util;

import android.content.Context;

import client.sdk.core.account.database.PreferenceStore;
import app.mobile.core.main.util.ByteStrings;

public class PrefsReader {
    public static final String storeName;

    public static String read(Context context) {
        return PreferenceStore.getValue(context, storeName);
    }

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        storeName = ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}
