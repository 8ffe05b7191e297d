package org.n.account.parts.api;

import android.content.res.Resources;

/**
 * What the account part offers to the other parts of the app; registered once in AccountPartHolder.
 */
public interface AccountPartApi {

    boolean checkLocaleAndUpdate(Resources resources);

    /**
     * Throws AuthFailure when no cookie can be composed from the session.
     */
    String composeCookieWithSession(String session) throws AuthFailure;

    String getAppId();

    Account getCurrentAccount();

    boolean isLogined();

    void registerGuest(RegisterCallback callback);

    boolean windowIsTranslucent();
}
