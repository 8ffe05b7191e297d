/*
 * Runs one scheduled upload. upload first checks the runtime status, the schedule switch, the
 * bundle key and the config URLs. It then asks the bundled SchedulerData whether to send, given
 * the time since the last upload and the stored counters. deliver builds the parameter bundle and
 * sends it; its callback then writes the last upload time and the updated fail or success counter.
 * Those counters and the last upload time persist between runs under fixed preference keys.
 */
package tota.tota;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import common.base.lib.config.AcmMode;
import draralin.Siia.tteeist.enSttlcpf.ConfigWrapper;
import draralin.Siia.tteeist.enSttlcpf.StatsReporter;
import sdk.core.internal.storage.AppInfo;
import common.base.lib.util.FeatureFlags;
import sdk.core.internal.storage.PrefsStore;
import sdk.client.core.SdkFacade;
import common.runtime.core.schedule.ScheduleState;
import sdk.core.base.util.SettingsMap;
import common.runtime.core.state.RuntimeState;

import java.util.Map;

import tota.tteeist.UploadChannel;
import stats.core.StatsConfig;
import stats.schedule.SchedulerData;
import stats.sender.UploadSender;
import tota.validation.EventValidator;

public class UploadExecutor {

    public void upload(Bundle data, final UploadChannel dbHelper) {
        final Context context = SdkFacade.getContext();

        // Any nonzero runtime status stops the run before the bundle or preferences are read.
        if (RuntimeState.getStatus() != 0) {
            return;
        }

        if (!ScheduleState.isScheduleOn(context)
                || data == null
                || !data.containsKey("b_k_s_d")) {
            return;
        }

        // When validateUrls returns true for the current config, code 7 is reported and no upload
        // happens.
        if (EventValidator.validateUrls(StatsConfig.getInstance().getConfig())) {
            StatsReporter.reportCode(7);
            return;
        }

        SchedulerData schedulerData = data.getParcelable("b_k_s_d");
        final SharedPreferences prefs = PrefsStore.getPrefs();

        final int failCount = prefs.getInt("u_s_f_c", 0);
        final int successCount = prefs.getInt("u_s_s_c", 0);
        final ConfigWrapper config = StatsConfig.getInstance().getConfig();

        if (schedulerData != null) {
            // With no stored upload time the default is 0, so the first run sees a gap as large as
            // the current epoch time.
            final long gap = System.currentTimeMillis()
                    - prefs.getLong("l_s_u_t", 0);
            boolean schedule = schedulerData.dispatch(
                    gap, failCount, successCount);

            if (schedule) {
                deliver(dbHelper, prefs, failCount, config);
            }
        }
    }

    public final void deliver(final UploadChannel dbHelper, final SharedPreferences prefs,
                                    final int failCount, ConfigWrapper config) {
        // The editor is applied only inside the send callback, so the upload time written here is
        // saved together with the counter update, and is not saved if the callback never runs.
        final SharedPreferences.Editor editor = prefs.edit();
        // record the upload time first
        editor.putLong("l_s_u_t", System.currentTimeMillis());
        Bundle bundle = StatsConfig.getInstance().getBaseParams();

        if (config != null && FeatureFlags.isUrlReportEnabled(SdkFacade.getContext())) {
            bundle.putString("adv_url", config.getAdvUrl());
            bundle.putString("product_url", config.getProductUrl());
        }

        bundle.putString("alex_version", "3.3.3");

        // In ACM mode the app name, the device model and a fixed platform value are added.
        if (AcmMode.isActive(SdkFacade.getContext())) {
            bundle.putString("vad_app_name_acm", AppInfo.getAppName(SdkFacade.getContext()));
            bundle.putString("vad_device_model_acm", AppInfo.getModel());
            bundle.putString("vad_platform_type_acm", "Android");
        }

        if (AcmMode.isActive(SdkFacade.getContext())
                || FeatureFlags.isExtraParamsEnabled(SdkFacade.getContext())) {
            Map<String, String> map = SettingsMap.getAll();

            // Each settings entry is copied under its key plus the suffix _dp_v, so "os" becomes
            // "os_dp_v"; a bundle entry with the same name is overwritten.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                bundle.putString(key + "_dp_v", value);
            }
        }

        UploadSender.send(bundle, config, new UploadSender.Callback() {
            @Override
            public void onResult(int status) {
                // Key and value start as the fail counter, so any nonzero status raises the
                // failCount that was read before the send, for example from 2 to 3, and the
                // success count stays as it is.
                String key = "u_s_f_c";
                int value = failCount;

                if (status == 0) {
                    // for uploading clean, reset fail count to 0 and increase success count
                    PrefsStore.putIntEditor("u_s_f_c", 0, editor);
                    key = "u_s_s_c";
                    value = prefs.getInt("u_s_s_c", 0);
                }

                // The pre-increment stores value plus one, so a stored success count of 4 becomes
                // 5.
                PrefsStore.putIntEditor(key, ++value, editor);
                editor.apply();
            }
        });
    }
}
