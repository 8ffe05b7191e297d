/*
 * Runs a splash screen that animates a progress bar from 0 to 100 while it asks the attribution
 * provider for the user's attribution, and lets decide settle whichever of the two finishes first.
 * If an attribution arrives before the bar is done, decide stores and reports it, marks the
 * decision as made and ends the animator early. Once the bar reaches 100, decide stores and
 * reports only if that has not happened yet, then completeAndFinish reads the stored value back,
 * clears it, hands it to the callback and closes the activity. The three atomic fields carry this
 * shared state, bindView starts everything and onDestroy detaches it.
 */
package trade.raptor.matrix.splash.business

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.qmuiteam.qmui.widget.QMUIProgressBar
import core.analytics.report.AttributionReporter
import app.sdk.core.modules.attribution.UserAttributionProvider
import app.modules.base.services.AttributionSource
import core.runtime.splash.delegate.api.SplashDelegate
import app.mobile.core.main.util.ByteStrings
import feature.splash.ui.screen.activity.SplashActivity
import feature.splash.ui.screen.activity.binding.SplashViewHolder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import trade.component.runtime.UserAttribution

internal class SplashCoreBusinessDelegateImpl(
    private val activity: SplashActivity,
    private val callback: (UserAttribution) -> Unit
) : SplashDelegate {

    /**
     * The application context is resolved on first use, so the activity is fully built before it
     * is read.
     */
    private val applicationContext by lazy { activity.applicationContext }

    private val context: Context
        get() = applicationContext

    // SRP: 动画与进度状态
    private var progressAnimator: ValueAnimator? = null
    /**
     * Set when the bar reaches 100. It chooses which branch of decide runs.
     */
    private val progressFinished = AtomicBoolean(false)

    // SRP: 决策状态
    private val decisionMade = AtomicBoolean(false)

    // SRP: 归因数据状态
    private val attribution: AtomicReference<UserAttribution?> = AtomicReference(null)

    // SRP: 视图绑定后启动进度
    override fun bindView(holder: SplashViewHolder) {
        startProgress(holder)
    }

    private fun startProgress(holder: SplashViewHolder) {
        val progressBar = holder.progressBar
        progressBar.visibility = View.VISIBLE

        val animator = ValueAnimator.ofInt(0, 100)
        // Kept in a field before the provider is attached, so decide's requireNotNull in the early
        // branch finds it.
        progressAnimator = animator
        animator.apply {
            // ValueAnimator reads this duration in milliseconds.
            duration = AttributionSource.INSTANCE.get().timestamp
            progressBar.maxValue = 100
            progressBar.setType(1)

            addUpdateListener { animation ->
                updateProgress(progressBar, this@SplashCoreBusinessDelegateImpl, animation)
            }
            start()
        }

        // 启动归因获取过程，完成后触发决策流程
        UserAttributionProvider.DEFAULT.provider().attach(context, attributionListener)
    }

    // SRP: 归因获取完成回调 - 归因数据就位后的处理
    private val attributionListener: (UserAttribution) -> Unit = { newAttribution ->
        // 检测到归因数据，存储到 AtomicReference
        attribution.set(newAttribution)

        // 检测到归因数据，触发决策流程
        decide(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
    }

    // SRP: 统一决策流程 - 归因和进度都就绪后的最终处理
    private fun decide(reason: String) {
        // 根据决策时机进行不同的处理
        when {
            // 进度条执行完毕时的决策
            progressFinished.get() -> {
                // 归因数据辅助决策，包含对归因数据为空的容错处理
                when (attribution.get()) {
                    // Example: UNNATURAL arrives at 40%, and the early branch stores it and ends
                    // the animator. end() jumps the value to 100, the update lands here with
                    // decisionMade true, storing is skipped, and the flow goes on to finish.
                    UserAttribution.NATURAL -> {
                        // 只有在决策尚未做出时才存储和上报归因，避免重复处理
                        if (decisionMade.get().not()) {
                            UserAttributionProvider.DEFAULT.provider()
                                .storeAttribution(context, UserAttribution.NATURAL)
                            AttributionReporter.report(UserAttribution.NATURAL)
                        }
                    }
                    UserAttribution.UNNATURAL -> {
                        // 只有在决策尚未做出时才存储和上报归因，避免重复处理
                        if (decisionMade.get().not()) {
                            UserAttributionProvider.DEFAULT.provider()
                                .storeAttribution(context, UserAttribution.UNNATURAL)
                            AttributionReporter.report(UserAttribution.UNNATURAL)
                        }
                    }
                    // 归因数据为空时，默认按自然归因处理
                    null -> {
                        // The bar finished with no attribution, so NATURAL is stored as the
                        // default. The listener is registered again so that a later notice still
                        // reaches decide, and with progressFinished true that notice takes the
                        // branches above.
                        UserAttributionProvider.DEFAULT.provider()
                            .addAttributionListener(attributionListener)
                        UserAttributionProvider.DEFAULT.provider()
                            .storeAttribution(context, UserAttribution.NATURAL)
                        AttributionReporter.report(UserAttribution.NATURAL)
                    }
                    else -> return
                }

                // Reached for NATURAL, UNNATURAL and null. Other values return early instead.
                completeAndFinish()
            }
            // 归因检测完成时的决策
            else -> {
                // The attribution arrived while the bar was still running.
                when (attribution.get()) {
                    UserAttribution.UNNATURAL -> {
                        UserAttributionProvider.DEFAULT.provider()
                            .storeAttribution(context, UserAttribution.UNNATURAL)
                        AttributionReporter.report(UserAttribution.UNNATURAL)
                        // Set before end(), because end() drives the bar to 100 and calls decide
                        // again, and that call must see the flag.
                        decisionMade.set(true)
                        // This throws IllegalArgumentException if the animator field has been
                        // cleared, as onDestroy does.
                        requireNotNull(progressAnimator) {
                            ByteStrings.decode(byteArrayOf(), byteArrayOf())
                        }.end()
                    }
                    UserAttribution.NATURAL -> {
                        UserAttributionProvider.DEFAULT.provider()
                            .storeAttribution(context, UserAttribution.NATURAL)
                        AttributionReporter.report(UserAttribution.NATURAL)
                        decisionMade.set(true)
                        requireNotNull(progressAnimator) {
                            ByteStrings.decode(byteArrayOf(), byteArrayOf())
                        }.end()
                    }
                    else -> { /* 其它情况不处理 */
                    }
                }
            }
        }
    }

    // SRP: 进度监听者 - 动画进度更新时的处理
    private fun updateProgress(
        progressBar: QMUIProgressBar,
        ref: SplashCoreBusinessDelegateImpl,
        animation: ValueAnimator
    ) {
        // The cast is valid because the animator was built with ofInt.
        val progress = animation.animatedValue as Int
        progressBar.progress = progress
        if (progress >= 100) {
            // compareAndSet only flips the flag from false to true, so repeated updates at 100
            // leave it set.
            ref.progressFinished.compareAndSet(false, true)
            // 进度完成，触发决策流程
            ref.decide(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // SRP: 进度条执行完毕处理 - 流程终结
    private fun completeAndFinish() {
        // the progress end and each later attribution notice all land here: the main screen opens once
        if (activity.isFinishing) return
        // Reads back what decide stored. It throws IllegalStateException if the provider returns
        // nothing.
        val finalAttribution = checkNotNull(
            UserAttributionProvider.DEFAULT.provider().fetchAttribution(context)
        ) {
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }

        // Cleared after reading, so the value only travels on through the callback.
        UserAttributionProvider.DEFAULT.provider().clearAttribution(context, finalAttribution)

        callback.invoke(finalAttribution)

        activity.finish()
    }

    // SRP: 回收资源 - 生命周期管理
    override fun onDestroy() {
        // Stops the provider from calling decide for a destroyed activity.
        UserAttributionProvider.DEFAULT.provider().removeAttributionListener(attributionListener)

        // 清理动画资源
        progressAnimator?.cancel()
        progressAnimator = null
    }

    companion object {
        init {
            // 类加载时调用一次解码
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
