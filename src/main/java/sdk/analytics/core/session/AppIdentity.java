/*
 * Resolves the app's key name, channel and secret once and caches them in a lazily created
 * singleton. The constructor reads a bundled routing config file. Depending on the instance
 * config's region it takes either the primary or the alternate set of fields, filling each empty
 * value first from the instance config and then from a built-in constant. checkInstalled tests,
 * once, whether a given package is installed with an expected signature.
 */
package sdk.analytics.core.session;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import engine.config.RoutingConfig;

import sdk.analytics.core.InstanceConfig;
import sdk.client.core.SdkFacade;
import sdk.core.base.util.PackageInspector;
import sdk.common.base.util.RuntimeCheck;
import sdk.core.base.util.NibbleCodec;
import sdk.config.reader.ConfigFileReader;

import java.nio.ByteBuffer;

public class AppIdentity
{
  /**
   * Each constant is produced by NibbleCodec once, at class initialization.
   */
  public static final String BUFFER_KEY = NibbleCodec.decode(new byte[] {});
  public static final String defaultKeyName = NibbleCodec.decode(new byte[] {});
  public static final String DEFAULT_CHANNEL = NibbleCodec.decode(new byte[] {});
  public static final String DEFAULT_REGION = NibbleCodec.decode(new byte[] {});
  public static final String DEFAULT_SOURCE = NibbleCodec.decode(new byte[] {});
  public static final String defaultToken = NibbleCodec.decode(new byte[] {});
  public static final String DEFAULT_REGION_ALT = NibbleCodec.decode(new byte[] {});
  public static final String sdkVersion = NibbleCodec.decode(new byte[] {});
  public static final String packageName = NibbleCodec.decode(new byte[] {});
  public static final String EXPECTED_SIGNATURE = NibbleCodec.decode(new byte[] {});
  /**
   * firstCheck and installed cache the result of checkInstalled.
   */
  public static boolean firstCheck = true;
  public static boolean installed = false;
  public static AppIdentity instance;
  public final String channel;
  public final String name;
  public final String secret;

  public AppIdentity(Context paramContext, InstanceConfig tkitInstanceConfig)
  {
    // A null buffer leaves all six values null, so every field falls back to the instance config
    // and then the defaults.
    ByteBuffer routingConfigBuffer = ConfigFileReader.read(paramContext, BUFFER_KEY);
    String str5;
    String str4;
    String str3;
    String str6;
    String str1;
    String str7;
    if (routingConfigBuffer != null)
    {
      RoutingConfig localSharedPrefs = RoutingConfig.fromBuffer(routingConfigBuffer);
      str6 = localSharedPrefs.getName();
      str5 = localSharedPrefs.getChannel();
      str3 = localSharedPrefs.getIdentifier();
      str4 = localSharedPrefs.getSource();
      str7 = localSharedPrefs.getAltChannel();
      str1 = localSharedPrefs.getLocale();
    }
    else
    {
      str1 = null;
      str3 = null;
      str4 = null;
      str5 = null;
      str6 = null;
      str7 = null;
    }
    // Bundled values win over the instance config, which wins over the built-in defaults.
    if (tkitInstanceConfig.isPrimaryRegion())
    {
      // The primary region takes name, channel and identifier from the file; the alternate branch
      // uses source, alt channel and locale instead.
      if (TextUtils.isEmpty(str6))
      {
        str6 = tkitInstanceConfig.getAppKey();
        if (TextUtils.isEmpty(str6))
          str6 = defaultKeyName;
      }
      this.name = str6;
      if (TextUtils.isEmpty(str5))
      {
        str5 = tkitInstanceConfig.getChannel();
        if (TextUtils.isEmpty(str5))
          str5 = DEFAULT_CHANNEL;
      }
      this.channel = str5;
      // Example: empty identifier and instance region "eu" gives secret "eu"; if both are empty,
      // DEFAULT_REGION is used.
      if (!TextUtils.isEmpty(str3))
      {
        this.secret = str3;
      }
      else
      {
        str1 = tkitInstanceConfig.getRegion();
        if (TextUtils.isEmpty(str1))
          str1 = DEFAULT_REGION;
        this.secret = str1;
      }
    }
    else
    {
      // str1 still holds the file's locale here, since only the primary branch overwrites it.
      if (TextUtils.isEmpty(str4))
      {
        str4 = tkitInstanceConfig.getAppKey();
        if (TextUtils.isEmpty(str4))
          str4 = DEFAULT_SOURCE;
      }
      this.name = str4;
      if (TextUtils.isEmpty(str7))
      {
        str7 = tkitInstanceConfig.getChannel();
        if (TextUtils.isEmpty(str7))
          str7 = defaultToken;
      }
      this.channel = str7;
      if (!TextUtils.isEmpty(str1))
      {
        this.secret = str1;
      }
      else
      {
        str1 = tkitInstanceConfig.getRegion();
        if (TextUtils.isEmpty(str1))
          str1 = DEFAULT_REGION_ALT;
        this.secret = str1;
      }
    }
  }

  /**
   * As with every getter here, only the config passed on the first call builds the instance; later
   * configs are ignored.
   */
  public static String getAppKey(InstanceConfig tkitInstanceConfig)
  {
    return getInstance(tkitInstanceConfig).name;
  }

  public static String getAppSecret(InstanceConfig tkitInstanceConfig)
  {
    return getInstance(tkitInstanceConfig).secret;
  }

  // Checked once; later calls return the cached result.
  public static boolean checkInstalled(Context paramContext)
  {
    // Returns before touching the cache, so such calls leave firstCheck unchanged.
    if (RuntimeCheck.isDisabled())
      return false;
    if (firstCheck)
      try
      {
        // Cleared before the lookup so a failed lookup is not repeated on later calls.
        firstCheck = false;
        // Throws NameNotFoundException when the package is absent, which is caught below as not
        // installed.
        paramContext.getPackageManager().getPackageInfo(packageName, 0);
        // An installed package with a different signature also counts as not installed.
        if (EXPECTED_SIGNATURE.equals(PackageInspector.getSignature(paramContext, packageName)))
        {
          installed = true;
          return true;
        }
        installed = false;
        return false;
      }
      catch (PackageManager.NameNotFoundException e)
      {
        installed = false;
        return false;
      }
      catch (Exception e)
      {
        installed = false;
        return false;
      }
    return installed;
  }

  public static AppIdentity getInstance(InstanceConfig tkitInstanceConfig)
  {
    // The unlocked test skips locking once the instance exists; the locked test stops two threads
    // from both constructing it.
    if (instance == null)
      synchronized (AppIdentity.class)
      {
        if (instance == null)
          instance = new AppIdentity(SdkFacade.getContext(), tkitInstanceConfig);
      }
    return instance;
  }

  public static String getChannel(InstanceConfig tkitInstanceConfig)
  {
    return getInstance(tkitInstanceConfig).channel;
  }

  public static String getSdkVersion()
  {
    return sdkVersion;
  }
}
