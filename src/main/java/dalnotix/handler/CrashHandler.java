/*
 * Installs a process-wide uncaught exception handler. The handler builds crash reports, lets
 * pluggable collectors add data or veto handling, and passes each report to a recovery service or
 * an upload activity before the process is killed. install runs once on the main thread and does
 * four things: it records start times, sets this instance as the default handler (behind a filter
 * when one is configured), creates the dispatcher, and posts startup work. On a crash,
 * uncaughtException calls intercept, which times the crash against the previous one, counts it,
 * runs the interceptors and may send a report. The result of intercept decides whether and when
 * the process is killed. The static fields link the static entry points to the single instance.
 */
package dalnotix.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import hera.store.CacheStore;
import hera.store.CrashFiles;
import hera.util.DeviceInfoUtils;
import hera.util.DeviceInfoUtils.ReportType;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import crashreport.config.CrashConfig;
import crashreport.core.start.ReportConfig;
import sii.enSttlcpf.CrashReport;
import crashreport.core.CrashContext;
import crashreport.handler.ExceptionHandlers;
import app.mobile.core.main.util.ByteStrings;
import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import org.hera.crash.BaseCollector;
import org.hera.crash.BaseCollector.InterceptorResult;
import org.hera.crash.HeraCrashConfig;
import tasks.Task;
import tasks.TaskCallback;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Delay in milliseconds before the dispatcher retries after a background (ASYNC) report from
     * reportException.
     */
    private static final long ASYNC_REPORT_DELAY = 20 * 1000; // 20s.
    /**
     * A crash that comes at most 10,000 ms after the previously saved crash time counts as a
     * repeat in intercept.
     */
    private static final long PROCESS_START_SUBTRACT_LIMIT = 10 * 1000;

    /**
     * The one instance, set by install. Every static entry point checks it for null, so calls made
     * before install do nothing.
     */
    public static CrashHandler sInstance;
    /**
     * Set before the instance is built, so a second install call returns early even if the first
     * call's initialize threw.
     */
    public static boolean sInstalled;

    /**
     * Taken from the config when the instance is built. createReport, runInterceptors and
     * notifyCollectorsSaved each call every collector inside its own try, so one failing collector
     * does not stop the others.
     */
    public List<BaseCollector> mCollectors;

    /**
     * The default handler as it was before initialize replaced it. intercept forwards repeated
     * crashes to it unless it is itself a CrashHandler.
     */
    public Thread.UncaughtExceptionHandler mDefaultHandler;
    public final Context mContext;
    public CrashConfig mConfig;
    public CrashDispatcher mDispatcher;
    /**
     * Counts crashes in this process that got past the interceptors as SKIP-free. intercept
     * compares it with 1 to treat the first repeated crash differently from later ones.
     */
    public int mCrashCount = 0;

    /**
     * Stays at -1 until initialize runs.
     */
    public static long sStartWallTime = -1; // 进程开始的时间。秒。
    public static long sLaunchUptime = -1; // 进程开始的uptime。秒。

    /**
     * Result of the tracked-value update at startup. When false, a retry is scheduled after 5 s.
     * When true, the 30-second cleanup task also clears all storage.
     */
    public static boolean sReportSent = false;

    public CrashHandler(Context context, CrashConfig config) {
        mContext = context;
        mConfig = config;

        mCollectors = config.getCollectors();
    }

    /**
     * Builds the parcelable report that goes into an intent. Entries are collected per report
     * type, and the version code becomes a string (42 gives "42").
     */
    public static CrashReport createReportData(ReportType type, CacheStore cacheStore, CrashConfig config) {
        CrashReport data = new CrashReport();
        data.entries = DeviceInfoUtils.collectEntries(config.getReportFiles(), type);
        data.extras = cacheStore;
        data.versionName = config.getVersionName();
        data.versionCode = String.valueOf(config.getVersionCode());
        data.appName = config.getAppName();
        data.timestamp = config.getTimestamp();
        data.buildInfo = HeraCrashConfig.getBuildInfo(config);
        data.threadName = HeraCrashConfig.getThreadName(config);
        data.processName = DeviceInfoUtils.getProcessName();
        return data;
    }

    public static void install(CrashConfig config) {
        // 只在主线程安装一次。
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (sInstalled == true) {
            return;
        }
        // The flag is set only after the main-thread check. A call from another thread therefore
        // leaves it false, and a later main-thread call can still install.
        sInstalled = true;
        sInstance = new CrashHandler(config.getApplication(), config);
        sInstance.initialize();
    }

    /** Installs the handler with the app's default report configuration, unless it is installed. */
    public static void startDefault() {
        if (!sInstalled) {
            // Going through installUnlessIgnored keeps the ignored process uninstalled, with
            // sInstalled still false.
            installUnlessIgnored(new ReportConfig());
        }
    }

    /** Once the app shows a screen again, sends the reports that wait. */
    public static void resume() {
        CrashHandler instance = sInstance;
        // Starts a dispatcher retry with zero delay, but only after install and only when pending
        // report files exist.
        if (instance != null && !CrashFiles.listPendingFiles(instance.mContext).isEmpty()) {
            instance.mDispatcher.scheduleRetry(0);
        }
    }

    /** Wraps the default handler that was set since the install (see wrapDefaultHandler). */
    public static void enable() {
        wrapDefaultHandler();
    }

    public static void installUnlessIgnored(CrashConfig config) {
        // The process named by the config's process name, or the current process when that name is
        // null, is never installed.
        if (isIgnoredProcess(config.getProcessName())) {
            return;
        }
        install(config);
    }

    public static boolean isIgnoredProcess(String processName) {
        // A null name falls back to the current process name. An empty name never counts as
        // ignored.
        if (processName == null) {
            processName = DeviceInfoUtils.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        byte[] bytes = {};
        byte[] mask = {};
        String ignoredProcess = ByteStrings.decode(bytes, mask);
        // Exact, case-sensitive comparison between the decoded name and the process name.
        if (ignoredProcess.equals(processName)) {
            return true;
        }
        return false;
    }

    /**
     * 取得默认的crash handler，并且wrap成我们的。
     */
    public static void wrapDefaultHandler() {
        // Needs both a default handler and an installed instance with a config. Without an
        // instance, this throws an AssertionError outside the ignored process and only logs inside
        // it.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler == null) {
            Log.w(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
            return;
        }
        CrashHandler instance = sInstance;
        if (instance == null || instance.mConfig == null) {
            Log.w(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (!isIgnoredProcess(null)) {
                throw new AssertionError(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CrashConfig config = instance.mConfig;
        String defHandlerClass = defaultHandler.getClass()
                .getName();
        // Both branches wrap the current default with the config; they differ only in what they
        // log.
        if (defHandlerClass.contains(
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}))) {
            byte[] bytes2 = {1, -27, 27, -31, 71, -16, 27, -17, 10, -27, 26, -13};
            byte[] mask2 = {};
            Log.w(ByteStrings.decode(bytes2, mask2), ByteStrings.decode(new byte[]{}, new byte[]{}) + defHandlerClass);
            defaultHandler = ExceptionHandlers.wrapWithConfig(defaultHandler, config);
        } else {
            byte[] bytes3 = {-88, 9, -78, 13, -18, 28, -78, 3, -93, 9, -77, 31};
            byte[] mask3 = {};
            Log.w(ByteStrings.decode(bytes3, mask3), ByteStrings.decode(new byte[]{}, new byte[]{}) + defHandlerClass);
            defaultHandler = ExceptionHandlers.wrapWithConfig(defaultHandler, config);
        }

        // Installs the wrapper as the default, so it sees later crashes before the handler it
        // wraps.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    public static void reportThrowable(Throwable throwable) {
        CrashHandler instance = sInstance;
        if (instance != null) {
            instance.reportException(throwable);
        }
    }

    public final void reportException(final Throwable throwable) {
        // Throwables whose class name starts with the decoded prefix are reported at once on the
        // calling thread as FATAL. Any other throwable is reported only while CrashContext is
        // enabled, on a background task, as ASYNC with no thread, followed by a dispatcher retry
        // after 20 s.
        if (throwable.getClass().getName().startsWith(
                ByteStrings.decode(new byte[]{}, new byte[]{})
        )) {
            CacheStore store = createReport(Thread.currentThread(), throwable);
            sendReport(store, ReportType.FATAL);
        } else if (CrashContext.isEnabled(mContext) == false) {
            return;
        } else {
            Task.submit(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    CacheStore store = createReport(null, throwable);
                    sendReport(store, ReportType.ASYNC);
                    mDispatcher.scheduleRetry(ASYNC_REPORT_DELAY);
                    return null;
                }
            });
        }
    }

    /**
     * 启动初始化操作。
     */
    public final void initialize() {

        // Stored as whole seconds: an uptime of 12,345 ms becomes 12.
        sStartWallTime = System.currentTimeMillis() / 1000;
        sLaunchUptime = SystemClock.uptimeMillis() / 1000;

        // Read before this instance is set as the default, so mDefaultHandler holds the earlier
        // handler and not this one.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.UncaughtExceptionHandler target = this;
        if (mConfig.isFilterEnabled()) {
            // With filtering on, the filter wrapper becomes the default handler in front of this
            // one.
            target = ExceptionHandlers.wrapWithFilter(target, mConfig.getFilter());
        }
        Thread.setDefaultUncaughtExceptionHandler(target);

        // mDispatcher stays null until this line runs, even though the handler is already
        // installed.
        mDispatcher = new CrashDispatcher(mContext, mConfig);

        // Posted to the main looper, so this startup work runs after install has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int versionCode = getConfig(CrashHandler.this).getVersionCode();
                sReportSent = CrashContext.updateValueTracked(getContext(CrashHandler.this),
                        getConfig(CrashHandler.this).getTimestamp(), versionCode);
                // false: ask the dispatcher to retry after 5,000 ms. true: record the current time
                // as the last time.
                if (sReportSent == false) {
                    getDispatcher(CrashHandler.this).scheduleRetry(5000L);
                } else {
                    CrashContext.setLastTime(getContext(CrashHandler.this), System.currentTimeMillis());
                }

                // The module is loaded on a background task, not on the main thread.
                Task.submit(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        invokeLoadModule(sInstance);
                        return null;
                    }
                });

                // Thirty seconds later the cache directories are always cleared, and all storage
                // is cleared only when sReportSent is true. Any error here is swallowed.
                Task.after(TimeUnit.SECONDS.toMillis(30))
                        .then(new TaskCallback<Void>() {
                            @Override
                            public Void run(Task<Void> task) {
                                try {
                                    StorageUtils.clearCacheDirs(getContext(CrashHandler.this));
                                    if (sReportSent) {
                                        StorageUtils.clearAllStorage(getContext(CrashHandler.this));
                                    }
                                } catch (Throwable throwable) {
                                    // ignored.
                                }
                                return null;
                            }
                        });
            }
        });
    }

    /**
     * Copies report data into a directory under the app dir that has the same name as the store's
     * directory. It stops without writing if that directory cannot be created, and each of the two
     * writes fails on its own without affecting the other.
     */
    public final void copyReportFiles(CacheStore cacheStore) {
        // copy掉原始数据。
        try {
            String name = cacheStore.getDirectory()
                    .getName();
            File targetDirectory = new File(StorageUtils.getAppDir(mContext, true), name);
            if (!targetDirectory.exists()) {
                boolean ret = targetDirectory.mkdir();
                if (!ret) { // 失败了。
                    return;
                }
            }
            try {
                byte[] buffer = cacheStore.getMemoryStore()
                        .getFile(ByteStrings.decode(new byte[]{}, new byte[]{}));
                // This file is written only when the memory store holds it.
                if (buffer != null) {
                    File toFile = new File(targetDirectory, ByteStrings.decode(new byte[]{}, new byte[]{}));
                    DeviceInfoUtils.writeFile(buffer, toFile);
                }
            } catch (Throwable throwable) {
                // ignored;
            }

            try {
                // The cast to MemoryStoreImpl sits inside the try, so any store of another type
                // skips this write.
                byte[] buffer = ((CacheStore.MemoryStoreImpl) cacheStore.getMemoryStore())
                        .serializeValues();
                File toFile = new File(targetDirectory, ByteStrings.decode(new byte[]{}, new byte[]{}));
                DeviceInfoUtils.writeFile(buffer, toFile);
            } catch (Throwable throwable) {
                // ignored
            }

        } catch (Throwable e) {
            // ignored;
        }
    }

    /**
     * 记录本进程连续崩溃的次数，并上报统计事件。
     *
     * @param timeDiffMillis 和上一次的时间差。毫秒。
     */
    public void recordCrash(long timeDiffMillis, boolean mayAsyncRelated) {
        // Keeps a per-process count of consecutive repeated crashes: a repeat adds one, anything
        // else resets it to 0.
        String processName = DeviceInfoUtils.getProcessName();

        String keyProcess = ByteStrings.decode(new byte[]{}, new byte[]{}) +
                (processName);
        int times = CrashContext.getTrackedValue(mContext, keyProcess, 0);
        if (mayAsyncRelated) {
            times++;
        } else {
            times = 0;
        }
        CrashContext.setValue(mContext, keyProcess, times);

        // Counts 0 through 10 send the event, so the eleventh consecutive repeat (count 11) and
        // later ones send nothing.
        if (times <= 10) { // 防止多次发送。
            try {
                Bundle bundle = new Bundle();
                bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), processName);
                bundle.putLong(ByteStrings.decode(new byte[]{}, new byte[]{}), timeDiffMillis);
                EventSender.send(67301749, bundle);
            } catch (Throwable e) {
                // ignored.
            }
        }
    }

    public InterceptorResult intercept(Thread thread, Throwable throwable) {
        boolean isAsync = false;
        long now = System.currentTimeMillis();
        // The previous crash time is read before the current time is saved. On the very first
        // crash last is 0, so the difference is huge and the crash is not a repeat.
        long last = CrashContext.getLong(mContext, ByteStrings.decode(new byte[]{}, new byte[]{}),
                0);
        CrashContext.saveTime(mContext, now);
        long timeDiff = now - last;
        // Example: a crash 5,000 ms after the previous one makes isAsync true, and one 15,000 ms
        // after does not.
        if (timeDiff <= PROCESS_START_SUBTRACT_LIMIT) {
            isAsync = true;
        }

        // Runs before the interceptors, so even a crash they SKIP is counted and timed.
        recordCrash(timeDiff, isAsync);

        // SKIP returns before mCrashCount changes, so uncaughtException then returns without
        // killing the process.
        InterceptorResult result = runInterceptors(thread, throwable);
        if (result == InterceptorResult.SKIP) {
            return InterceptorResult.SKIP;
        }

        mCrashCount++;

        // A first or well-spaced crash is reported as HANDLED, copied and announced to the
        // collectors. CONTINUE then leads uncaughtException to wait 3 s and kill the process.
        if (throwable != null && isAsync == false) {
            CacheStore store = createReport(thread, throwable);
            sendReport(store, ReportType.HANDLED);

            copyReportFiles(store);
            notifyCollectorsSaved();

            return InterceptorResult.CONTINUE;
        }

        // The first repeated crash in this process returns EXIT, and the process is killed at once
        // without forwarding.
        if (mCrashCount == 1) { // 本次不抛向下一个handler
            return InterceptorResult.EXIT;
        }

        // A later repeated crash goes to the earlier handler, and SKIP tells uncaughtException not
        // to kill the process itself.
        if (mDefaultHandler != null && !(mDefaultHandler instanceof CrashHandler)) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }

        return InterceptorResult.SKIP;
    }

    /**
     * Every collector is asked, even after one has returned EXIT or SKIP. A collector that throws
     * counts as CONTINUE. Any EXIT kills the process here before SKIP is looked at, and any SKIP
     * wins over CONTINUE.
     */
    public final InterceptorResult runInterceptors(Thread thread, Throwable throwable) {
        InterceptorResult ret = InterceptorResult.CONTINUE;

        boolean exitRequested = false;
        boolean skipRequested = false;

        for (BaseCollector collector : mCollectors) {
            InterceptorResult result = InterceptorResult.CONTINUE;
            try {
                result = collector.intercept(thread, throwable);
            } catch (Throwable t) {
                // ignored;
            }
            switch (result) {
                case CONTINUE:
                    break;
                case EXIT:
                    exitRequested = true;
                    break;
                case SKIP:
                    skipRequested = true;
                    break;
            }
        }

        if (exitRequested == true) {
            Process.killProcess(Process.myPid());
        }

        if (skipRequested == true) {
            ret = InterceptorResult.SKIP;
        } else {
            ret = InterceptorResult.CONTINUE;
        }

        return ret;
    }

    /**
     * Called only on the HANDLED path, after the report has been sent and its files copied.
     */
    public final void notifyCollectorsSaved() {
        for (BaseCollector collector : mCollectors) {
            try {
                collector.onReportSaved();
            } catch (Throwable throwable) {
                // Ignored.
            }
        }
    }

    /**
     * The thread is null on the background report path. Each collector adds to the same store in
     * list order.
     */
    public CacheStore createReport(Thread thread, Throwable throwable) {
        // 创建报告数据。
        CacheStore data = CrashReportFactory.create(mContext, throwable);

        // 让注入的collector收集信息。
        for (BaseCollector collector : mCollectors) {
            try {
                collector.collect(data, thread, throwable);
            } catch (Throwable t) {
                // ignored
            }
        }

        return data;
    }

    public final void sendReport(CacheStore data, ReportType type) {
        // With a silent config and a report that is not ASYNC, the upload activity is started with
        // NEW_TASK. Otherwise the recovery service is started.
        if (mConfig.isSilent() && type != ReportType.ASYNC) {
            Intent intent = new Intent(mContext, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // pack 数据。
            putReport(intent, type, data, mConfig);

            try {
                mContext.startActivity(intent);
            } catch (Throwable throwable) {
                // If the start fails, this returns before markRecoveryTime, so no recovery time is
                // recorded.
                return;
            }
        } else {
            Intent intent = new Intent(mContext, CrashRecoveryService.class);
            putReport(intent, type, data, mConfig);
            try {
                mContext.startService(intent);
            } catch (Throwable t) {
                return; // 直接跳过。
            }
        }

        // Reached only after the activity or service started without throwing.
        try {
            mDispatcher.markRecoveryTime();
        } catch (Throwable t) {
            // ignored.
        }
    }

    public static void putReport(Intent intent, ReportType type, CacheStore data, CrashConfig config) {
        // Builds the report from the store and config and stores it as an intent extra.
        CrashReport report = createReportData(type, data, config);
        intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), report);

        // 把intent写入parcel一次，结果不使用。
        Parcel parcel = Parcel.obtain();
        // putReport is called outside the try blocks in sendReport, so an exception while
        // parceling leaves sendReport.
        intent.writeToParcel(parcel, 0);
        parcel.dataSize();
    }

    public final void loadModule() {
        try {
            // Calls the named method reflectively with the context, the library dir path and the
            // process name. A missing class is ignored quietly. Any other error, including one
            // thrown by the method, goes to handleLoadError.
            Class<?> clazz = Class.forName(ByteStrings.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(ByteStrings.decode(new byte[]{}, new byte[]{}), Context.class, String.class, String.class);
            // The Class object passed as the receiver is ignored when the method is static.
            method.invoke(clazz, mContext, StorageUtils.getLibraryDir(mContext)
                    .getAbsolutePath(), DeviceInfoUtils.getProcessName());
        } catch (ClassNotFoundException ignored) {
            // Ignored.
        } catch (Throwable error) {
            handleLoadError(error);
        }
    }

    public static void handleLoadError(Throwable error) {

    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));

        // Logs the thread id with the throwable when a thread is known. Otherwise it logs a fixed
        // message.
        if (thread != null) {
            byte[] bytesThread = {-2, 88, -28, 92, -72, 77, -28, 82, -11, 88, -27, 78};
            byte[] maskThread = {};
            String threadTag = ByteStrings.decode(bytesThread, maskThread);
            String threadPrefix = ByteStrings.decode(new byte[]{}, new byte[]{});
            Log.e(threadTag, threadPrefix + thread.getId(), throwable);
        } else {
            byte[] bytesNoThread = {-73, 63, -83, 59, -15, 42, -83, 53, -68, 63, -84, 41};
            byte[] maskNoThread = {};
            String noThreadTag = ByteStrings.decode(bytesNoThread, maskNoThread);
            String noThreadMessage = ByteStrings.decode(new byte[]{}, new byte[]{});
            Log.e(noThreadTag, noThreadMessage, throwable);
        }

        // Starts as EXIT, so if intercept throws, the process is still killed at once.
        InterceptorResult result = InterceptorResult.EXIT;

        try {
            result = intercept(thread, throwable);
        } catch (Throwable t) {
            // 其他造成的exception。
            if (mConfig.isEnabled()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}),
                            ByteStrings.decode(new byte[]{}, new byte[]{}));

                    bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getProcessName());

                    bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}),
                            t.getClass()
                                    .getName());
                    EventSender.send(67247477, bundle);
                } catch (Throwable e) {
                    // ignored.
                }
            }
        }

        Log.e(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        // EXIT kills at once, CONTINUE sleeps 3,000 ms and then kills, and SKIP returns and leaves
        // the process alive.
        switch (result) {
            case EXIT:
                break;
            case CONTINUE:
                try {
                    Thread.sleep(3 * 1000);
                } catch (Throwable t) {

                }
                break;
            default:
                return;
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * Static accessors that the anonymous callbacks in initialize use to reach instance fields.
     * None of them checks its argument for null.
     */
    public static CrashDispatcher getDispatcher(CrashHandler instance) {
        return instance.mDispatcher;
    }

    public static CrashConfig getConfig(CrashHandler instance) {
        return instance.mConfig;
    }

    public static Context getContext(CrashHandler instance) {
        return instance.mContext;
    }

    /**
     * initialize passes sInstance here, so the module is loaded for the installed instance.
     */
    public static void invokeLoadModule(CrashHandler instance) {
        instance.loadModule();
    }

    public static void sendReportFor(CrashHandler instance, CacheStore cacheStore, ReportType type) {
        instance.sendReport(cacheStore, type);
    }


}
