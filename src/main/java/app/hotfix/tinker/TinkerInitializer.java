/*
 * Sets up Tinker hot patching and loads native libraries through it. install runs the full setup
 * once, guarded by installed, then publishes the AppHolder instance through ServiceHolder. prepare
 * repeats only the bootstrap preparation and core init. checkStatus schedules a PatchLoadTask once
 * the SDK reports it is initialized. loadNativeLibrary needs the ApplicationLike stored by install
 * and otherwise falls back to System.loadLibrary.
 */
package app.hotfix.tinker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import sdk.client.core.SdkFacade;
import app.base.runtime.callback.CallbackRegistry;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.concurrent.atomic.AtomicBoolean;

import hotpatch.AppHolder;
import hotpatch.Bootstrap;
import hotpatch.ConfigHolder;
import hotpatch.LayoutRes;
import hotpatch.PatchFactory;
import hotpatch.PatchLoadTask;
import hotpatch.TinkerCore;

import org.tinker.AppTinkerResult;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import app.mobile.core.main.util.ByteStrings;

public class TinkerInitializer {
    public static AtomicBoolean installed = new AtomicBoolean(false);
    public static AtomicBoolean loadChecked = new AtomicBoolean(false);

    /**
     * init tinker and its service instances once
     */
    public static void install(ApplicationLike applicationLike) {
        // avoid multi install
        if (!installed.compareAndSet(false, true)) {
            return;
        }
        TinkerCore.initTinker(applicationLike.getApplication(), applicationLike.getTinkerResultIntent());
        AppHolder app = AppHolder.Holder.INSTANCE;
        if (app == null) {
            throw new NullPointerException();
        }
        Context context = SdkFacade.getContext();
        // Kept so loadNativeLibrary can find the ApplicationLike when it looks up patched
        // libraries.
        app.applicationLike = applicationLike;
        UpgradePatchRetry.getInstance(context).setRetryEnable(true);
        TinkerInstaller.install(applicationLike, new PatchFactory(context),
                new ConfigHolder(context),
                new DefaultPatchListener(context),
                AppTinkerResult.class, new UpgradePatch());
        CallbackRegistry.register(new LayoutRes(app));
        Bootstrap.start();

        app.handler.sendEmptyMessage(1);
        // Published last, so ServiceHolder hands out the instance only after the setup above has
        // run.
        ServiceHolder.setServiceInstance(app);
    }

    /**
     * No guard flag here, so each call repeats the preparation and core init; it throws
     * NullPointerException when no AppHolder instance exists.
     */
    public static void prepare(final ApplicationLike applicationLike) {
        if (AppHolder.Holder.INSTANCE == null) {
            throw new NullPointerException();
        }
        Bootstrap.prepare();
        TinkerCore.initTinker(applicationLike.getApplication(), applicationLike.getTinkerResultIntent());
    }

    /**
     * runs the load task once, only when the runtime is initialized
     */
    public static void checkStatus() {
        // The compareAndSet runs only when the SDK is initialized, so calls made earlier leave the
        // flag false and a later call can still schedule the task.
        if (SdkFacade.isInitialized() && loadChecked.compareAndSet(false, true)) {
            if (AppHolder.Holder.INSTANCE == null) {
                throw new NullPointerException();
            }
            SdkFacade.schedule(new PatchLoadTask(), ByteStrings.text(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * tries to load the library from the tinker patch for each supported ABI,
     * falling back to System.loadLibrary
     */
    public static void loadNativeLibrary(String name) {
        final ApplicationLike like = AppHolder.Holder.INSTANCE.applicationLike;
        if (like != null) {
            String[] abiArray;
            // SUPPORTED_ABIS exists from API 21; older devices give only the primary and secondary
            // ABI fields, and an empty one is skipped below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                abiArray = Build.SUPPORTED_ABIS;
            } else {
                abiArray = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
            }
            if (abiArray != null) {
                for (String abi : abiArray) {
                    if (TextUtils.isEmpty(abi)) {
                        continue;
                    }
                    // Each ABI is appended to a prefix from ByteStrings; the first ABI, in the
                    // device's order of preference, whose patched library loads ends the method.
                    if (TinkerApplicationHelper.loadLibraryFromTinker(like, ByteStrings.text(new byte[]{}, new byte[]{}) + abi, name)) {
                        return;
                    }
                }
            }
        }

        // Reached when no ApplicationLike is stored or no ABI gave a patched library, so the
        // packaged library is loaded.
        System.loadLibrary(name);
    }

    public static boolean isLoadChecked() {
        return loadChecked.get();
    }

    public static boolean isInstalled() {
        return installed.get();
    }

}
