/*
 * Plays a two-step intro animation and then hands off to the next screen. startFirstPhase sends a
 * timing event and cross-animates progressView and contentView. When that set ends, it sends a
 * second event, and startSecondPhase cross-animates contentView and footerView. The end of that
 * set calls finishIntro. A click on textView can call finishIntro at any time, and isFinished lets
 * only the first of these routes launch and finish. onStop cancels whichever animators exist and
 * clears animatorSet.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.core.common.base.BindingActivity;

import framework.business.core.stats.event.TimingEvent;
import app.core.lib.common.service.LaunchRouter;
import app.scanner.common.core.service.SettingsService;
import app.mobile.core.main.util.ByteStrings;
import app.core.lib.common.ui.config.TimingConfig;
import app.client.core.main.ui.databinding.TextDetailBinding;

public final class SplashActivity extends BindingActivity<TextDetailBinding> {
    /**
     * startDelay is a third of the configured duration and applies before each phase. For example,
     * a duration of 3000 ms gives 1000 ms of delay plus 500 ms of animation per phase, about 3000
     * ms before finishIntro runs. The initializer relies on totalDuration being declared first in
     * the same statement.
     */
    public final long totalDuration = TimingConfig.INSTANCE.getDuration(), startDelay = totalDuration / 3;
    /**
     * Set once finishIntro has routed away, so a click and the animation end cannot both launch
     * the next screen.
     */
    public boolean isFinished;
    public ObjectAnimator fadeOutLogoAnimator, fadeInMiddleAnimator, fadeOutMiddleAnimator, fadeInAnimator;
    /**
     * Holds the set of the current phase. Each phase replaces it with a new set, and onStop sets
     * it to null.
     */
    public AnimatorSet animatorSet;

    /**
     * These static helpers forward to instance methods; the animation listeners and the click
     * lambda call them.
     */
    public static final void advanceToSecondPhase(SplashActivity splashActivity) {
        splashActivity.startSecondPhase();
    }

    public static final void onViewClicked(SplashActivity splashActivity, View view) {
        splashActivity.finishIntro();
    }

    public static final void finishAfterAnimation(SplashActivity splashActivity) {
        splashActivity.finishIntro();
    }

    @Override
    public void onBindingCreated(TextDetailBinding binding, Bundle savedInstanceState) {
        startFirstPhase();
        binding.textView.setOnClickListener(v -> {
            onViewClicked(this, v);
        });
    }

    public final void finishIntro() {
        if (!isFinished) {
            // The settings flag selects the LaunchRouter entry that opens the next screen. The
            // activity then finishes, so Back does not return to the intro.
            if (SettingsService.Companion.getInstance().isEnabled()) {
                LaunchRouter.Companion.getInstance().launchEnabled(this, 0);
            } else {
                LaunchRouter.Companion.getInstance().launchDefault(this, 0);
            }
            finish();
            isFinished = true;
        }
    }

    public final void startSecondPhase() {
        animatorSet = new AnimatorSet();
        // Both animators drive a property named by a decoded string. contentView goes from 1.0 to
        // 0.0 and footerView from 0.0 to 1.0, and the two play together.
        fadeOutMiddleAnimator = ObjectAnimator.ofFloat(((TextDetailBinding) binding).contentView, ByteStrings.decode(new byte[]{}, new byte[]{}), new float[]{1.0f, 0.0f});
        fadeInAnimator = ObjectAnimator.ofFloat(((TextDetailBinding) binding).footerView, ByteStrings.decode(new byte[]{}, new byte[]{}), new float[]{0.0f, 1.0f});
        AnimatorSet animatorSet2 = animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.playTogether(new Animator[]{fadeOutMiddleAnimator, fadeInAnimator});
        }
        AnimatorSet animatorSet3 = animatorSet;
        if (animatorSet3 != null) {
            animatorSet3.setDuration(500L);
        }
        AnimatorSet animatorSet4 = animatorSet;
        if (animatorSet4 != null) {
            animatorSet4.setStartDelay(startDelay);
        }
        AnimatorSet animatorSet5 = animatorSet;
        if (animatorSet5 != null) {
            // Only onAnimationEnd acts. It ends the intro through finishIntro, and the isFinished
            // flag makes repeated calls do nothing.
            animatorSet5.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    finishAfterAnimation(SplashActivity.this);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
        }
        AnimatorSet animatorSet6 = animatorSet;
        if (animatorSet6 != null) {
            animatorSet6.start();
        }
    }

    public final void startFirstPhase() {
        // A timing event is sent before the first set is built.
        TimingEvent eventReport = new TimingEvent();
        eventReport.setName(ByteStrings.decode(new byte[]{},
                new byte[]{}));
        eventReport.build().send();
        animatorSet = new AnimatorSet();
        // progressView goes from 1.0 to 0.0 while contentView goes from 0.0 to 1.0, over 500 ms
        // after startDelay. contentView is therefore at 1.0 when the second phase starts fading it
        // out.
        fadeOutLogoAnimator = ObjectAnimator.ofFloat(((TextDetailBinding) binding).progressView, ByteStrings.decode(new byte[]{}, new byte[]{}), new float[]{1.0f, 0.0f});
        fadeInMiddleAnimator = ObjectAnimator.ofFloat(((TextDetailBinding) binding).contentView, ByteStrings.decode(new byte[]{}, new byte[]{}), new float[]{0.0f, 1.0f});
        AnimatorSet animatorSet2 = animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.playTogether(new Animator[]{fadeOutLogoAnimator, fadeInMiddleAnimator});
        }
        AnimatorSet animatorSet3 = animatorSet;
        if (animatorSet3 != null) {
            animatorSet3.setDuration(500L);
        }
        AnimatorSet animatorSet4 = animatorSet;
        if (animatorSet4 != null) {
            animatorSet4.setStartDelay(startDelay);
        }
        AnimatorSet animatorSet5 = animatorSet;
        if (animatorSet5 != null) {
            animatorSet5.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // A second timing event is sent when the first set ends. The second phase is
                    // then built and started, and it replaces animatorSet.
                    TimingEvent eventReport = new TimingEvent();
                    eventReport.setName(ByteStrings.decode(new byte[]{},
                            new byte[]{}));
                    eventReport.build().send();
                    advanceToSecondPhase(SplashActivity.this);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
        }
        AnimatorSet animatorSet6 = animatorSet;
        if (animatorSet6 != null) {
            animatorSet6.start();
        }
    }

    @Override
    public TextDetailBinding inflateBinding(LayoutInflater inflater) {
        TextDetailBinding binding = TextDetailBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onStop() {
        // Each animator that has been created is cancelled. The current set is then paused,
        // cancelled and ended in that order before its reference is dropped. The individual
        // animator fields are left as they are.
        super.onStop();
        ObjectAnimator objectAnimator = fadeOutLogoAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = fadeInMiddleAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = fadeOutMiddleAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = fadeInAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        AnimatorSet setForPause = animatorSet;
        if (setForPause != null) {
            setForPause.pause();
        }
        AnimatorSet setForCancel = animatorSet;
        if (setForCancel != null) {
            setForCancel.cancel();
        }

        AnimatorSet setForEnd = animatorSet;
        if (setForEnd != null) {
            setForEnd.end();
        }
        animatorSet = null;
    }
}
