/*
 * Runs uploads on its own background thread. scheduleUpload posts a delayed message whose bundle
 * carries a SchedulerData built from the default staleness policy, plus a success count. When the
 * message runs and stats are enabled, the handler passes that bundle to a new UploadTask together
 * with this channel. Each instance starts its own handler thread in the constructor, and its store
 * and channel names are null.
 */
package tota.tteeist;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import org.alex.analytics.AlexThreshold;

import stats.core.StatsConfig;
import stats.schedule.SchedulerData;
import tota.tota.DefaultStalenessPolicy;
import tota.tota.StalenessPolicy;
import tota.tota.UploadTask;

public class UploadChannel extends BaseChannel {
    public Handler handler;

    public UploadChannel() {
        // The thread is started before getLooper is called, because getLooper returns null for a
        // thread that has not started.
        HandlerThread thread = new HandlerThread("up_ch");
        thread.start();
        setupHandler(thread.getLooper());
    }

    public static UploadChannel create() {
        return new UploadChannel();
    }

    @Override
    public int getChannelId() {
        return 3;
    }

    @Override
    public String getStoreName() {
        return null;
    }

    @Override
    public String getChannelName() {
        return null;
    }

    /**
     * Schedules an upload after a delay; a pending upload request is replaced by the new one.
     */
    public final void scheduleUpload(int successCount) {
        if (!AlexThreshold.ENABLE_ALEX.isEnable()) return;

        // Clearing queued what-7 messages keeps at most one upload pending, so a call every 3
        // seconds keeps pushing the upload back.
        handler.removeMessages(7);
        SchedulerData schedulerData = SchedulerData.of(createPolicy());
        Bundle data = new Bundle();
        data.putParcelable("b_k_s_d", schedulerData);
        data.putInt("b_k_s_f_s", successCount);
        Message msg = handler.obtainMessage();
        msg.what = 7;
        msg.setData(data);
        handler.sendMessageDelayed(msg, 5000L);
    }

    public final void setupHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Enablement is checked when the message runs rather than when it is posted, so
                // disabling stats during the 5-second delay drops the upload.
                if (!StatsConfig.getInstance().isEnabled()) {
                    return;
                }

                if (msg.what == 7) {
                    // A new UploadTask is made for each message, and the upload runs on this
                    // handler's thread.
                    new UploadTask().handle(msg.getData(), UploadChannel.this);
                }
            }
        };
    }

    public final StalenessPolicy createPolicy() {
        return new DefaultStalenessPolicy();
    }
}
