package scanner.app.module.core.service;

import java.util.function.Supplier;

import app.scanner.common.core.service.SettingsService;
import app.scanner.core.common.service.PaymentService;
import sdk.client.core.SdkFacade;
import service.registry.core.api.ServiceRegistry;

/**
 * The gate of a scan submit: open once the VIP flag is set; else it shows the purchase page of the
 * payment module (when one is registered).
 */
public final class BoolPipeHelper {

    /**
     * One shared instance; the supplier always returns it.
     */
    private static final BoolPipeHelper INSTANCE = new BoolPipeHelper();
    public static final Supplier<BoolPipeHelper> instance = () -> INSTANCE;

    public boolean isReady() {
        // Reads the settings flag on every call, so a change is seen at once.
        return SettingsService.Companion.getInstance().isEnabled();
    }

    public void show(String appId, int from) {
        // With no payment service registered nothing is shown and the caller isn't told.
        Object service = ServiceRegistry.getServices().get(PaymentService.class);
        if (service instanceof PaymentService) {
            ((PaymentService) service).openVipPurchase(SdkFacade.getContext(), from);
        }
    }
}
