package app.mobile.core.main.util;

import cl.efSpnt.ioadisnf.draralin_2;

import lib.screen.core.hooks.ScreenHooks;

import ui.kit.base.screen.dashboard.DashboardScreen;
import ui.kit.base.screen.dashboard.router.DashboardRouter;
import app.core.common.base.StatusBarPaddingUtil;

public final class ScreenSetup {

    public void setup(DashboardScreen dashboardScreen, DashboardRouter dashboardRouter) {
        draralin_2.enSttlcpf(dashboardScreen, ByteStrings.decode(new byte[]{}, new byte[]{}));
        draralin_2.enSttlcpf(dashboardRouter, ByteStrings.decode(new byte[]{}, new byte[]{}));

        ScreenHooks.attach(dashboardScreen);
        ScreenHooks.register(dashboardScreen);

        StatusBarPaddingUtil.apply(dashboardRouter);
    }
}
