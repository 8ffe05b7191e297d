/*
 * Logs in either with a user name and password or with a token, choosing between them from the
 * Bundle saved by login. login stores the bundle in arguments and defers to the base class. run
 * then reads it and calls loginWithAccount when its first string is non-empty, or loginWithToken
 * when a token string is present. Both paths send their request through LoginClient and relay the
 * listener's events to a LoginCallback in the order onPreLogin, onPrepareFinish, then success or
 * failure. EventReporter records each attempt and its outcome.
 */
package draralin.nteiit.tteeist.tteeist.tota.cflna;

import android.os.Bundle;
import android.text.TextUtils;
import sdk.account.core.auth.login.ContextHolder;
import sdk.account.core.auth.login.LoginCallback;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.account.core.auth.model.AccountInfo;
import sdk.client.core.account.util.EventReporter;
import app.auth.sdk.core.login.ticket.LoginClient;
import sdk.accountkit.core.net.request.LoginListener;
import app.mobile.core.main.util.ByteStrings;

public class UserLoginHandler
  extends BaseLoginAction
{
  /**
   * Only a successful loginWithAccount sets this field. It stays null until then, and the token
   * path never writes it.
   */
  public AccountInfo account;
  /**
   * login writes this field and run reads it; run treats a null value as nothing to do.
   */
  public Bundle arguments;
  
  public UserLoginHandler(ContextHolder contextHolder, int loginType)
  {
    super(contextHolder, loginType);
  }
  
  /**
   * This method never calls onPrePrepare itself, because run sends that before delegating. It does
   * not save the account, and keeps it in the account field instead.
   */
  public final void loginWithAccount(String userName, String password, final LoginCallback callback)
  {
    Bundle bundle = new Bundle();
    bundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
    bundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
    bundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
    // The attempt is reported before the request is built, so it is recorded even if the request
    // later fails.
    EventReporter.INSTANCE.sendBundle(bundle);
    LoginClient service = new LoginClient(this.contextHolder.getContext());
    int i = this.loginType;
    String str = ByteStrings.decode(new byte[0], new byte[0]);
    LoginListener listener = new LoginListener<AccountInfo>()
    {
      @Override
      public void onError(int code, String message)
      {
        Bundle resultBundle = new Bundle();
        resultBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        resultBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        resultBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        resultBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        EventReporter.INSTANCE.sendBundle(resultBundle);
        if (callback != null)
        {
          callback.onPrepareFinish();
          callback.onLoginFailed(code, message);
        }
      }
      
      @Override
      public void onFinish() {}
      
      @Override
      public void onStart()
      {
        if (callback != null) {
          callback.onPreLogin(UserLoginHandler.this.loginType);
        }
      }
      
      @Override
      public void onSuccess(AccountInfo account)
      {
        Bundle resultBundle = new Bundle();
        resultBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        resultBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        resultBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        resultBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        EventReporter.INSTANCE.sendBundle(resultBundle);
        UserLoginHandler.this.account = account;
        if (callback != null)
        {
          callback.onPrepareFinish();
          callback.onLoginSuccess(account);
        }
      }
    };
    // Nothing goes to the callback here; onPreLogin arrives only once the listener's onStart
    // fires.
    service.sendLoginRequest(userName, i, str, password, listener);
  }
  
  /**
   * When skipSave is true, the refreshed account goes to the callback without being saved.
   * EventReporter records the attempt before the request and the error code on failure.
   */
  public final void loginWithToken(String token, final boolean skipSave, final LoginCallback callback)
  {
    EventReporter.INSTANCE.logSimpleEvent(this.loginType);
    new LoginClient(this.contextHolder.getContext()).sendRefreshRequest(token, skipSave, this.loginType, ByteStrings.decode(new byte[0], new byte[0]), new LoginListener<AccountInfo>()
    {
      @Override
      public void onError(int code, String message)
      {
        EventReporter.INSTANCE.logEvent(UserLoginHandler.this.loginType, code, message);
        if (callback != null)
        {
          callback.onPrepareFinish();
          callback.onLoginFailed(code, message);
        }
      }
      
      @Override
      public void onFinish() {}
      
      @Override
      public void onStart()
      {
        if (callback != null) {
          callback.onPreLogin(UserLoginHandler.this.loginType);
        }
      }
      
      @Override
      public void onSuccess(AccountInfo account)
      {
        // When skipSave is false, the account is saved before the callback hears of it, and it is
        // saved even when callback is null.
        if (!skipSave) {
          account.save(UserLoginHandler.this.contextHolder.getContext(), account);
        }
        if (callback != null)
        {
          callback.onPrepareFinish();
          callback.onLoginSuccess(account);
        }
      }
    });
  }
  
  @Override
  public void login(Bundle bundle, LoginCallback callback)
  {
    // The bundle is stored before super.login so that a later run call can read it.
    this.arguments = bundle;
    super.login(bundle, callback);
  }
  
  @Override
  public void run(LoginCallback callback)
  {
    if (callback != null) {
      callback.onPrePrepare(this.loginType);
    }
    // With no saved arguments, run closes its onPrePrepare with onPrepareFinish and sends nothing.
    if (this.arguments == null)
    {
      if (callback != null) {
        callback.onPrepareFinish();
      }
      return;
    }
    String str1 = this.arguments.getString(ByteStrings.decode(new byte[0], new byte[0]));
    String str2 = this.arguments.getString(ByteStrings.decode(new byte[0], new byte[0]));
    // A non-empty first string selects the password path even if a token string is also set, and
    // str2 may be null and is passed on unchecked.
    if (!TextUtils.isEmpty(str1))
    {
      loginWithAccount(str1, str2, callback);
      return;
    }
    str1 = this.arguments.getString(ByteStrings.decode(new byte[0], new byte[0]));
    boolean bool = this.arguments.getBoolean(ByteStrings.decode(new byte[0], new byte[0]));
    // The token path is taken only when the password path was not, and the boolean read alongside
    // it becomes skipSave.
    if (!TextUtils.isEmpty(str1)) {
      loginWithToken(str1, bool, callback);
    }
  }
}
