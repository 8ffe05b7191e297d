package app.main.core.common.feature.anim;

import android.animation.Animator;

import stdlib.DetectionResult;
import stdlib.jvm.functions.Consumer;
import stdlib.jvm.internal.ConfigSource;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    public final Consumer<Animator, DetectionResult> onRepeat;
    public final Consumer<Animator, DetectionResult> onEnd;
    public final Consumer<Animator, DetectionResult> onCancel;
    public final Consumer<Animator, DetectionResult> onStart;

    public AnimatorCallbacks(Consumer<? super Animator, DetectionResult> consumer, Consumer<? super Animator, DetectionResult> consumer2,
            Consumer<? super Animator, DetectionResult> consumer3, Consumer<? super Animator, DetectionResult> consumer4) {
        this.onRepeat = (Consumer<Animator, DetectionResult>) consumer;
        this.onEnd = (Consumer<Animator, DetectionResult>) consumer2;
        this.onCancel = (Consumer<Animator, DetectionResult>) consumer3;
        this.onStart = (Consumer<Animator, DetectionResult>) consumer4;
    }

    public AnimatorCallbacks(Consumer consumer, Consumer consumer2, Consumer consumer3, Consumer consumer4, int i, ConfigSource configSource) {
        this((i & 1) != 0 ? null : consumer, (i & 2) != 0 ? null : consumer2, (i & 4) != 0 ? null : consumer3, (i & 8) != 0 ? null : consumer4);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Consumer<Animator, DetectionResult> consumer = this.onRepeat;
        if (consumer != null) {
            consumer.invoke(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Consumer<Animator, DetectionResult> consumer = this.onEnd;
        if (consumer != null) {
            consumer.invoke(animator);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Consumer<Animator, DetectionResult> consumer = this.onCancel;
        if (consumer != null) {
            consumer.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Consumer<Animator, DetectionResult> consumer = this.onStart;
        if (consumer != null) {
            consumer.invoke(animator);
        }
    }
}
