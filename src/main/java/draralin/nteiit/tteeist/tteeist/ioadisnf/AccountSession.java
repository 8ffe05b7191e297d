/*
 * Answers whether an account is signed in by asking the account API held in AccountPartHolder;
 * with no API held it answers false, and context goes unused.
 */
package draralin.nteiit.tteeist.tteeist.ioadisnf;

import android.content.Context;

import org.n.account.parts.api.AccountPartApi;

import sdk.accountkit.core.parts.AccountPartHolder;

/** Session state of the account part: whether a signed-in account holds a session. */
public final class AccountSession {

    private AccountSession() {
    }

    public static boolean isLoggedIn(Context context) {
        AccountPartApi api = AccountPartHolder.api.get();
        return api != null && api.isLogined();
    }
}
