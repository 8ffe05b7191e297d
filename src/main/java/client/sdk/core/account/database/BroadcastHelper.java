package client.sdk.core.account.database;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BroadcastHelper extends BroadcastReceiver {

    /**
     * Utility method to transmit a broadcast restricted to this app's package.
     * @param context sender context
     * @param screen action of the broadcast intent
     * @param extras extras of the broadcast intent, or null
     */
    public static void sendBroadcast(Context context, String screen, Bundle extras) {
        if (context == null) {
            return;
        }
        final Intent sendIntent = new Intent(screen);
        sendIntent.setPackage(context.getPackageName());
        if (extras != null) {
            sendIntent.putExtras(extras);
        }
        try {
            context.sendBroadcast(sendIntent);
        } catch (Exception ignore) {
        }
    }
}
