/*
 * Builds a home screen with a two-state toggle (actionImage and secondaryAction) above six
 * tappable items. Every item click, except the common one, routes to a different session-store
 * action depending on the toggle. onBindingCreated does all the setup in order: it scales the
 * views against a 360 by 720 layout, starts one animator per item, selects actionImage by default
 * and wires the click handlers. The only shared state is actionImage.isSelected, which the toggle
 * handlers write and each item handler reads at click time. Each item passes guard a lambda that
 * reaches AppService.HOLDER, a lambda that logs through EventLogger, and a string.
 */
package trade.intelligence.scanning.matrix.main

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.common.base.AutoSizeBindingFragment
import app.module.common.core.ui.SessionStore as AppService
import app.module.common.core.ui.DimenIds
import app.module.common.core.ui.ViewScaler
import scanner.feature.home.module.app.gate.guard
import scanner.feature.home.module.app.databinding.NonPaidHomeBinding
import app.mobile.core.main.util.ByteStrings
import raptor.matrix.common.base.StatusBarMode
import common.widget.click.debounce.debounceClick
import app.main.core.common.feature.EventLogger
import trade.intelligence.scanning.matrix.base.scan.ResultType

class NonPaidHomeFragment : AutoSizeBindingFragment<NonPaidHomeBinding>() {

    companion object {
        /**
         * Attaches an empty Bundle so arguments is non-null, though no values are put in it.
         */
        fun newInstance(): NonPaidHomeFragment {
            val args = Bundle()
            val fragment = NonPaidHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflates without the container, so the root view is created without parent layout params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NonPaidHomeBinding {
        return NonPaidHomeBinding.inflate(inflater)
    }

    override fun isBaseOnWidth(): Boolean = true

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.DarkMode

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBindingCreated(binding: NonPaidHomeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The scaler is configured with 360 and 720 before scaleChildren runs on
        // binding.container, so the children are scaled using this fragment's values.
        ViewScaler.INSTANCE.init(requireContext(), true, 360, 720)
        ViewScaler.INSTANCE.scaleChildren(binding.container)

        // Starts in the actionImage state, so item clicks take their first branch until
        // secondaryAction is tapped.
        binding!!.actionImage.isSelected = true
        // Each of the six items gets an animator toward 45f, started at once with no duration set,
        // so the animator's default duration applies.
        ObjectAnimator.ofFloat(
            binding.qrCodeItem,
            ByteStrings.decode(byteArrayOf(), byteArrayOf()), 45f
        ).start()
        ObjectAnimator.ofFloat(
            binding.fruitItem,
            ByteStrings.decode(byteArrayOf(), byteArrayOf()), 45f
        ).start()
        ObjectAnimator.ofFloat(
            binding.commonItem,
            ByteStrings.decode(byteArrayOf(), byteArrayOf()),45f
        ).start()
        ObjectAnimator.ofFloat(
            binding.logoItem,
            ByteStrings.decode(byteArrayOf(), byteArrayOf()), 45f
        ).start()
        ObjectAnimator.ofFloat(
            binding.measureItem,
            ByteStrings.decode(byteArrayOf(), byteArrayOf()), 45f
        ).start()
        ObjectAnimator.ofFloat(
            binding.wordWritePhotoItem,
            ByteStrings.decode(byteArrayOf(), byteArrayOf()), 45f
        ).start()
        // Both toggle handlers set the two flags together, so exactly one of actionImage and
        // secondaryAction stays selected; the same flag drives the branch chosen in every item
        // handler below.
        binding!!.actionImage.debounceClick {
            binding!!.actionImage.isSelected = true
            binding!!.secondaryAction.isSelected = false
            binding!!.image.setImageResource(
                DimenIds.selectedIcon
            )
        }
        binding!!.secondaryAction.debounceClick {
            binding!!.actionImage.isSelected = false
            binding!!.secondaryAction.isSelected = true
            binding!!.image.setImageResource(DimenIds.unselectedIcon)
        }
        // With actionImage selected a tap leads to TYPE_QR_CODE; after tapping secondaryAction the
        // same tap leads to TYPE_ANIMAL.
        binding!!.qrCodeItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                // Whether the onResult lambda or the logging lambda runs is decided inside guard;
                // this handler only supplies both, plus the string argument.
                AppService.HOLDER.get().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_QR_CODE)
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            } else {
                AppService.HOLDER.get().guard({
                AppService.HOLDER.get().onResult(ResultType.TYPE_ANIMAL)
            },{
                EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))


            }
        }
        // The fruit item switches between TYPE_FRUIT and TYPE_CAR on the same flag.
        binding!!.fruitItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                AppService.HOLDER.get().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_FRUIT)
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            } else {
                AppService.HOLDER.get().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_CAR)
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }

        }

        // In the secondary state this item calls onFirstAction instead of onResult, passing a
        // context.
        binding!!.logoItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                AppService.HOLDER.get().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_LOGO)
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            } else {
                AppService.HOLDER.get().guard({
                    // requireContext is evaluated only when guard runs this lambda, not when the
                    // handler is registered.
                    AppService.HOLDER.get().onFirstAction(requireContext())
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }

        }

        // In the secondary state this item calls onFourthAction with a context instead of
        // TYPE_MEASURE.
        binding!!.measureItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                AppService.HOLDER.get().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_MEASURE)
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            } else {
                AppService.HOLDER.get().guard({
                    AppService.HOLDER.get().onFourthAction(requireContext())
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }

        }

        // In the secondary state this item calls onSeventhAction with a context instead of
        // TYPE_WORD_WRITE_PHOTO.
        binding!!.wordWritePhotoItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                AppService.HOLDER.get().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_WORD_WRITE_PHOTO)
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))

            } else {
                AppService.HOLDER.get().guard({
                    AppService.HOLDER.get().onSeventhAction(requireContext())
                },{
                    EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))

            }


        }

        // This is the only item that ignores the toggle: it always passes TYPE_COMMON.
        binding!!.commonItem.debounceClick {
            AppService.HOLDER.get().guard({
                AppService.HOLDER.get().onResult(ResultType.TYPE_COMMON)
            },{
                EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        }

    }
}
