/*
 * Prepares a dashboard screen and its router. setup rejects null arguments, attaches and then
 * registers the screen with ScreenHooks, and finally applies status bar padding to the router.
 */
package app.mobile.core.main.util;

import kotlin.jvm.internal.Intrinsics;

import lib.screen.core.hooks.ScreenHooks;

import ui.kit.base.screen.dashboard.DashboardScreen;
import ui.kit.base.screen.dashboard.router.DashboardRouter;
import app.core.common.base.StatusBarPaddingUtil;

public final class ScreenSetup {

    public void setup(DashboardScreen dashboardScreen, DashboardRouter dashboardRouter) {
        // Intrinsics throws here if either argument is null, before any hooks run.
        Intrinsics.checkNotNullParameter(dashboardScreen, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(dashboardRouter, ByteStrings.decode(new byte[]{}, new byte[]{}));

        ScreenHooks.attach(dashboardScreen);
        ScreenHooks.register(dashboardScreen);

        StatusBarPaddingUtil.apply(dashboardRouter);
    }
}
