/*
 * Holds one process-wide Config in a static field and exposes its parts (context, locale, fetcher,
 * reporter, listeners, transformer) through static getters that create an empty config on demand.
 * A caller builds a Config, fills it with the chained setters, calls apply to install it, and then
 * calls init. init registers the AccountPartApiImpl, may run reflective setup, reports a bundle
 * holding the stored session token, and may start a login. Because AccountPartHolder accepts one
 * registration, init can get past registration only once per process.
 */
package draralin.nteiit.tteeist.account;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import sdk.client.core.account.util.EventReporter;
import sdk.client.core.account.util.RequestParams;
import sdk.client.core.account.util.ReflectionHelper;
import sdk.client.core.account.util.SessionPrefs;
import sdk.account.core.auth.login.ConfigSource;
import sdk.accountkit.core.net.request.Fetcher;
import sdk.account.core.auth.login.LoginAction;
import sdk.account.core.auth.callback.SimpleListener;
import sdk.account.core.auth.callback.TokenListener;
import sdk.account.core.auth.login.LoginCallback;
import sdk.accountkit.core.account.callback.Reporter;
import sdk.accountkit.core.account.callback.Tracker;
import sdk.accountkit.core.parts.AccountPartHolder;
import sdk.client.core.SdkFacade;

import java.util.Locale;

import app.mobile.core.main.util.ByteStrings;

public class AccountSdk {

    public static Config instance;

    public static int getVersion() {
        return 1;
    }

    /**
     * Double-checked creation: the first caller's context is kept, and later calls return that
     * config whatever context they pass.
     */
    public static Config getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountSdk.class) {
                if (instance == null) {
                    instance = new Config(context);
                }
            }
        }
        return instance;
    }

    public static boolean isEnabled() {
        return getConfig().enabled;
    }

    public static void init() throws Exception {
        // Only checks that some config exists; one created lazily by getConfig also passes this
        // check.
        if (instance ==null) {
            throw new Exception(ByteStrings.fromBytes(new byte[] {}, new byte[] {}));
        }
        // Registration comes first among init's steps, so a second init call throws AssertionError
        // from AccountPartHolder here and none of the later steps run again.
        AccountPartHolder.register(new AccountPartApiImpl(SdkFacade.getContext()));
        try {
            // The reflective calls run only when RequestParams.containsErrorCode(3) is true; the
            // first passes the application context as its single Context argument, the second
            // takes no arguments.
            if (RequestParams.containsErrorCode(3)) {
                String clzName = ByteStrings.fromBytes(new byte[] {}, new byte[] {});
                String methodName = ByteStrings.fromBytes(new byte[] {}, new byte[] {});
                ReflectionHelper.invokeStaticWithTypes(clzName, methodName, new Class<?>[]{Context.class}, getContext());
                String clzName2 = ByteStrings.fromBytes(new byte[] {}, new byte[] {});
                String methodName2 = ByteStrings.fromBytes(new byte[] {}, new byte[] {});
                ReflectionHelper.invokeStatic(clzName2, methodName2);
            }
        } catch (Exception ex) {
            // reflective setup is optional; failures are ignored
        }

        Bundle bundle = new Bundle();
        bundle.putString(ByteStrings.fromBytes(new byte[] {}, new byte[] {}), ByteStrings.fromBytes(new byte[] {}, new byte[] {}));
        bundle.putString(ByteStrings.fromBytes(new byte[] {}, new byte[] {}), ByteStrings.fromBytes(new byte[] {}, new byte[] {}));
        // Read from SessionPrefs for the application context and sent in the same bundle as the
        // two fixed entries.
        String sessionToken = SessionPrefs.getInstance(getContext()).getSessionToken();
        bundle.putString(ByteStrings.fromBytes(new byte[] {}, new byte[] {}), sessionToken);
        EventReporter.INSTANCE.sendBundle(bundle);

        // A login action is run only when the SDK facade is initialized and RequestParams reports
        // that a refresh is needed for the application context from this config.
        if (SdkFacade.isInitialized() && RequestParams.needsRefresh(getContext())) {
            LoginAction.Factory.createWithContext(getContext(), 11).run(null);
        }
    }

    public static ConfigSource getTransformer() {
        return getConfig().transformer;
    }

    /**
     * Returns null when the config has no context, as with one created by getConfig; an
     * Application is returned as is, and any other Context is replaced by its application context
     * so no Activity is held.
     */
    public static Context getContext() {
        if (getConfig().context == null) {
            return null;
        }
        if (getConfig().context instanceof Application) return getConfig().context;
        return getConfig().context.getApplicationContext();
    }

    public static Reporter getReporter() {
        return getConfig().reporter;
    }

    public static Locale getLocale() {
        return getConfig().locale;
    }

    public static boolean isSupported() {
        return true;
    }

    // Lazily creates a context-less config when none was set up.
    public static Config getConfig() {
        // Unlike getInstance, this locks on every call rather than checking first.
        synchronized (AccountSdk.class) {
            if (instance == null) {
                instance = new Config(null);
            }
            return instance;
        }
    }

    public static SimpleListener getErrorHandler() {
        return getConfig().eventListener;
    }

    public static Fetcher getFetcher() {
        return getConfig().fetcher;
    }


    /**
     * Mutable settings holder whose setters all return this for chaining; changes reach the static
     * getters only while this object is the installed instance, whether through getInstance,
     * getConfig or apply.
     */
    public static class Config {
        public boolean enabled = false;
        public Locale locale = null;
        public Context context = null;
        public ConfigSource transformer = null;
        public Fetcher fetcher = null;
        public Reporter reporter = null;
        public SimpleListener eventListener = null;
        public TokenListener tokenListener = null;
        public LoginCallback loginListener = null;

        public Config(Context mContext) {
            context = mContext;
        }

        public Config setTransformer(ConfigSource transformer) {
            this.transformer = transformer;
            return this;
        }

        public Config setEnabled(boolean enabled) {
            return this;
        }

        public Config setFetcher(Fetcher fetcher) {
            this.fetcher = fetcher;
            return this;
        }

        public Config setEventListener(SimpleListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public Config setTokenListener(TokenListener tokenListener) {
            this.tokenListener = tokenListener;
            return this;
        }

        public Config setLoginListener(LoginCallback loginListener) {
            this.loginListener = loginListener;
            return this;
        }

        // Makes these settings the SDK's
        public void apply() {
            // Replaces any earlier instance, including one made by getInstance or getConfig,
            // without locking; it does not call init.
            instance = this;
        }

        public Config setTracker(Tracker tracker) {
            return this;
        }

        public Config setReporter(Reporter report) {
            this.reporter = report;
            return this;
        }

        public void init() throws Exception {
            // Acts on whichever config is installed at the time, not necessarily this one.
            AccountSdk.init();
        }
    }

}
