package app.client.lib.core.channel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.sdk.core.common.billing.pay.ResultListener;
import app.sdk.core.common.billing.pay.OrderClient;

import sdk.vendor.social.open.api.PlatformApi;
import sdk.vendor.social.open.api.PlatformApiFactory;
import sdk.vendor.social.open.api.PlatformEventHandler;
import sdk.vendor.social.open.model.BaseRequest;
import sdk.vendor.social.open.model.BaseResponse;

public class DispatchActivity extends Activity implements PlatformEventHandler {
  public PlatformApi handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler = PlatformApiFactory.createApi(this, "", false);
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
      setIntent(intent);
      if (handler != null) {
        handler.handleIntent(intent, this);
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onRequest(BaseRequest request) {

  }

  @Override
  public void onResponse(BaseResponse baseResponse) {
    Integer supportedOrderState = baseResponse == null ? null : baseResponse.getType();
    if (supportedOrderState != null && supportedOrderState == 5) {
      ResultListener listener = null;
      if (baseResponse.errorCode != -2) {
        if (baseResponse.errorCode == 0) {
          listener = OrderClient.INSTANCE.getListener();
          if (listener != null) {
            listener.onError();
          }
        } else {
          listener = OrderClient.INSTANCE.getListener();
          if (listener != null) {
            listener.onFailure(String.valueOf(baseResponse.errorCode));
          }
        }
      } else {
        listener = OrderClient.INSTANCE.getListener();
        if (listener != null) {
          listener.onFailure(String.valueOf(baseResponse.errorCode));
        }
      }
    }
    finish();
  }
}
