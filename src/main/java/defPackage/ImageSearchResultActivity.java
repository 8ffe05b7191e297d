/*
 * Shows the result of an image recognition request on top of CommonResultActivity, which drives
 * loading and calls back into this class. preInit opens a loading dialog, and onRecognitionDone
 * and onDestroy close it. onOcrText parses the JSON result into name, score and description views,
 * or switches to an empty state. The image comes from the shared ImageCache logo bitmap and is set
 * again on each new intent. The priceView label doubles as a button whose action depends on its
 * current text: saving the image, or retrying recognition up to a cap tracked in retryCount.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache;
import lti.ioadisnf.tteeist.tteeist.oinot.cl.ScrollDetailBinding;
import app.mobile.core.main.util.ByteStrings;
import common.library.core.base.ui.dialog.BaseDialog;
import app.core.base.common.platform.util.ToastHelper;

import com.blankj.utilcode.util.GsonUtils;

import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;
import trade.intelligence.scanning.matrix.scan.data.ImageSingleResult;
import trade.intelligence.scanning.matrix.scan.data.ResultInfo;
import trade.intelligence.scanning.matrix.scan.data.SingleCommon;
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog;

public final class ImageSearchResultActivity extends CommonResultActivity<ScrollDetailBinding> {
    /**
     * Non-null only from preInit until recognition finishes or the activity is destroyed.
     */
    public LoadingDialog loadingDialog;
    /**
     * Only incremented in onRetryClick, which stops retrying once it exceeds 2.
     */
    public int retryCount;

    @Override
    public ScrollDetailBinding inflateBinding(LayoutInflater layoutInflater) {
        return ScrollDetailBinding.inflate(layoutInflater);
    }

    @Override
    public void onBindingCreated(ScrollDetailBinding scrollDetailBinding, Bundle bundle) {
        super.onBindingCreated(scrollDetailBinding, bundle);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        binding.iconPrimary.setImageBitmap(ImageCache.INSTANCE.getLogoBitmap());
        binding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
        binding.scanButton.setOnClickListener(view -> onScanClick(this, view));
        binding.priceView.setOnClickListener(view -> onRetryClick(this, view));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent reuses the existing instance, so onBindingCreated does not run again;
        // initData restarts loading, and the logo is then read from the cache again.
        this.initData();
        binding.iconPrimary.setImageBitmap(ImageCache.INSTANCE.getLogoBitmap());
    }

    @Override
    public void onOcrText(String resultJson) {
        super.onOcrText(resultJson);
        // Skips all view updates once the activity is finishing or destroyed, because the result
        // can arrive after the user has left.
        if (!this.isFinishing() && !this.isDestroyed()) {
            // Empty state: the description is hidden, name and score are cleared, and priceView
            // gets a fixed unpacked label that onRetryClick later compares against.
            if (resultJson == null || resultJson.length() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.dateView.setVisibility(View.GONE);
                binding.nameView.setText("");
                binding.statusView.setText("");
                binding.priceView.setText(ByteStrings.unpack(new byte[]{}, new byte[]{}));
                return;
            }

            try {
                // The cast requires the first entry to be a SingleCommon; any later entries are
                // ignored.
                SingleCommon common = (SingleCommon) GsonUtils.fromJson(resultJson, ImageSingleResult.class).getResult().get(0);
                binding.emptyView.setVisibility(View.GONE);
                binding.dateView.setVisibility(View.VISIBLE);
                binding.nameView.setText(common.getName());
                // The score is a fraction scaled to a whole percent and truncated toward zero:
                // 0.876 gives 87, shown after an unpacked prefix as "87%".
                String scorePercent = String.valueOf((int) (common.getScore() * 100));
                binding.statusView.setText(ByteStrings.unpack(new byte[]{}, new byte[]{}) + scorePercent + "%");
                ResultInfo info = common.getBaike_info();
                // A missing baike_info and an empty description both fall back to the same fixed
                // unpacked text.
                CharSequence description = info == null ? null : info.getDescription();
                if (description == null || description.length() == 0) {
                    binding.dateView.setText(ByteStrings.unpack(new byte[]{}, new byte[]{}));
                } else {
                    binding.dateView.setText(description);
                }
                // On success priceView gets another unpacked label; onRetryClick picks its action
                // by comparing this text.
                binding.priceView.setText(ByteStrings.unpack(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                // A result that cannot be read (or has no entry) shows as empty.
                onOcrText(null);
            }
        }
    }

    @Override
    public void preInit() {
        super.preInit();
        if (!this.isFinishing() && !this.isDestroyed()) {
            // The dialog is created and shown only while the activity is alive, so no window is
            // added to a finishing activity.
            LoadingDialog dialog = new LoadingDialog(this, null, null, false);
            this.loadingDialog = dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onRecognitionDone() {
        super.onRecognitionDone();
        if (!this.isFinishing() && !this.isDestroyed()) {
            // The field is read into a local, dismissed, then cleared so that onDestroy does not
            // dismiss it a second time.
            BaseDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            this.loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here without the finishing check, which covers an activity closed before
        // recognition finished.
        BaseDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
    }

    public static final void onCloseClick(ImageSearchResultActivity activity, View view) {
        activity.finish();
    }

    /**
     * Starts a new scan with the current camera configuration; nothing happens when
     * getCameraConfig returns null.
     */
    public static final void onScanClick(ImageSearchResultActivity activity, View view) {
        CameraConfig cameraConfig = activity.getCameraConfig();
        if (cameraConfig != null) {
            CameraActivity.launcher.launch(activity, cameraConfig, ByteStrings.unpack(new byte[]{}, new byte[]{}));
        }
    }

    public static final void onRetryClick(ImageSearchResultActivity activity, View view) {
        // Three-way choice by priceView text. If it equals an unpacked string, the cached logo
        // bitmap is saved when present. Otherwise a retry runs while retryCount is 0, 1 or 2, and
        // a toast is shown once it reaches 3.
        if (Intrinsics.areEqual(activity.binding.priceView.getText().toString(),
                ByteStrings.unpack(new byte[]{}, new byte[]{}))) {
            Bitmap bitmap = ImageCache.INSTANCE.getLogoBitmap();
            if (bitmap != null) {
                activity.requestSaveImage(bitmap);
            }
        } else if (activity.retryCount > 2) {
            String toast = ByteStrings.unpack(new byte[]{}, new byte[]{});
            ToastHelper.show$default(activity, toast, 0, 4, null);
        } else {
            // The scan may be retried up to three times.
            activity.retryCount++;
            activity.initData();
        }

    }

    static {
        // The result is discarded; the call runs once, when the class is first initialized.
        ByteStrings.unpack(new byte[]{}, new byte[]{});
    }
}
