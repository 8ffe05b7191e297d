package client.sdk.core.account.event;

import android.content.Context;
import android.os.Bundle;

import client.sdk.core.account.database.BroadcastHelper;

/**
 * Tells the app's own receivers that the stored account changed.
 */
public class EventNotifier {

    public static String getAction(Context context) {
        return context.getPackageName() + ".account.CHANGED";
    }

    public static void post(Context context, Bundle extras) {
        BroadcastHelper.sendBroadcast(context, getAction(context), extras);
    }
}
