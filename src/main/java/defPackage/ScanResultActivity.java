/*
 * Shows the final scored image from CommonResultActivity callbacks and offers a save action. A
 * loading dialog covers the time from preInit to onRecognitionDone. onResultsDrawn stores the
 * drawn bitmap in currentBitmap and shows it with rounded corners alongside the score. The action
 * button saves that bitmap, or shows a toast if no result has arrived yet. onDestroy closes the
 * dialog and recycles the bitmap.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import lti.ioadisnf.tteeist.tteeist.oinot.cl.FooterBinding;
import app.scan.core.main.common.util.DpUtils;
import app.mobile.core.main.util.ByteStrings;
import common.library.core.base.ui.dialog.BaseDialog;
import app.core.base.common.platform.util.ToastHelper;

import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog;

public final class ScanResultActivity extends CommonResultActivity<FooterBinding> {
    public LoadingDialog loadingDialog;
    /**
     * Set in onResultsDrawn, read by onActionClick, and recycled and cleared in onDestroy.
     */
    public Bitmap currentBitmap;

    @Override
    public FooterBinding inflateBinding(LayoutInflater layoutInflater) {
        return FooterBinding.inflate(layoutInflater);
    }

    @Override
    public void onBindingCreated(FooterBinding footerBinding, Bundle bundle) {
        super.onBindingCreated(footerBinding, bundle);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        this.bindClickListeners();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets no new onBindingCreated, so loading restarts here; currentBitmap
        // keeps the previous result until new results are drawn.
        this.initData();
    }

    @Override
    public void onResultsDrawn(Bitmap bitmap, int score) {
        super.onResultsDrawn(bitmap, score);
        if (!this.isFinishing() && !this.isDestroyed()) {
            this.currentBitmap = bitmap;
            ImageView imageView = binding.imageView;
            // The corner radius is 16 dp, converted to pixels by DpUtils.dpToPx; Glide is tied to
            // this activity's lifecycle.
            Glide.with(this).load(bitmap)
                    .transform(new RoundedCorners(DpUtils.dpToPx(16))).into(imageView);
            binding.scoreView.setText(String.valueOf(score));
        }
    }

    @Override
    public void preInit() {
        super.preInit();
        if (!this.isFinishing() && !this.isDestroyed()) {
            // Shown only while the activity is alive, so no window is added to a finishing
            // activity.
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
            // Cleared after dismissing so onDestroy does not dismiss the same dialog again.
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
        BaseDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
        Bitmap bitmap = this.currentBitmap;
        if (bitmap != null) {
            // Frees the pixel memory; the field is then nulled so that nothing refers to a
            // recycled bitmap.
            bitmap.recycle();
        }
        this.currentBitmap = null;
    }

    public static final void onActionClick(ScanResultActivity activity, View view) {
        Bitmap bitmap = activity.currentBitmap;
        // No result has been drawn yet, so a toast is shown instead of saving.
        if (bitmap == null) {
            String toast = ByteStrings.unpack(new byte[]{}, new byte[]{});
            ToastHelper.show$default(activity, toast, 0, 4, null);
        } else {
            activity.requestSaveImage(bitmap);
        }

    }

    public static final void onCloseClick(ScanResultActivity activity, View view) {
        activity.finish();
    }

    public final void bindClickListeners() {
        binding.actionButton.setOnClickListener(view -> onActionClick(this, view));
        binding.icon.setOnClickListener(view -> onCloseClick(this, view));
    }

}
