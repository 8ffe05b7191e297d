/*
 * Adapts Animator.AnimatorListener to four optional Kotlin lambdas, one per animation event. Each
 * listener method invokes its lambda with the animator and does nothing when that lambda is null.
 * The second constructor is Kotlin's default-argument form: bits 1, 2, 4 and 8 of i null out the
 * repeat, end, cancel and start lambdas in that order.
 */
package app.main.core.common.feature.anim;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    public final Function1<Animator, Unit> onRepeat;
    public final Function1<Animator, Unit> onEnd;
    public final Function1<Animator, Unit> onCancel;
    public final Function1<Animator, Unit> onStart;

    /**
     * Argument order is repeat, end, cancel, start, which differs from the order of the listener
     * methods, so positional arguments need care.
     */
    public AnimatorCallbacks(Function1<? super Animator, Unit> consumer, Function1<? super Animator, Unit> consumer2,
            Function1<? super Animator, Unit> consumer3, Function1<? super Animator, Unit> consumer4) {
        this.onRepeat = (Function1<Animator, Unit>) consumer;
        this.onEnd = (Function1<Animator, Unit>) consumer2;
        this.onCancel = (Function1<Animator, Unit>) consumer3;
        this.onStart = (Function1<Animator, Unit>) consumer4;
    }

    public AnimatorCallbacks(Function1 consumer, Function1 consumer2, Function1 consumer3, Function1 consumer4, int i, DefaultConstructorMarker configSource) {
        // Example: i = 6 sets bits 2 and 4, keeping consumer and consumer4 and passing null for
        // the end and cancel lambdas.
        this((i & 1) != 0 ? null : consumer, (i & 2) != 0 ? null : consumer2, (i & 4) != 0 ? null : consumer3, (i & 8) != 0 ? null : consumer4);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Function1<Animator, Unit> consumer = this.onRepeat;
        if (consumer != null) {
            consumer.invoke(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Function1<Animator, Unit> consumer = this.onEnd;
        if (consumer != null) {
            consumer.invoke(animator);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Function1<Animator, Unit> consumer = this.onCancel;
        if (consumer != null) {
            consumer.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Function1<Animator, Unit> consumer = this.onStart;
        if (consumer != null) {
            consumer.invoke(animator);
        }
    }
}
