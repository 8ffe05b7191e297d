package app.hotfix.tinker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.base.runtime.AppRuntime;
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

import stc.Snm.tota.tota.ioadisnf.otioiltd_2;
import stc.Snm.tota.tota.oinot.ioadisnf_2;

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
        Context context = AppRuntime.getContext();
        app.applicationLike = applicationLike;
        stc.Snm.tota.tota.otioiltd.Siia.Siia(context).otioiltd(true);
        ioadisnf_2.tteeist(applicationLike, new PatchFactory(context),
                new ConfigHolder(context),
                new stc.Snm.tota.tota.Siia.tteeist(context),
                AppTinkerResult.class, new otioiltd_2());
        CallbackRegistry.register(new LayoutRes(app));
        Bootstrap.start();

        app.handler.sendEmptyMessage(1);
        ServiceHolder.setServiceInstance(app);
    }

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
        if (!loadChecked.compareAndSet(false, true)) {
            return;
        }
        if (AppRuntime.isInitialized()) {
            if (AppHolder.Holder.INSTANCE == null) {
                throw new NullPointerException();
            }
            AppRuntime.schedule(new PatchLoadTask(), ByteStrings.text(new byte[]{}, new byte[]{}));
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
                    if (stc.Snm.tota.tota.oinot.Siia.enSttlcpf(like, ByteStrings.text(new byte[]{}, new byte[]{}) + abi, name)) {
                        return;
                    }
                }
            }
        }

        System.loadLibrary(name);
    }

    public static boolean isLoadChecked() {
        return loadChecked.get();
    }

    public static boolean isInstalled() {
        return installed.get();
    }

}
