/*
 * Starts a login from a Bundle: it reads one string from the bundle, sends it through
 * LoginClient.sendUserRequest, and relays the listener's events to a LoginCallback. The callback
 * hears onPrePrepare first, then onPreLogin when the request starts, then onPrepareFinish followed
 * by success or failure. run does nothing here.
 */
package draralin.nteiit.tteeist.tteeist.tota.cflna;

import android.os.Bundle;
import sdk.account.core.auth.login.ContextHolder;
import sdk.account.core.auth.login.LoginCallback;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.account.core.auth.model.AccountInfo;
import app.auth.sdk.core.login.ticket.LoginClient;
import sdk.accountkit.core.net.request.LoginListener;
import app.mobile.core.main.util.ByteStrings;

public class CheckLoginHandler
  extends BaseLoginAction
{
  public CheckLoginHandler(ContextHolder contextHolder, int loginType)
  {
    super(contextHolder, loginType);
  }
  
  @Override
  public void login(Bundle bundle, final LoginCallback callback)
  {
    if (callback != null) {
      callback.onPrePrepare(this.loginType);
    }
    // A null bundle ends the attempt at once, so the callback still gets onPrepareFinish after
    // onPrePrepare but never gets onPreLogin.
    if (bundle == null)
    {
      if (callback != null) {
        callback.onPrepareFinish();
      }
      return;
    }
    String str = bundle.getString(ByteStrings.decode(new byte[0], new byte[0]));
    new LoginClient(this.contextHolder.getContext()).sendUserRequest(str, ByteStrings.decode(new byte[0], new byte[0]), new LoginListener<AccountInfo>()
    {
      @Override
      public void onError(int code, String message)
      {
        if (callback != null) {
          callback.onPrepareFinish();
          // The listener's own code is dropped, and every failure reaches the callback as -101
          // with the listener's message.
          callback.onLoginFailed(-101, message);
        }
      }
      
      @Override
      public void onFinish() {}
      
      @Override
      public void onStart()
      {
        if (callback != null) {
          callback.onPreLogin(CheckLoginHandler.this.loginType);
        }
      }
      
      @Override
      public void onSuccess(AccountInfo account)
      {
        account.save(CheckLoginHandler.this.contextHolder.getContext(), account);
        if (callback != null) {
          callback.onPrepareFinish();
          callback.onLoginSuccess(account);
        }
      }
    });
  }
  
  @Override
  public void run(LoginCallback callback) {}
}
