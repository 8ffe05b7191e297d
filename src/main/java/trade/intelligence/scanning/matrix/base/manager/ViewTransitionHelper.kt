/*
 * Builds and starts a float ValueAnimator over the given values, passing each frame's value to
 * onUpdate. The animator itself is handed to onAnimatorCreated before start and to endCallback
 * through a listener.
 */
package trade.intelligence.scanning.matrix.base.manager

import android.animation.ValueAnimator
import android.view.animation.Interpolator

import app.main.core.common.feature.anim.AnimatorCallbacks

/**
 * 视图变化动画辅助类
 */
object ViewTransitionHelper {
    /**
     * 连续动画（一组值变化的动画）
     */
    fun animateGroup(
        duration: Long = 700,
        interpolator: Interpolator? = null,
        onAnimatorCreated: ((ValueAnimator) -> Unit)? = null,
        endCallback: ((ValueAnimator) -> Unit)? = null,
        onUpdate: ((Float) -> Unit)? = null,
        vararg values: Float
    ) {
        val syncAnim = ValueAnimator.ofFloat(*values)
            .setDuration(duration)
            .apply {
                this.interpolator = interpolator
                addUpdateListener { onUpdate?.invoke(it.animatedValue as Float) }
                // The lambda in the second AnimatorCallbacks slot passes this same animator to
                // endCallback, so callers can compare it by identity or restart it.
                addListener(AnimatorCallbacks(null, { endCallback?.invoke(this) }, null, null))
                // Runs before start, so a caller can record the animator before its first frame.
                onAnimatorCreated?.invoke(this)
            }
        syncAnim.start()
    }

}
