/*
 * Routes navigation requests from the ResultReporter interface to concrete screens. Most methods
 * pass the Context straight to the ScanStarter, ToolsBoxManage or CameraLauncher singletons.
 * openResult looks up a camera configuration by result type before launching, while the measure
 * type branches on a settings flag instead.
 */
package app.scan.sdk.core.feature.router;

import android.content.Context;
import android.content.Intent;

import entry.CameraLauncher;
import entry.ToolActivity;
import defPackage.MeasureActivity;
import entry.ScanStarter;

import app.scanner.core.core.module.image.ScanConfigProvider;
import app.scanner.common.core.service.ResultReporter;
import app.scanner.common.core.service.SettingsService;

import org.brilaria.template.tools.ToolsBoxManage;

import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;

public final class ResultReporterImpl implements ResultReporter {

    /**
     * The class holds no state, so this single instance can serve all callers.
     */
    public static final ResultReporterImpl INSTANCE = new ResultReporterImpl();

    @Override
    public void onStart(Context context) {
        ScanStarter.instance.start(context);
    }

    @Override
    public void onStop(Context context) {
        ToolsBoxManage.INSTANCE.goSpiritActivity(context);
    }

    @Override
    public void openResult(Context context, ResultType resultType, String data) {
        // The measure type skips the camera config lookup, and data is not used.
        if (resultType == ResultType.TYPE_MEASURE) {
            openMeasure(context);
            return;
        }
        // Every other type gets its CameraConfig from ScanConfigProvider, and data reaches the
        // launcher unchanged.
        CameraConfig config = ScanConfigProvider.INSTANCE.getCameraConfig(resultType);
        CameraLauncher.instance.launch(context, config, data);
    }

    @Override
    public void openGuaHua(Context context) {
        ToolsBoxManage.INSTANCE.goGuaHuaActivity(context);
    }

    public void openMeasure(Context context) {
        // When the setting is enabled, MeasureActivity opens directly; FLAG_ACTIVITY_NEW_TASK lets
        // this start from a non-Activity context. Otherwise the ToolsBoxManage smart measure
        // screen is shown.
        if (SettingsService.Companion.getInstance().isEnabled()) {
            Intent intent = new Intent(context, MeasureActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToolsBoxManage.INSTANCE.goSmartMeasureActivity(context);
        }
    }

    @Override
    public void openProtractor(Context context) {
        ToolsBoxManage.INSTANCE.goProtractorActivity(context);
    }

    @Override
    public void openTools(Context context) {
        // Unlike openMeasure, no FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an
        // Activity context.
        context.startActivity(new Intent(context, ToolActivity.class));
    }
}
