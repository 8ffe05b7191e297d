/*
 * Declares the configuration a host must give the account SDK, from client credentials and
 * endpoints to the supported login types and a debug flag. Its constant field makes initialize run
 * as part of interface initialization.
 */
package sdk.account.core.auth.login;

import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;

public interface ConfigSource {

    String getClientId();

    String getClientSecret();

    String getStoredId();

    int[] getSupportedTypes();

    String getSessionToken();

    String getEndpoint();

    String getAppId();

    Bundle getExtras();

    boolean isDebug();

    boolean initialized = initialize();

    // Runs once when the interface is initialized; the decoded strings are discarded
    static boolean initialize() {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        return true;
    }
}
