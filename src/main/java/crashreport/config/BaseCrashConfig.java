/*
 * Holds one report filter from ReportFilters.createDefault and feeds it the bundled config asset,
 * first at construction and again each time Assets signals a change on the watched asset. Each
 * load opens the asset fresh and closes it afterwards, and subclasses supply the other CrashConfig
 * values.
 */
package crashreport.config;

import android.util.Log;

import crashcore.resources.assets.Assets;
import hera.util.HeraUtils;

import java.io.IOException;
import java.io.InputStream;

import app.mobile.core.main.util.ByteStrings;
import crashreport.filter.ReportFilter;
import crashreport.filter.ReportFilters;

public abstract class BaseCrashConfig implements CrashConfig {
  public static final String CONFIG_FILE_NAME =
      ByteStrings.decode(new byte[] {}, new byte[] {});

  /**
   * The filter field initializer runs before this body, so loadConfig already sees a non-null
   * filter here.
   */
  public BaseCrashConfig() {
    loadConfig(ByteStrings.decode(new byte[] {}, new byte[] {}));
    // Reload the filter configuration whenever the watched asset changes
    Assets.watch(
        new Assets.ChangeListener() {
          @Override
          public void onChanged(String file) {
            // Reloads go through callInit on the outer instance, so they update the same filter
            // object that getFilter returns.
            callInit(BaseCrashConfig.this, ByteStrings.decode(new byte[] {}, new byte[] {}));
          }
        },
        ByteStrings.decode(new byte[] {}, new byte[] {}));
  }

  public static void callInit(BaseCrashConfig baseCrashConfig, String configFileName) {
    baseCrashConfig.loadConfig(configFileName);
  }

  public final ReportFilter filter = ReportFilters.createDefault();

  @Override
  public ReportFilter getFilter() {
    return filter;
  }

  /**
   * Always opens CONFIG_FILE_NAME, and the argument only goes to acceptStream. A missing asset
   * just logs a warning, and an IOException is rethrown unchecked after the stream is closed.
   */
  public final void loadConfig(String configFileName) {
    InputStream is = Assets.openAsset(CONFIG_FILE_NAME);
    if (is == null) {
      Log.w(
          ByteStrings.decode(new byte[] {}, new byte[] {}),
          ByteStrings.decode(new byte[] {}, new byte[] {}));
    } else {
      try {
        filter.acceptStream(is, configFileName);
      } catch (IOException e) {
        throw new RuntimeException(e);
      } finally {
        HeraUtils.closeQuietly(is);
      }
    }
  }
}
