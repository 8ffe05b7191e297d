/*
 * Shows a landmark name read from a JSON recognition result beside a cached logo bitmap, with a
 * loading dialog covering the wait. preInit shows the dialog, onOcrText fills the landmark label,
 * and onRecognitionDone or onDestroy dismisses it. The close button finishes the activity and the
 * share button saves the cached bitmap.
 */
package defPackage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lib.module.shared.common.ui.ColorRes;
import lti.ioadisnf.tteeist.tteeist.oinot.cl.CardItemBinding;
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache;

import app.mobile.core.main.util.ByteStrings;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import vendor.ui.window.style.WindowStyler;

import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;
import trade.intelligence.scanning.matrix.scan.data.ReSignResultSection;
import trade.intelligence.scanning.matrix.scan.data.SignResultEntity;
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog;

/**
 * 文件名: SignResultActivity
 * 功能: 结果页
 * 作用: 展示地标与图片，支持关闭与分享
 */
public final class SignResultActivity extends CommonResultActivity<CardItemBinding> {
    /**
     * Non-null only between preInit and the first dismissal.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onOcrText(String result) {
        super.onOcrText(result);
        // Callbacks that arrive after the activity started finishing or was destroyed leave its
        // views alone.
        if (isFinishing() || isDestroyed()) return;
        // Empty text gets the placeholder in the empty colour; Gson returns null for empty input,
        // so the placeholder stays.
        if (TextUtils.isEmpty(result)) {
            binding.landmarkText.setTextColor(ContextCompat.getColor(
                    this, ColorRes.empty_text));
            binding.landmarkText.setText(
                     ByteStrings.decode(
                            new byte[]{},
                            new byte[]{} ));
        }
        // Malformed JSON makes fromJson throw JsonSyntaxException.
        SignResultEntity entity = new Gson().fromJson(result, SignResultEntity.class);
        if (entity != null) {
            // A missing result, a missing landmark or an empty landmark each gets the same
            // placeholder and colour.
            if (entity.getResult() == null ? true : entity.getResult().getLandmark() == null ? true : entity.getResult().getLandmark().length() == 0) {
                binding.landmarkText.setTextColor(ContextCompat.getColor(
                        this, ColorRes.empty_text));
                binding.landmarkText.setText(
                         ByteStrings.decode(
                                new byte[]{},
                                new byte[]{} ));
            } else {
                TextView textView = binding.landmarkText;
                ReSignResultSection result1 = entity.getResult();
                textView.setText(result1 == null ? null : result1.getLandmark());
            }
        }
    }

    @Override
    public void onRecognitionDone() {
        super.onRecognitionDone();
        if (isFinishing() || isDestroyed()) return;
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clearing the field stops onDestroy from dismissing the same dialog a second time.
        this.loadingDialog = null;
    }

    @Override
    public void onBindingCreated(CardItemBinding binding, Bundle savedInstanceState) {
        super.onBindingCreated(binding, savedInstanceState);
        WindowStyler.applyBaseStyle(this);
        WindowStyler.applyResultStyle(this);
        // The same cached bitmap, possibly null, fills both image views.
        Bitmap logoBitmap = ImageCache.INSTANCE.getLogoBitmap();
        binding.mainImage.setImageBitmap(logoBitmap);
        binding.cardImage.setImageBitmap(logoBitmap);
        binding.icon.setOnClickListener(v -> {
            onCloseClick(this, v);
        });

        binding.subtitle.setOnClickListener(v -> {
            onShareClick(this, v);
        });

    }

    public static final void onCloseClick(SignResultActivity activity, View it) {
        activity.finish();
    }

    /**
     * Saving is skipped when no cached bitmap exists.
     */
    public static final void onShareClick(SignResultActivity activity, View it) {
        Bitmap logoBitmap = ImageCache.INSTANCE.getLogoBitmap();
        if (logoBitmap != null) {
            activity.requestSaveImage(logoBitmap);
        }
    }

    @Override
    public void preInit() {
        super.preInit();
        // No dialog is shown for an activity that is already finishing or destroyed.
        if (isFinishing() || isDestroyed()) return;
        LoadingDialog dialog = new LoadingDialog(
                this, null, null, false);
        this.loadingDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Dismisses a dialog still showing if recognition never finished before destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.loadingDialog = null;
    }

    @Override
    public CardItemBinding inflateBinding(LayoutInflater inflater) {
        return CardItemBinding.inflate(inflater);
    }
}
