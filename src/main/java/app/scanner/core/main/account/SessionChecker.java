/*
 * Reports whether the account session holds: the shared instance calls AccountSession.isLoggedIn
 * for the given context and hands the answer to the callback right away, on the calling thread,
 * before checkSession returns.
 */
package app.scanner.core.main.account;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Checks the account session before a signed request; the callback gets whether it holds. */
public final class SessionChecker {

    private static final SessionChecker INSTANCE = new SessionChecker();

    public static SessionChecker getInstance() {
        return INSTANCE;
    }

    public void checkSession(Context context, boolean force, Function1<? super Boolean, Unit> callback) {
        callback.invoke(draralin.nteiit.tteeist.tteeist.ioadisnf.AccountSession.isLoggedIn(context));
    }
}
