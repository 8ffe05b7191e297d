/*
 * Obtains the device OAID through the MSA MdidSdkHelper and, on Huawei devices, also through HMS
 * AdvertisingIdClient, then caches it in a static field. fetch creates at most one OaidFetcher
 * while fetchStarted stays set. Each fetcher posts a 2-second failure timeout on a main-thread
 * handler and initializes the SDK with itself as listener. Whichever of OnSupport, the Huawei
 * thread, the timeout or an immediate error code reaches complete first decides the result,
 * because complete runs the callback only once. fetch's wrapper callback caches a valid OAID
 * through setOaid, getOaid reads that cache and may block briefly, and Reporter records the init
 * code and callback timing.
 */
package sdk.oaid.core.fetch;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import sdk.client.core.SdkFacade;
import sdk.base.core.util.DeviceCheck;
import app.mobile.core.main.util.ByteStrings;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

/**
 * 获取oaid
 */

public class OaidFetcher implements IIdentifierListener {
    public static final String logTag = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String defaultOaid = ByteStrings.decode(new byte[]{}, new byte[]{});

    /**
     * An empty string means no OAID is known yet; it is changed only through setOaid.
     */
    public static String cachedOaid = "";
    /**
     * Counts the getOaid calls that trigger a fetch, and stops at 2.
     */
    public static int retryCount = 0;
    /**
     * Set once under the class lock and never cleared in this class, so only the first fetch call
     * that finds the cache empty creates a fetcher.
     */
    public static boolean fetchStarted = false;

    public Callback callback;
    /**
     * Checked and set under synchronized(this) in complete, so the callback fires only once across
     * the timeout, SDK and Huawei paths.
     */
    public boolean completed = false;
    public long startTime;
    /**
     * Bound to the main looper and carries the timeout; every early-completion path clears it
     * before completing.
     */
    public Handler handler;

    public interface Callback {
        /**
         * 通知oaid获取结果
         *
         * @param isSupported 是否成功
         * @param oaid    oaid
         */
        void onResult(boolean isSupported, String oaid);
    }

    public OaidFetcher(Callback callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static bridge that lets the anonymous Runnables reach complete on a given fetcher.
     */
    public static void notifyResult(OaidFetcher fetcher, boolean isSupported, String oaid) {
        fetcher.complete(isSupported, oaid);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static Handler getHandler(OaidFetcher oaidFetcher) {
        return oaidFetcher.handler;
    }

    /**
     * 获取oaid
     * 
     * <b>尚未获取到时会发起获取并最多阻塞200ms（最多两次）</b>
     */
    public static String getOaid() {
        // Below API 26 this returns "" without fetching and without touching retryCount.
        if (Build.VERSION.SDK_INT < 26) {
            return "";
        }
        if (!isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        // Example: the first call with an empty cache sets retryCount to 1, calls fetch and waits
        // up to 200 ms, and the second call does the same with retryCount at 2. The third and
        // later calls return cachedOaid at once, even if it is still "", so the total blocking is
        // bounded at about 400 ms.
        if (retryCount < 2) {
            retryCount++;
            fetch(null);
            if (isEmpty(cachedOaid)) {
                synchronized (OaidFetcher.class) {
                    try {
                        // wait releases the class monitor while it sleeps, and
                        // InterruptedException is swallowed so the method still returns whatever
                        // is cached.
                        OaidFetcher.class.wait(200);
                    } catch (InterruptedException ignore) {

                    }
                }
            }
        }
        return cachedOaid;
    }
    /**
     * 异步获取oaid
     */
    public static void fetch(final Callback listener) {
        // A cache hit answers the listener at once, on the caller's thread, with true.
        if (!isEmpty(cachedOaid)) {
            if (listener != null) {
                listener.onResult(true, cachedOaid);
            }
            return;
        }
        synchronized (OaidFetcher.class) {
            // A later caller does not join the pending fetch: it gets false with the current cache
            // right away and never hears the eventual result.
            if (fetchStarted) {
                if (listener != null) {
                    listener.onResult(false, cachedOaid);
                }
                return;
            }
            fetchStarted = true;
        }
        
        OaidFetcher fetcher = new OaidFetcher(new Callback() {
            @Override
            public void onResult(boolean isSupported, String oaid) {
                boolean validOaid;
                // Only a supported, non-empty OAID is cached, and any other outcome resets the
                // cache to "". The listener still receives the raw isSupported and oaid values.
                if (isSupported) {
                    try {
                        validOaid = !TextUtils.isEmpty(oaid);
                    } catch (Throwable t) {
                        validOaid = false;
                    }
                } else {
                    validOaid = false;
                }
                setOaid(validOaid ? oaid : "");
                Callback callback = listener;
                if (callback != null) {
                    callback.onResult(isSupported, oaid);
                }
            }
        });
        // Runs on the caller's thread; start may complete synchronously on the immediate-failure
        // path.
        fetcher.start();
    }

    public static String setOaid(String str) {
        cachedOaid = str;
        return str;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // Clears the pending timeout so it cannot later report failure; complete's flag would also
        // discard a duplicate.
        handler.removeCallbacksAndMessages(null);
        String oaid;
        boolean result;
        // There are three outcomes. Unsupported gives false with defaultOaid. Supported with a
        // supplier gives true with the supplier's OAID, even if it is empty, in which case fetch's
        // wrapper caches "". A null supplier or a throwing getOAID gives false with "".
        if (!isSupport) {
            oaid = defaultOaid;
            result = false;
        } else if (_supplier != null) {
            try {
                oaid = _supplier.getOAID();
                result = true;
            } catch (Exception e) {
                result = false;
                oaid = "";
            }
        } else {
            oaid = "";
            result = false;
        }
        // Reports the support flag and the milliseconds elapsed since startTime was recorded in
        // start.
        Reporter.report(ByteStrings.decode(new byte[]{}, new byte[]{}), String.valueOf(isSupport),
                String.valueOf(SystemClock.elapsedRealtime() - this.startTime));
        complete(result, oaid);
    }

    public final void start() {
        // 2秒内没有结果则以失败结束
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyResult(OaidFetcher.this, false,
                        ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        }, (long) 2000);
        // Preset so that if InitSdk throws, errorCode keeps this value, which falls in the
        // immediate-failure set below.
        int errorCode = 1008610;
        boolean needAppInvoke = false;
        try {
            errorCode = MdidSdkHelper.InitSdk(SdkFacade.getContext(), false, this);
            // Sits in the same try as InitSdk, so if InitSdk throws, the Huawei query is skipped
            // as well.
            queryAdvertisingId();
        } catch (Throwable ignore) {

        }
        // 以下返回码不再等待回调，直接以失败结束
        if (!(errorCode == 1008610 || errorCode == 1008612 || errorCode == 1008611 || errorCode == 1008613)) {
            // needAppInvoke stays false for codes 1008610 through 1008613 and for 1008615, which
            // also logs. Any other code leaves the fetcher waiting for an asynchronous result or
            // the timeout.
            if (errorCode != 1008615) {
                needAppInvoke = true;
            } else {
                Log.e(logTag, ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Recorded after InitSdk returns; OnSupport subtracts it to get the duration it reports.
        this.startTime = SystemClock.elapsedRealtime();
        Reporter.report(
                ByteStrings.decode(new byte[]{}, new byte[]{}),
                String.valueOf(errorCode));
        // The immediate-failure path cancels the timeout and completes with defaultOaid. If the
        // Huawei thread or OnSupport has already completed, complete ignores this call.
        if (!needAppInvoke) {
            this.handler.removeCallbacksAndMessages(null);
            complete(false, defaultOaid);
        }
    }

    public final void queryAdvertisingId() {
        // On Huawei devices HMS is queried on a new thread. A non-null info cancels the timeout
        // and completes with true and info.getId(), racing the MSA callback. Exceptions or a null
        // info leave the other paths to finish the fetch.
        if (DeviceCheck.isHuawei()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info info =AdvertisingIdClient.getAdvertisingIdInfo(SdkFacade.getContext());
                        if(info != null) {
                            getHandler(OaidFetcher.this).removeCallbacksAndMessages(null);
                            OaidFetcher.notifyResult(OaidFetcher.this, true, info.getId());
                        }
                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }

    public final void complete(boolean success, String oaid) {

        // Only the flag check-and-set runs under the lock and the callback runs outside it. A
        // second caller from another path returns without invoking the callback.
        synchronized (this) {
            if (this.completed) {
                return;
            }
            this.completed = true;
        }
        this.callback.onResult(success, oaid);
    }
}
