package sdk.account.core.auth.login;

import android.os.Bundle;

import sdk.account.core.auth.Account;

public abstract class BaseLoginAction implements LoginAction {

    public ContextHolder contextHolder;
    public int loginType;

    public BaseLoginAction(ContextHolder contextHolder, int type) {
        this.contextHolder = contextHolder;
        this.loginType = type;
        if (Account.getInstance() != null) {
            Bundle bundle = new Bundle();
        }
    }

    @Override
    public void run(Bundle arguments, LoginCallback callback) {
        run(callback);
    }

    @Override
    public void run(LoginCallback callback) {
        execute(callback);
    }

    public abstract void execute(LoginCallback callback);
}
