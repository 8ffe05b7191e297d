/*
 * Refreshes local membership state from the server on a background thread, throttled by a stored
 * start time. Unless forced, sync returns early when less than eight hours have passed since
 * VipPrefs.getStartTime; otherwise it hands syncVip to BackgroundExecutor. syncVip fetches the
 * status and updates VipState and VipPrefs. It then records the sync time and passes the resulting
 * authority to SettingsService.
 */
package app.client.common.core.account.sync;

import sdk.client.core.SdkFacade;
import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import app.client.common.core.account.model.VipStatus;
import app.client.common.core.account.state.VipState;
import app.client.common.core.account.store.VipPrefs;
import app.scanner.common.core.service.SettingsService;

import engine.dispatch.BackgroundExecutor;

import trade.intelligence.scanning.matrix.base.event.VipStateChangeEvent;
import trade.intelligence.scanning.matrix.payment.api.VipRepo;

public final class VipSync {

    public static final VipSync INSTANCE = new VipSync();

    public final void sync(boolean force) {
        if (!force) {
            long lastSync = VipPrefs.INSTANCE.getStartTime();
            // 8 * 60 * 60 * 1000 is 28,800,000 ms and fits in an int. The throttle reads the start
            // time, not the sync time that syncVip writes.
            if (System.currentTimeMillis() - lastSync < 8 * 60 * 60 * 1000) {
                return;
            }
        }
        BackgroundExecutor.executor.execute(() -> syncVip(force));
    }

    public static final Unit syncVip(boolean force) {
        // Any exception, including one from the fetch, ends the run silently and skips the
        // sync-time and SettingsService updates.
        try {
            VipStatus status = VipRepo.INSTANCE.fetchVipStatus();
            // An active status (1) is applied only when forced; an unforced run that gets status 1
            // falls into this branch and changes nothing.
            if (status == null || status.getStatus() != 1 || !force) {
                // Status 2 clears the VIP flag and stores expiry 0 along with the status code.
                if (status != null && status.getStatus() == 2) {
                    VipState.INSTANCE.setVip(false);
                    VipPrefs.INSTANCE.setExpireTime(0L);
                    VipPrefs.INSTANCE.setStatus(status.getStatus());
                }
            } else {
                long remaining = status.getExpireTime() - System.currentTimeMillis();
                // Ten years is 315,360,000,000 ms, computed in long; an expiry further away than
                // that marks a lifetime membership.
                if (remaining > 10L * 365L * 24L * 60L * 60L * 1000L) {
                    VipState.INSTANCE.setLifetime(true);
                }
                // The change event is posted before the expiry time and the VIP flag are stored.
                EventBus.getDefault().post(new VipStateChangeEvent(true));
                VipPrefs.INSTANCE.setExpireTime(status.getExpireTime());
                VipState.INSTANCE.setVip(true);
            }
            // Recorded on every run that does not throw, including one where the fetch returned
            // null.
            VipPrefs.INSTANCE.setSyncTime(System.currentTimeMillis());
            SettingsService.Companion.getInstance()
                    .setVipFlag(SdkFacade.INSTANCE.getAppContext(), VipState.INSTANCE.getAuthority());
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
