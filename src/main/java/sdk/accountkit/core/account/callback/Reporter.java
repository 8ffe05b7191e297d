package sdk.accountkit.core.account.callback;

import android.os.Bundle;

/**
 * Receives the account requests' events (id and values), set through AccountSdk.Config.setReporter.
 */
public interface Reporter {

    /**
     * eventId names the event; values carries its fields.
     */
    void record(int eventId, Bundle values);
}
