/*
 * Holds the launch points for the tool screens: a singleton whose methods each check the caller's
 * Context for null and start one Activity with an explicit Intent, plus a factory for the default
 * ToolsBoxFragment. There is no shared state, so the methods can be called in any order and from
 * any Context.
 */
package org.brilaria.template.tools;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.ByteStrings;

import org.brilaria.template.tools.distance.DistanceActivity;
import org.brilaria.template.tools.ui.DecibelActivity;
import org.brilaria.template.tools.ui.GuahuaActivity;
import org.brilaria.template.tools.ui.ProtractorActivity;
import org.brilaria.template.tools.ui.RulerActivity;
import org.brilaria.template.tools.ui.SmartMeasureHelpActivity;
import org.brilaria.template.tools.ui.SpiritActivity;

import rennovan.ToolsBoxFragment;

public final class ToolsBoxManage {

    /**
     * The shared instance callers use; the class keeps no state of its own.
     */
    public static final ToolsBoxManage INSTANCE = new ToolsBoxManage();

    /**
     * Builds a new fragment on every call, so callers must not expect to get the same instance
     * back.
     */
    public final Fragment getDefaultFragment() {
        return new ToolsBoxFragment();
    }


    public final void goDecibelActivity(Context context) {
        // Throws from the Kotlin runtime if context is null, before any Intent is built; every
        // launcher below opens with the same guard.
        Intrinsics.checkNotNullParameter(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, DecibelActivity.class));
    }


    public final void goGuaHuaActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, GuahuaActivity.class));
    }


    public final void goProtractorActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, ProtractorActivity.class));
    }


    public final void goRulerActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, RulerActivity.class));
    }


    public final void goSmartMeasureActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, DistanceActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets this screen start from a Context
        // that is not an Activity, such as an application or service. setFlags replaces any flags
        // the Intent already had.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }


    public final void goSmartMeasureHelpActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, SmartMeasureHelpActivity.class));
    }


    public final void goSpiritActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, SpiritActivity.class));
    }
}
