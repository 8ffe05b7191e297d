package app.client.lib.core.channel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.client.core.main.ui.ConfigHolder;
import app.mobile.core.main.util.ByteStrings;

import sdk.vendor.social.open.api.PlatformApi;
import sdk.vendor.social.open.api.PlatformApiFactory;
import sdk.vendor.social.open.api.PlatformEventHandler;
import sdk.vendor.social.open.auth.AuthResponse;
import sdk.vendor.social.open.model.BaseRequest;
import sdk.vendor.social.open.model.BaseResponse;

public class BroadcastActivity extends Activity implements PlatformEventHandler {
  public PlatformApi handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler =
        PlatformApiFactory.obtainApi(this, ConfigHolder.INSTANCE.getAppId());
    if (handler != null) {
      handler.registerApp(ConfigHolder.INSTANCE.getAppId());
    }
    dispatchIntent();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    if (handler != null) {
      handler.handleIntent(intent, this);
    }
  }

  public final void dispatchIntent() {
    try {
      if (handler != null) {
        boolean supported = handler.handleIntent(getIntent(), this);
        if (!supported) {
          finish();
        }
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (handler != null) {
      handler.handleIntent(data, this);
    }
  }

  @Override
  public void onRequest(BaseRequest request) {

  }

  @Override
  public void onResponse(BaseResponse baseResponse) {
    if (baseResponse.getType() == 1) {
      String authCode = "";
      if (baseResponse.errorCode == 0) {
        AuthResponse response = (baseResponse instanceof AuthResponse) ? ((AuthResponse) baseResponse)
            : null;
        if (response != null && response.code != null) {
          authCode = response.code;
        }
      }
      Intent intent = new Intent(ByteStrings.decode(new byte[] {}, new byte[] {}));
      intent.putExtra(ByteStrings.decode(new byte[] {}, new byte[] {}), authCode);
      intent.setPackage(getPackageName());
      sendBroadcast(intent);
    }
    finish();
  }
}
