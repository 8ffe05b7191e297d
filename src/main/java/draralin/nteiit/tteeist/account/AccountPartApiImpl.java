/*
 * Adapts the account SDK to the AccountPartApi interface: each method reads the current account,
 * login state, locale or app id through AccountHelper and the static AccountSdk config, using the
 * Context given at construction. AccountImpl wraps an AccountInfo as an Account, and
 * RegisterCallbackAdapter forwards LoginCallback events to a RegisterCallback, wrapping the
 * logged-in AccountInfo on success. AccountSdk.init creates one instance and registers it with
 * AccountPartHolder.
 */
package draralin.nteiit.tteeist.account;

import android.content.Context;
import android.content.res.Resources;

import sdk.client.core.account.util.LocaleUtils;
import sdk.client.core.account.util.RequestSigner;
import sdk.auth.core.account.helper.AccountHelper;
import sdk.account.core.auth.model.AccountInfo;
import sdk.account.core.auth.login.LoginCallback;

import org.n.account.core.exception.AuthFailureError;
import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.AuthFailure;
import org.n.account.parts.api.RegisterCallback;

public class AccountPartApiImpl implements AccountPartApi {

    public final Context context;

    public AccountPartApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean checkLocaleAndUpdate(Resources r) {
        // Delegates to LocaleUtils with the locale held in the AccountSdk config, which Config
        // starts as null.
        return LocaleUtils.applyLocale(r, AccountSdk.getLocale());
    }

    @Override
    public String composeCookieWithSession(String session) throws AuthFailure {
        AccountInfo info = AccountHelper.getAccount(context);
        try {
            return RequestSigner.signPayload(context, info, session);
        } catch (AuthFailureError ex) {
            throw new AuthFailure(ex);
        }
    }

    @Override
    public String getAppId() {
        return AccountSdk.getTransformer().getAppId();
    }

    @Override
    public Account getCurrentAccount() {
        // A wrapper is returned even if AccountHelper yields null, in which case its getters
        // return null instead of throwing.
        AccountInfo info = AccountHelper.getAccount(context);
        return new AccountImpl(info);
    }

    @Override
    public boolean isLogined() {
        return AccountHelper.isLoggedIn(context);
    }

    @Override
    public void registerGuest(RegisterCallback callback) {
        // Wraps the callback so the SDK's LoginCallback events reach it, with AccountInfo results
        // converted to Account.
        AccountHelper.loginIfAbsent(context, new RegisterCallbackAdapter(callback));
    }

    @Override
    public boolean windowIsTranslucent() {
        // Answers with the config's enabled flag, which Config starts as false.
        return AccountSdk.isEnabled();
    }

    public static class AccountImpl implements Account {

        public final AccountInfo accountInfo;

        public AccountImpl(AccountInfo accountInfo) {
            this.accountInfo = accountInfo;
        }

        @Override
        public String getNickname() {
            // Null-safe: a wrapper built around a null AccountInfo returns null here and in
            // getSupaNo.
            return accountInfo == null ? null : accountInfo.category;
        }

        @Override
        public String getSupaNo() {
            return accountInfo == null ? null : accountInfo.key;
        }

    }

    public static class RegisterCallbackAdapter implements LoginCallback {

        public final RegisterCallback callback;

        public RegisterCallbackAdapter(RegisterCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoginFailed(int retCode, String message) {
            callback.onLoginFailed(retCode, message);
        }

        @Override
        public void onPreLogin(int reason) {
            callback.onPreLogin(reason);
        }

        @Override
        public void onPrePrepare(int reason) {
            callback.onPrePrepare(reason);
        }

        @Override
        public void onPrepareFinish() {
            callback.onPrepareFinish();
        }

        @Override
        public void onLoginSuccess(AccountInfo accountInfo) {
            // A null AccountInfo is passed on as null instead of being wrapped, so the receiver
            // can tell a missing account from a wrapper with null fields.
            if (accountInfo == null) {
                callback.onLoginSuccess(null);
            } else {
                callback.onLoginSuccess(new AccountImpl(accountInfo));
            }
        }
    }

}
