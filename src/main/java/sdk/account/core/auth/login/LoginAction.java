/*
 * Declares the two entry points of a login action and a factory that builds one for a numeric
 * login type. createWithContext picks the context holder for the type and then calls create.
 * create checks the type with RequestParams.containsErrorCode, throws NotAllowLoginException when
 * that check fails, and maps an accepted type to its action class.
 */
package sdk.account.core.auth.login;

import android.content.Context;
import android.os.Bundle;

import sdk.client.core.account.util.RequestParams;
import draralin.nteiit.tteeist.tteeist.tota.cflna.AccountLoginAction;
import draralin.nteiit.tteeist.tteeist.tota.cflna.ShortLoginHandler;
import app.auth.sdk.core.login.ticket.LoginTask;
import draralin.nteiit.tteeist.tteeist.tota.cflna.PhoneLoginHandler;
import draralin.nteiit.tteeist.tteeist.tota.cflna.QueuedLoginAction;
import draralin.nteiit.tteeist.tteeist.tota.cflna.CheckLoginHandler;
import draralin.nteiit.tteeist.tteeist.tota.cflna.UserLoginHandler;
import draralin.nteiit.tteeist.tteeist.tota.cflna.VerifyLoginAction;

import org.n.account.core.exception.NotAllowLoginException;

import app.mobile.core.main.util.ByteStrings;

public interface LoginAction {

    void run(LoginCallback callback);

    void run(Bundle bundle, LoginCallback callback);

    class Factory {

        public static LoginAction createWithContext(Context context, int i) throws NotAllowLoginException {
            // Type 11 takes a plain Context; the other types expect an Activity
            return create(i == 11 ? new ApplicationContextHolder(context) : new ActivityContextHolder(context), i);
        }

        public static LoginAction create(ContextHolder contextHolder, int type) throws NotAllowLoginException {
            // A rejected type never reaches the switch, so it never yields null.
            if (!RequestParams.containsErrorCode(type)) {
                throw new NotAllowLoginException(type, ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
            switch (type) {
                case 3:
                    return new LoginTask(contextHolder, type);
                case 7:
                    return new AccountLoginAction(contextHolder, type);
                case 8:
                    return new UserLoginHandler(contextHolder, type);
                case 9:
                    return new PhoneLoginHandler(contextHolder, type);
                case 12:
                    return new ShortLoginHandler(contextHolder, type);
                case 15:
                    return new VerifyLoginAction(contextHolder, type);
                case 11:
                    return new QueuedLoginAction(contextHolder, type);
                case 14:
                    return new CheckLoginHandler(contextHolder, type);
            }
            // A type that passes the check but has no case here yields null rather than an
            // exception, so callers must check the result.
            return null;
        }
    }
}
