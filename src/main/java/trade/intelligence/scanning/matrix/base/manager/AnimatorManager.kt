/*
 * Runs a looping scale pulse on views and records each view's running animator in a concurrent map
 * keyed by view. playHeartAnimLoop starts an animator only when the view has no entry. When a pass
 * ends, it restarts after a pause only while the map still holds that same animator, so
 * removeAnimator stops the loop after the current pass.
 */
package trade.intelligence.scanning.matrix.base.manager

import android.animation.Animator
import android.view.View

import java.util.concurrent.ConcurrentHashMap

import trade.intelligence.scanning.matrix.base.tools.HandlerUtilsKt.postMainDelayed as runDelayed

/**
 * 存储所有Animator的容器
 */
private val animators = ConcurrentHashMap<View, Animator>()

/**
 * 移除Animator
 * @param view 待移除的动画对应的视图
 */
fun removeAnimator(view: View) {
    if (animators.containsKey(view)) {
        animators.remove(view)
    }
}

/**
 * 心跳动画的方法
 * 可重复调用，可调用removeAnimator方法移除该动画
 * @receiver 待做动画的视图
 * @param duration 动画时长
 * @param values 缩放比例
 */
@JvmOverloads
fun View.playHeartAnimLoop(
    duration: Long = 400,
    values: FloatArray = floatArrayOf(
        1f, .97f, .95f, .97f, 1f, 1.03f, 1.05f, 1.03f, 1.01f, 1f
    )
) {
    // 如果此视图有对应动画，说明该动画正在播放，不产生新的动画，避免动画叠加
    if (animators[this] != null) return
    // The animator is stored through onAnimatorCreated before it starts, so a repeated call
    // already finds the entry and returns.
    ViewTransitionHelper.animateGroup(
        duration = duration,
        onAnimatorCreated = { animators[this] = it },
        endCallback = {
            // 如果动画被移除（或已换成新的动画），就不再重新播放
            // 如果动画没被移除，试图播放下一次动画前，延迟300ms，给心跳停顿的效果
            if (animators[this] === it) {
                // Identity is checked again after the 300 ms pause because removeAnimator may run
                // during that delay.
                runDelayed(300) { if (animators[this] === it) it.start() }
            }
        },
        onUpdate = {
            this.scaleX = it
            this.scaleY = it
        },
        values = values
    )
}
