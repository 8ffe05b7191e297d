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
import common.stats.event.tracker.EventTracker
import trade.intelligence.scanning.matrix.base.scan.ResultType

class NonPaidHomeFragment : AutoSizeBindingFragment<NonPaidHomeBinding>() {

    companion object {
        fun newInstance(): NonPaidHomeFragment {
            val args = Bundle()
            val fragment = NonPaidHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NonPaidHomeBinding {
        return NonPaidHomeBinding.inflate(inflater)
    }

    override fun usesAutoSize(): Boolean = true

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.DarkMode

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBindingCreated(binding: NonPaidHomeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        ViewScaler.setup(requireContext(), true, 360, 720)
        ViewScaler.scaleChildren(binding.container)

        binding!!.actionImage.isSelected = true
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
        binding!!.qrCodeItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                sessionStore().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_QR_CODE)
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            } else {
                sessionStore().guard({
                AppService.HOLDER.get().onResult(ResultType.TYPE_ANIMAL)
            },{
                EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))


            }
        }
        binding!!.fruitItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                sessionStore().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_FRUIT)
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            } else {
                sessionStore().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_CAR)
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }

        }

        binding!!.logoItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                sessionStore().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_LOGO)
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            } else {
                sessionStore().guard({
                    AppService.HOLDER.get().onFirstAction(requireContext())
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }

        }

        binding!!.measureItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                sessionStore().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_MEASURE)
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            } else {
                sessionStore().guard({
                    AppService.HOLDER.get().onFourthAction(requireContext())
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }

        }

        binding!!.wordWritePhotoItem.debounceClick {

            if (binding!!.actionImage.isSelected) {
                sessionStore().guard({
                    AppService.HOLDER.get().onResult(ResultType.TYPE_WORD_WRITE_PHOTO)
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                },ByteStrings.decode(byteArrayOf(), byteArrayOf()))

            } else {
                sessionStore().guard({
                    AppService.HOLDER.get().onSeventhAction(requireContext())
                },{
                    EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))

            }


        }

        binding!!.commonItem.debounceClick {
            sessionStore().guard({
                AppService.HOLDER.get().onResult(ResultType.TYPE_COMMON)
            },{
                EventTracker.track(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        }

    }
}
