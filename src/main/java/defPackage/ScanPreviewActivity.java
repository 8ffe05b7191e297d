/*
 * Shows a scanned image with its recognition status on top of CommonResultActivity, which supplies
 * the bitmap and results through callbacks. onBitmapReady shows the raw image with interim texts.
 * onResultsDrawn then swaps in the drawn bitmap and score and keeps that bitmap in currentBitmap.
 * A loading dialog spans preInit to onRecognitionDone, and onDestroy closes it and recycles the
 * kept bitmap. The subtitle acts as a button whose action depends on its current label: save,
 * retry up to a cap, or show a toast.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import app.scanner.common.lib.res.databinding.ScanPreviewBinding;
import app.mobile.core.main.util.ByteStrings;
import common.library.core.base.ui.dialog.BaseDialog;
import app.core.base.common.platform.util.ToastHelper;

import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog;

public final class ScanPreviewActivity extends CommonResultActivity<ScanPreviewBinding> {
    public LoadingDialog loadingDialog;
    public int retryCount;
    /**
     * The last bitmap handed to onResultsDrawn; it is recycled in onDestroy, so nothing may use it
     * after the activity is gone.
     */
    public Bitmap currentBitmap;

    @Override
    public ScanPreviewBinding inflateBinding(LayoutInflater layoutInflater) {
        return ScanPreviewBinding.inflate(layoutInflater);
    }

    @Override
    public void onBindingCreated(ScanPreviewBinding scanPreviewBinding, Bundle bundle) {
        super.onBindingCreated(scanPreviewBinding, bundle);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        TextView titleText = binding.titleText;
        CameraConfig cameraConfig = getCameraConfig();
        // The title comes from the camera config; a null config leaves the title empty.
        titleText.setText(cameraConfig == null ? null : cameraConfig.getTitle());
        this.bindClickListeners();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        super.onBitmapReady(bitmap);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.statusText.setText(ByteStrings.unpack(new byte[]{}, new byte[]{}));
        binding.subtitle.setText(ByteStrings.unpack(new byte[]{}, new byte[]{}));
        ImageView imageView = binding.imageView;
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(bitmap).into(imageView);
    }

    @Override
    public void onResultsDrawn(Bitmap bitmap, int score) {
        super.onResultsDrawn(bitmap, score);
        if (!this.isFinishing() && !this.isDestroyed()) {
            // Kept so the retry/save handler can save it and onDestroy can recycle it.
            this.currentBitmap = bitmap;
            binding.statusText.setVisibility(View.VISIBLE);
            ImageView imageView = binding.imageView;
            Glide.with(this).load(bitmap).into(imageView);
            // Appending "" turns the int into text, so 42 is shown as "42".
            binding.statusText.setText(score + "");
            // -16777216 is the ARGB int 0xFF000000, which is opaque black.
            binding.statusText.setTextColor(-16777216);
            // This subtitle text is the label that onRetryClick compares.
            binding.subtitle.setText(ByteStrings.unpack(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.initData();
    }

    @Override
    public void preInit() {
        super.preInit();
        if (!this.isFinishing() && !this.isDestroyed()) {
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
            // Frees the bitmap's pixel memory; the bitmap is unusable afterwards, so the field is
            // cleared.
            bitmap.recycle();
        }
        this.currentBitmap = null;
    }

    public static final void onRetryClick(ScanPreviewActivity activity, View view) {
        String toast;
        // If the subtitle equals an unpacked string, currentBitmap is saved, or a toast is shown
        // when no bitmap is stored yet. Otherwise a retry runs while retryCount is 0, 1 or 2, and
        // a different toast is shown at 3.
        if (Intrinsics.areEqual(activity.binding.subtitle.getText().toString(),
                ByteStrings.unpack(new byte[]{}, new byte[]{}))) {
            Bitmap bitmap = activity.currentBitmap;
            if (bitmap != null) {
                activity.requestSaveImage(bitmap);
                return;
            }
            toast = ByteStrings.unpack(new byte[]{}, new byte[]{});
        } else if (activity.retryCount > 2) {
            toast = ByteStrings.unpack(new byte[]{}, new byte[]{});
        } else {
            // The scan may be retried up to three times.
            activity.retryCount++;
            activity.initData();
            // Hides the old score while the retry runs; INVISIBLE keeps its space in the layout.
            activity.binding.statusText.setVisibility(View.INVISIBLE);
            return;
        }
        // Reached only from the two toast branches, because the save and retry branches return
        // early.
        ToastHelper.show$default(activity, toast, 0, 4, null);
    }

    public static final void onCloseClick(ScanPreviewActivity activity, View view) {
        activity.finish();
    }

    public static final void onScanClick(ScanPreviewActivity activity, View view) {
        CameraConfig cameraConfig = activity.getCameraConfig();
        if (cameraConfig != null) {
            CameraActivity.launcher.launch(activity, cameraConfig, ByteStrings.unpack(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The subtitle serves as the retry/save control, the icon closes the screen, and scanButton
     * opens the camera with the same config.
     */
    public final void bindClickListeners() {
        binding.subtitle.setOnClickListener(view -> onRetryClick(this, view));
        binding.icon.setOnClickListener(view -> onCloseClick(this, view));
        binding.scanButton.setOnClickListener(view -> onScanClick(this, view));
    }

}
