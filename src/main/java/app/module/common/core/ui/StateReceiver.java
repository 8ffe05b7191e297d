/*
 * Carries an on/off flag between components of one process through LocalBroadcastManager.
 * Subclasses implement onStateChanged; Helper.register subscribes them, Helper.sendState
 * broadcasts an intent with a boolean extra, and onReceive turns a matching intent back into that
 * flag.
 */
package app.module.common.core.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Objects;

import app.mobile.core.main.util.ByteStrings;

public abstract class StateReceiver extends BroadcastReceiver {
    public static final String ACTION = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final StateReceiver.Helper FACTORY = new StateReceiver.Helper();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals tolerates a null intent action without throwing; intents with any other
        // action are ignored.
        if (Objects.equals(intent.getAction(), ACTION)) {
            // An intent sent without this extra reads as false.
            boolean enabled = intent.getBooleanExtra(EXTRA, false);
            this.onStateChanged(enabled);
        }

    }

    public abstract void onStateChanged(boolean enabled);

    public static final class Helper {
        public final void register(Context context, final StateReceiver receiver) {
            // The filter action here and the action and extra key in sendState are decoded on each
            // call; onReceive only acts when the received action equals ACTION, and it reads the
            // flag under EXTRA.
            IntentFilter intentFilter = new IntentFilter(ByteStrings.decode(new byte[]{}, new byte[]{}));
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        }

        public final void unregister(Context context, final BroadcastReceiver receiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        public final void sendState(Context context, boolean enabled) {
            Intent intent = new Intent(ByteStrings.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), enabled);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        public Helper() {
        }
    }
}
