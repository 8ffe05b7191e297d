/*
 * Sends one GET to the given address through a shared instance and ignores the outcome. Any
 * exception is swallowed, including a malformed address or a timeout, and the connection is
 * disconnected whenever it was opened.
 */
package tasks.runtime;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls an update address once (a plain GET); the answer is not read.
 */
public class UpdateDispatcher {

    private static final UpdateDispatcher INSTANCE = new UpdateDispatcher();

    public static UpdateDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String uri) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // This call is what makes the request go out; the code is discarded and the body is
            // never read.
            connection.getResponseCode();
        } catch (Exception ignored) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
