/*
 * Fetches strategies periodically while the cloud feature is enabled. It gathers strategy names,
 * drops those whose stored DeviceInfo is still within its TTL, and requests the rest in one batch.
 * Names with no stored entry are always sent, and a forced request skips the stored-entry check.
 * On success, every sent entry is stamped with the current time and saved, the run timestamp is
 * recorded and an event is logged. Otherwise TaskStats receives -2 for a rejected response or -1
 * for an exception, except when the request was cancelled.
 */
package sdk.tasks.periodic.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import sdk.client.core.SdkFacade;
import draralin.Snm.ApiResult;
import draralin.Snm.ResultCallback;
import draralin.Snm.Call;
import sdk.cloud.core.control.CloudController;
import sdk.tasks.periodic.base.PeriodicTask;

import service.ConfigStore;
import service.DeviceInfo;
import service.DeviceInfoRepository;
import service.Prefs;
import service.ServerUrls;
import service.StrategyParser;
import service.StrategyRequest;
import service.TaskStats;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.text.StringsKt;

import app.mobile.core.main.util.ByteStrings;

import org.cloud.library.AbstractCloudConfig;
import org.zeus.ZeusRequestCancelledException;

@SuppressLint("LongLogTag")
public final class StrategyTask extends PeriodicTask {

    public StrategyTask(Context context) {
        super(context);
    }

    public String tag = ByteStrings.decode(new byte[]{}, new byte[]{});

    public static final void clearRunning(StrategyTask task) {
        task.running = false;
    }

    public static final void saveTimestamp(StrategyTask task) {
        task.recordTimestamp();
    }

    @Override
    public final boolean isEnabled() {
        return CloudController.isFeatureEnabled();
    }

    @Override
    public final void resetTimestamp() {
        // Clearing the stored DeviceInfo along with the timestamp means the next unforced run
        // finds no cached entries and requests every strategy name.
        super.resetTimestamp();

        DeviceInfoRepository repository = DeviceInfoRepository.INSTANCE;
        repository.clear();
    }

    @Override
    public final String getKey() {
        return tag;
    }

    @Override
    public final long getIntervalMs() { // 10分钟
        Prefs sp = Prefs.INSTANCE;
        // The value is read from preferences on each call, so a stored value takes effect at the
        // next isDue check.
        return sp.getLong(getContext(), ByteStrings.decode(new byte[]{}, new byte[]{}), 10 * 60 * 1000L);
    }

    @Override
    public final String getServerUrl() {
        // The same fallback order as the query task applies, using the strategy URL, its
        // ConfigStore key and the strategy fallback URLs.
        AbstractCloudConfig cloudConfig = CloudController.getConfig();
        if (cloudConfig != null) {
            String url = cloudConfig.getStrategyUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }

        String url = ConfigStore.getString(ByteStrings.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        if (cloudConfig != null) {
            url = cloudConfig.getStrategyFallbackUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }

        if (SdkFacade.useAlternateUrls()) {
            ServerUrls.TabSelectListener urls = ServerUrls.TabSelectListener.INSTANCE;
            return ServerUrls.TabSelectListener.getStrategyUrl();
        }

        ServerUrls.TabSelectListener urls = ServerUrls.TabSelectListener.INSTANCE;
        return ServerUrls.TabSelectListener.getStrategyFallbackUrl();
    }

    @Override
    public final void run(PeriodicTask.Params param) {
        // The feature flag is checked again here, and running is cleared so that isDue can allow a
        // later attempt.
        if (!CloudController.isFeatureEnabled()) {
            running = false;
            return;
        }

        Context context = getContext();
        // When force is set, the stored-entry filter below is skipped, so every name is sent
        // regardless of its stored validity.
        boolean forceActivate = param.request.force;
        List<DeviceInfo> deviceInfoList = new ArrayList<>();
        HashSet<String> strategyNamesSet;
        // A recently updated config supplies only the updated names instead of the full set.
        if (CloudController.isRecentlyUpdated()) {
            strategyNamesSet = CloudController.getUpdatedStrategyNames();
        } else {
            strategyNamesSet = CloudController.getStrategyNames();
        }

        if (!forceActivate) { // 没有要求清空，那么通过 DB 过滤
            DeviceInfoRepository repository = DeviceInfoRepository.INSTANCE;
            List<DeviceInfo> deviceInfoListFromDB = repository.loadAll();
            if (deviceInfoListFromDB != null) {
                long now = System.currentTimeMillis();
                for (DeviceInfo deviceInfo : deviceInfoListFromDB) {
                    if (strategyNamesSet.contains(deviceInfo.id)) {
                        // Removing the name stops it from being added again as a fresh DeviceInfo
                        // below. A stored entry still within its TTL is therefore dropped from the
                        // request entirely.
                        strategyNamesSet.remove(deviceInfo.id);

                        // Converts minutes to milliseconds: for example, a TTL of 30 minutes gives
                        // 1,800,000 ms.
                        long validityPeriod = 60L * deviceInfo.ttlMinutes * 1000L; // ms
                        long intervalFromLastSuccess = now - deviceInfo.lastSeen;
                        // 检测到系统时间往后调了，或则超过有效期
                        if (!(intervalFromLastSuccess >= 0 && intervalFromLastSuccess <= validityPeriod)) {
                            // The stored entry itself is re-sent. With a 30-minute TTL, an entry
                            // last seen 2,000,000 ms ago goes out again, while one seen 1,000,000
                            // ms ago is skipped.
                            deviceInfoList.add(deviceInfo);
                        }
                    }
                }
            }
        }

        // Names left in the set have no stored entry, or are all names when forced, and become new
        // DeviceInfo entries.
        for (String id : strategyNamesSet) {
            deviceInfoList.add(new DeviceInfo(id));
        }
        // When nothing is stale or new, no request is made and the timestamp stays unchanged, so
        // the task remains due at the next check.
        if (deviceInfoList.isEmpty()) {
            running = false;
            return;
        }

        StrategyRequest msgWrapper = new StrategyRequest(context, this, param, deviceInfoList);
        StrategyParser parser = new StrategyParser(context, param);
        Call<Boolean> httpHelper = new Call<>(context, msgWrapper, parser);
        httpHelper.enqueue(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(ApiResult<Boolean> result) {
                // running is cleared first, before either the success branch or the failure
                // branch.
                clearRunning(StrategyTask.this);

                // Success needs code 0 and a true flag. For example, code 0 with false goes to the
                // -2 failure report.
                if (result.code == 0 && result.data) { // 成功
                    saveTimestamp(StrategyTask.this);

                    long now = System.currentTimeMillis();
                    for (DeviceInfo info : deviceInfoList) {
                        // Every sent entry, stale or new, gets the same lastSeen, so its TTL
                        // restarts from this response.
                        info.lastSeen = now;
                    }
                    DeviceInfoRepository repository = DeviceInfoRepository.INSTANCE;
                    repository.saveAll(deviceInfoList);

                    TaskStats stats = TaskStats.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
                    stats.logEvent(bundle, true);
                } else {
                    TaskStats stats = TaskStats.INSTANCE;
                    // -2 marks a response that arrived but was not a success, distinct from the -1
                    // that onError reports for exceptions.
                    stats.reportFailure(param, null, -2, -2);
                }
            }

            @Override
            public void onError(Exception e) {
                boolean isCancel = false;
                if (e != null) {
                    String message = e.getMessage();
                    if (message != null) {
                        // A cancellation is detected when the cancelled-exception class name
                        // appears in the message, matched case-sensitively. Cancelled requests are
                        // not reported as failures.
                        isCancel = StringsKt.contains(message, ZeusRequestCancelledException.class.getName(), false);
                    }
                }

                if (!isCancel) {
                    TaskStats stats = TaskStats.INSTANCE;
                    stats.reportFailure(param, null, -1, -1);
                }

                // running is cleared on every error, whether or not the request was cancelled.
                clearRunning(StrategyTask.this);
            }
        });
    }
}
