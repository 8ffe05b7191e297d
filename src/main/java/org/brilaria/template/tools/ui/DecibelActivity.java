/*
 * Sound level meter screen. startSensing records from the microphone into a file, and the
 * NoiseSampler handler polls the recorder's peak amplitude every 100 ms. It turns each reading
 * into a smoothed decibel value and shows the current, peak and average readings, plus a rotating
 * needle. onPause and onDestroy stop the recorder, delete the file and drop pending samples, and
 * onResume starts sensing again when the MediaRecorder is null. The smoothing state lives in
 * static Defaults fields, so it carries over between instances of this screen.
 */
package org.brilaria.template.tools.ui;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.tools.R;
import framework.base.app.res.ColorIds;
import core.ui.common.res.ResourceIds;
import app.core.base.common.platform.util.ToastUtils;
import sdk.client.core.SdkFacade;

import java.io.File;
import java.lang.ref.WeakReference;

import app.mobile.core.main.util.ByteStrings;

import toolbox.AudioRecorder;
import toolbox.BaseActivity;
import pelverio.Defaults;
import pelverio.SoundMeterFiles;

import org.brilaria.template.tools.custom.CustomTitleBar;

public class DecibelActivity extends BaseActivity {
    public CustomTitleBar titleBar;
    public Handler sampler;
    public TextView avgDecibelView, currentDecibelView, peakDecibelView;
    public ImageView needleView;
    public AudioRecorder recorder;
    public float amplitude;
    /**
     * Running statistics filled in by NoiseSampler. sampleCount and sumDecibel give avgDecibel,
     * and they are only ever added to, never reset.
     */
    public float lastAngle = 0f, avgDecibel = 0f, currentDecibel = 0f, peakDecibel = 0f, sampleCount = 0f;
    public float sumDecibel = 0f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decibel;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        sampler = new NoiseSampler(this);
        titleBar = findViewById(ResourceIds.idInputField);
        avgDecibelView = findViewById(ResourceIds.idAvgDecibel);
        currentDecibelView = findViewById(ResourceIds.idCurrentDecibel);
        peakDecibelView = findViewById(ResourceIds.idGridView);
        needleView = findViewById(ResourceIds.idHeaderImage);
    }

    @Override
    public int getStatusBarColor() {
        return ColorIds.colorAccent;
    }

    @Override
    public void initData() {
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Static and holding a WeakReference, so queued messages do not keep a finished activity
     * alive.
     */
    public static class NoiseSampler extends Handler {

        public WeakReference<DecibelActivity> activityRef;

        public NoiseSampler(DecibelActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            if (activityRef.get().isDestroyed()) {
                return;
            }

            // If another sample is already queued, this one returns without rescheduling, so only
            // one 4097 chain stays active.
            if(hasMessages(4097)) {
                return;
            }
            DecibelActivity context = activityRef.get();
            MediaRecorder mediaRecorder = context.recorder.recorder;
            // Without a MediaRecorder a fixed amplitude of 5 is used, which reads as about 14 dB.
            if (mediaRecorder == null) {
                context.amplitude = 5f;
            } else {
                try {
                    context.amplitude = mediaRecorder.getMaxAmplitude();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    context.amplitude = 0f;
                }
            }
            // 振幅换算为分贝，并逐步平滑逼近
            if ((context.amplitude > 0) && (context.amplitude < 1000000)) {
                // For example, an amplitude of 1000 gives 20 × 3 = 60 dB.
                float decibel = (float) Math.log10(context.amplitude) * 20.0f;

                // The shown value moves a fifth of the gap toward the reading, but at least 0.1
                // per sample. From 40 toward 60 the step is 20, giving 44. Toward 40.1 the step is
                // raised to 0.5, giving 40.1. An equal reading falls to the else branch and lowers
                // the value by 0.1.
                if (decibel > Defaults.defaultWidth) {
                    Defaults.step = Math.max(decibel -  Defaults.defaultWidth, 0.5f);
                } else {
                    Defaults.step = Math.min(decibel -  Defaults.defaultWidth, -0.5f);
                }
                Defaults.defaultWidth = Defaults.smoothed = Defaults.defaultWidth + Defaults.step * 0.2f;

                context.currentDecibel = Defaults.smoothed;
                context.peakDecibel = Math.max(context.currentDecibel, context.peakDecibel);

                context.sampleCount += 1;
                context.sumDecibel += context.currentDecibel;
                context.avgDecibel = context.sumDecibel / context.sampleCount;

                context.avgDecibelView.setText(Math.round(context.avgDecibel) + "");
                context.currentDecibelView.setText(Math.round(context.currentDecibel) + "");
                context.peakDecibelView.setText(Math.round(context.peakDecibel) + "");

                context.rotateNeedle(Defaults.smoothed);
            }
            // The next sample is scheduled even when the amplitude was out of range, so polling
            // continues until the messages are removed.
            context.sampler.sendEmptyMessageDelayed(4097, 100L);
        }
    }

    public final void rotateNeedle(double myAmp) {
        // Readings above 120 are pinned at 120 and the fraction is dropped. So 0 maps to -90°, 60
        // to 0° and 120 to 90°, a half-circle sweep.
        myAmp = myAmp > 120 ? 120 : myAmp;
        int increaseDecibel = (int) myAmp;
        float todegree = (float) increaseDecibel / 120 * 180;
        todegree = todegree - 90;
        // The pivot is at the horizontal centre, 82.4% down the view. Starting from lastAngle
        // makes each 2-second turn continue from the last needle position, and fillAfter keeps the
        // needle there.
        RotateAnimation rotateAnimation = new RotateAnimation(lastAngle, todegree, Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, (float) (1.0 - 0.176));
        lastAngle = todegree;
        rotateAnimation.setDuration(2000);
        rotateAnimation.setFillAfter(true);
        needleView.startAnimation(rotateAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recorder.recorder == null) {
            startSensing();
        }
    }

    @Override
    public void startSensing() {
        rotateNeedle(0);
        recorder = new AudioRecorder();
        File mAudoFile = SoundMeterFiles.fileFor(ByteStrings.decode(new byte[]{}, new byte[]{}));
        String filePath = ByteStrings.decode(new byte[]{}, new byte[]{}) + mAudoFile.getAbsolutePath();
        Log.v(ByteStrings.decode(new byte[]{}, new byte[]{}  ), filePath);
        try {
            recorder.outputFile = mAudoFile;
            // The first sample is scheduled only when start succeeds. On failure or an exception a
            // toast appears and no polling starts.
            if(recorder.start()) {
                sampler.sendEmptyMessageDelayed(4097, 100);
            } else {
                ToastUtils.showToast(SdkFacade.getAppContext(), ByteStrings.decode(new byte[]{}, new byte[]{}),  0);
            }
        } catch (Exception e) {
            ToastUtils.showToast(SdkFacade.getAppContext(), ByteStrings.decode(new byte[]{}, new byte[]{}),  0);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

        // All queued samples are removed before sampler is nulled, because handleMessage
        // reschedules through that field.
        sampler.removeCallbacksAndMessages(null);
        sampler = null;
        recorder.stop();
        File outputFile = recorder.outputFile;
        if (outputFile != null) {
            outputFile.delete();
            recorder.outputFile = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The recorder is stopped before its file is deleted. Removing message 4097 halts polling
        // until onResume starts it again.
        recorder.stop();
        File outputFile = recorder.outputFile;
        if (outputFile != null) {
            outputFile.delete();
            recorder.outputFile = null;
        }
        sampler.removeMessages(4097);
    }
}
