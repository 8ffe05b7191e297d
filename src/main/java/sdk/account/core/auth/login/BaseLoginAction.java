/*
 * Stores the context holder and login type and chains the entry points: run with a bundle calls
 * login, login calls run with only the callback, and that calls execute. Subclasses join this
 * chain by overriding login or execute. A subclass that overrides the bundle form of run without
 * calling super skips the chain entirely.
 */
package sdk.account.core.auth.login;

import android.os.Bundle;

import draralin.nteiit.tteeist.account.AccountSdk;

public abstract class BaseLoginAction implements LoginAction {

    public ContextHolder contextHolder;
    public int loginType;

    public BaseLoginAction(ContextHolder contextHolder, int type) {
        this.contextHolder = contextHolder;
        this.loginType = type;
        if (AccountSdk.instance != null) {
            Bundle bundle = new Bundle();
        }
    }

    @Override
    public void run(Bundle arguments, LoginCallback callback) {
        login(arguments, callback);
    }

    // The handlers that take their arguments here override login; the others go on to run and execute
    public void login(Bundle arguments, LoginCallback callback) {
        run(callback);
    }

    @Override
    public void run(LoginCallback callback) {
        execute(callback);
    }

    public void execute(LoginCallback callback) {
    }
}
