package app.scanner.core.main.account;

import android.content.Context;

/**
 * Signs the translation request's sorted parameters with the account session. The account store that would
 * hold the session is hidden (its names are hidden strings), so there is no session here: no signature.
 */
public final class SignManager {

    private static final SignManager INSTANCE = new SignManager();

    public static SignManager getInstance() {
        return INSTANCE;
    }

    /** The current session: {@code idSaea} is its id. */
    public static final class Session {
        public final String idSaea;

        /**
         * Package-private: only code in this package creates sessions.
         */
        Session(String id) {
            this.idSaea = id;
        }
    }

    public String sign(Context context, String params) {
        return null;
    }

    public Session getSession() {
        return null;
    }
}
