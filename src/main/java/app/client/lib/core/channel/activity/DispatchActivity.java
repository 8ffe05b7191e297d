/*
 * Receives WXAPI SDK callback intents and reports results of type 5 to the ResultListener held by
 * OrderClient.INSTANCE. onCreate creates the handler and passes it the launching intent.
 * onNewIntent reuses the handler for later intents. Both swallow exceptions. The handler calls
 * back into onResp, which closes the activity after every response.
 */
package app.client.lib.core.channel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.sdk.core.common.billing.pay.ResultListener;
import app.sdk.core.common.billing.pay.OrderClient;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class DispatchActivity extends Activity implements IWXAPIEventHandler {
  public IWXAPI handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler = WXAPIFactory.createWXAPI(this, "", false);
    try {
      if (handler != null) {
        handler.handleIntent(getIntent(), this);
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    try {
      // The intent is stored before handling, so getIntent reflects the latest callback even if
      // handleIntent throws.
      setIntent(intent);
      if (handler != null) {
        handler.handleIntent(intent, this);
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onReq(BaseReq request) {

  }

  @Override
  public void onResp(BaseResp baseResponse) {
    // A null response yields a null type, so it skips the listener and only finishes.
    Integer supportedOrderState = baseResponse == null ? null : baseResponse.getType();
    // The null check must come first, because unboxing a null Integer in == 5 would throw
    // NullPointerException.
    if (supportedOrderState != null && supportedOrderState == 5) {
      ResultListener listener = null;
      // errCode -2 gives onFailure("-2"), 0 gives onError(), and any other code, e.g. -1, gives
      // onFailure("-1"). Each branch reads the listener fresh and does nothing when it is null.
      if (baseResponse.errCode != -2) {
        if (baseResponse.errCode == 0) {
          listener = OrderClient.INSTANCE.getListener();
          if (listener != null) {
            listener.onError();
          }
        } else {
          listener = OrderClient.INSTANCE.getListener();
          if (listener != null) {
            listener.onFailure(String.valueOf(baseResponse.errCode));
          }
        }
      } else {
        listener = OrderClient.INSTANCE.getListener();
        if (listener != null) {
          listener.onFailure(String.valueOf(baseResponse.errCode));
        }
      }
    }
    // This runs for every response, including types other than 5.
    finish();
  }
}
