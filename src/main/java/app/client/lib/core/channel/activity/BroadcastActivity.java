/*
 * Receives callback intents from the WXAPI SDK, passes them to an IWXAPI handler registered with
 * the app id from ConfigHolder, and turns authorization results into a broadcast inside this app.
 * onCreate builds and registers the handler, then dispatches the launching intent. onNewIntent and
 * onActivityResult feed later intents to the same handler, which calls back into onResp. Every
 * path null-checks the shared handler field before using it.
 */
package app.client.lib.core.channel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.client.core.main.ui.ConfigHolder;
import app.mobile.core.main.util.ByteStrings;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class BroadcastActivity extends Activity implements IWXAPIEventHandler {
  public IWXAPI handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Creation and registration both read the same ConfigHolder app id, so the handler answers to
    // the id it registered.
    handler =
        WXAPIFactory.createWXAPI(this, ConfigHolder.INSTANCE.getAppId());
    if (handler != null) {
      handler.registerApp(ConfigHolder.INSTANCE.getAppId());
    }
    dispatchIntent();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent makes later getIntent calls see it rather than the intent that first
    // started the activity.
    setIntent(intent);
    if (handler != null) {
      handler.handleIntent(intent, this);
    }
  }

  /**
   * When handleIntent returns false the activity closes at once. An exception skips finish(), so
   * the activity stays open.
   */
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
  public void onReq(BaseReq request) {

  }

  @Override
  public void onResp(BaseResp baseResponse) {
    // Only responses of type 1 are broadcast, but every response ends in finish().
    if (baseResponse.getType() == 1) {
      // The extra is sent even on failure. It stays empty when errCode is nonzero or the response
      // has no code.
      String authCode = "";
      if (baseResponse.errCode == 0) {
        SendAuth.Resp response = (baseResponse instanceof SendAuth.Resp) ? ((SendAuth.Resp) baseResponse)
            : null;
        if (response != null && response.code != null) {
          authCode = response.code;
        }
      }
      Intent intent = new Intent(ByteStrings.decode(new byte[] {}, new byte[] {}));
      intent.putExtra(ByteStrings.decode(new byte[] {}, new byte[] {}), authCode);
      // Setting the package limits delivery to receivers in this app.
      intent.setPackage(getPackageName());
      sendBroadcast(intent);
    }
    finish();
  }
}
