/*
 * Builds a one-element Animator array that fades a View's alpha from a chosen start value up to 1
 * over 300 ms with linear timing.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.tteeist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlphaInAnimatorFactory implements AnimatorFactory {

    /**
     * Start alpha for each animation; the end is fixed at 1, so a start of 1 gives no visible
     * change.
     */
    public final float alpha;

    public AlphaInAnimatorFactory(float alpha) {
        this.alpha = alpha;
    }

    // Default-argument constructor: bit 0 of mask selects the default start alpha of 0.
    public AlphaInAnimatorFactory(float alpha, int mask, DefaultConstructorMarker marker) {
        // Example: with mask 1 the passed alpha is ignored and the fade starts at 0; with mask 0
        // it is kept, so (0.5f, 0, null) starts at 0.5.
        this((mask & 1) != 0 ? 0.0F : alpha);
    }

    @Override
    public Animator[] createAnimators(View view) {
        // ObjectAnimator finds the "alpha" property's setter on the View by name at runtime. Each
        // call builds a new animator, so one factory can serve many views.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", this.alpha, 1.0F);
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        return new Animator[]{animator};
    }
}
