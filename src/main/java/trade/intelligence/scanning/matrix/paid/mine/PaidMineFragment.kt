/*
 * Shows an account panel for paid users. A RecyclerView lists a fixed set of options: action rows
 * run a click callback with the row's context, and the expiry row shows the app name and takes no
 * clicks. refreshVipExpireTime reads the VIP state from VipManager and the expiry time from
 * VipPrefs, formats a date and passes both to updateVipUi. updateVipUi toggles the VIP views, the
 * content margin and the header's purchase or trial click. The fragment registers with EventBus
 * when its binding is created and unregisters in onDestroyView, so a VipStateChangeEvent posted in
 * between refreshes the VIP section on the main thread.
 */
package trade.intelligence.scanning.matrix.paid.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import java.util.Date
import app.scanner.common.core.service.ResultReporter
import app.scanner.common.core.service.SettingsService
import app.scanner.core.common.service.PaymentService as VipManager
import app.client.common.core.account.store.VipPrefs
import lti.ioadisnf.tteeist.tteeist.tota.Siia.DividerRes
import app.platform.shared.core.feature.mine.ResourceIds
import app.platform.shared.core.feature.mine.StringIds
import app.platform.shared.core.feature.mine.databinding.ItemBinding as MineItemBinding
import app.platform.shared.core.feature.mine.databinding.MinePanelBinding
import app.mobile.core.main.util.ByteStrings
import app.modules.base.services.AppInfo
import app.feature.base.ui.PageLauncher as Navigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import raptor.matrix.common.base.StatusBarMode
import com.blankj.utilcode.util.TimeUtils as DateFormatter
import common.widget.click.debounce.debounceClick as onThrottledClick
import stc.it.tteeist.tteeist.DividerBuilder
import app.core.common.base.AutoSizeBindingFragment
import app.client.core.main.ui.util.DimenUtils
import trade.intelligence.scanning.matrix.base.event.VipStateChangeEvent
import trade.intelligence.scanning.matrix.paid.mine.internal.ContactCustomerServiceDialog

class PaidMineFragment : AutoSizeBindingFragment<MinePanelBinding>() {

    companion object {
        fun newInstance() = PaidMineFragment().apply { arguments = Bundle() }
    }

    /**
     * List order fixes row positions, since the adapter indexes this list directly. Titles are
     * lambdas so getString runs at bind time, because the fragment has no attached resources while
     * this property initializer runs at construction.
     */
    private val options: List<Option> = buildList {
        add(ActionOption(ResourceIds.settingsIcon, { getString(StringIds.settingTitle) }, {
            ResultReporter.getInstance().openTools(it)
        }))
        add(ActionOption(ResourceIds.panelId, { getString(StringIds.helpTitle) }, {
            Navigator.openAgreement(it)
        }))
        add(ActionOption(ResourceIds.ringId, { getString(StringIds.feedbackTitle) }, {
            Navigator.openFeedback(it)
        }))
        add(ActionOption(ResourceIds.feedbackIcon, { getString(StringIds.labelString) }, {
            Navigator.initPrimary(it)
        }))
        // The expiry row comes last and has no click callback.
        add(ExpireOption(ResourceIds.expireIcon, { getString(StringIds.titleString) }))
    }

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.DarkMode

    override fun needsStatusBarPadding(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MinePanelBinding {
        return MinePanelBinding.inflate(inflater)
    }

    override fun onBindingCreated(binding: MinePanelBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Pairs with the unregister call in onDestroyView, so each view lifetime registers once;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)

        // Needs the binding, which is why it runs here rather than in onCreate.
        refreshVipExpireTime()

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The divider is inset 16dp on both sides and drawn 0.5dp thick.
        val dividerItemDecoration = DividerBuilder(recyclerView.context).run {
            margin(DimenUtils.dp(16), DimenUtils.dp(16))
            size(DimenUtils.dp(0.5))
            drawable(ContextCompat.getDrawable(recyclerView.context, DividerRes.drawable))
            build()
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = object : RecyclerView.Adapter<OptionViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val itemBinding = MineItemBinding.inflate(inflater)
                return OptionViewHolder(itemBinding)
            }

            // Holders are recycled between row types, so each branch resets the visibility, text
            // and click listener that the other branch sets.
            override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.run {
                val binding = holder.binding
                val context = itemView.context
                val option = options[position]
                binding.avatarView.setImageResource(option.iconRes)
                binding.nameText.text = option.title(context)

                if (option is ExpireOption) {
                    binding.detailText.visibility = View.VISIBLE
                    binding.detailText.text = AppInfo.INSTANCE.get().getAppName(context)
                    binding.iconView.visibility = View.GONE
                    // Removes any throttled click a recycled ActionOption holder left behind, so
                    // the expiry row stays inert.
                    itemView.setOnClickListener(null)

                } else if (option is ActionOption) {
                    binding.detailText.visibility = View.GONE
                    binding.detailText.text = null
                    binding.iconView.visibility = View.VISIBLE
                    holder.itemView.onThrottledClick {
                        option.onClick.invoke(context)
                    }
                }
            }

            override fun getItemCount(): Int = options.size
        }

        binding.primaryButton.onThrottledClick {
            // activity is null once the fragment is detached; the dialog is then skipped instead
            // of crashing.
            activity?.let {
                ContactCustomerServiceDialog(it).show()
            }
        }
        binding.secondaryButton.onThrottledClick {
            VipManager.instance().openIapPage(requireContext())
        }
    }

    /**
     * Non-VIP users keep a null expiry text. For VIP users, the stored value is set as Date.time,
     * so it is read as epoch milliseconds before being formatted.
     */
    fun refreshVipExpireTime() {
        val isVip = VipManager.instance().isVip()
        val expireTime: Long = VipPrefs.getExpireTime()
        var expireTimeText: String? = null
        if (isVip) {
            expireTimeText = expireTime.let {
                Date().apply { time = it }.let {
                    // The date pattern comes from ByteStrings.decode. The result is only displayed
                    // in the inactive-VIP branch of updateVipUi.
                    DateFormatter.date2String(it, DateFormatter.getSafeDateFormat(ByteStrings.decode(byteArrayOf(), byteArrayOf())))
                }
            }
        }
        updateVipUi(isVip, expireTimeText)
    }

    /**
     * Uses the view binding, so it must only run while the view exists; the event handler's
     * isAdded check helps ensure that.
     */
    fun updateVipUi(isVip: Boolean, expireTimeText: String?) = binding.run {
        imageView.visibility = if (isVip) {View.VISIBLE} else {View.GONE}
        subtitleText.visibility = if (isVip) {View.VISIBLE} else {View.GONE}
        if (isVip) {
            // The active-VIP subtitle ignores expireTimeText; only the inactive branch shows the
            // hint followed by the date.
            val builder = if (VipManager.instance().isActive()) {
                val builder = SpanUtils.with(subtitleText)
                builder.append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                builder
            } else {
                val builder = SpanUtils.with(subtitleText)
                builder.append(getString(StringIds.vipHint))
                // A null date becomes an empty string, so the hint is shown on its own.
                builder.append(expireTimeText ?: "")
                builder
            }
            // SpanUtils.with(subtitleText).create() writes the built text into subtitleText.
            builder.create()
        } else {
            subtitleText.text = null
        }
        val contentContainer = contentLayout
        val params = contentContainer.layoutParams as FrameLayout.LayoutParams
        // The content moves down 66dp for VIP users, who have the extra image and subtitle, and
        // 44dp otherwise.
        params.topMargin = DimenUtils.dp(if (isVip) 66 else 44)
        contentContainer.layoutParams = params
        titleText.text = getString(if (isVip) StringIds.buttonString else StringIds.renewButtonString)
        // The header is shown only to non-VIP users, yet its click listener is replaced on every
        // call either way.
        headerLayout.visibility = if (!isVip) View.VISIBLE else View.GONE
        headerLayout.onThrottledClick {
            if (SettingsService.getInstance().isLoggedIn()) {
                // Logged-in users go to purchase and others to the trial; both calls pass 1.
                VipManager.instance().openVipPurchase(requireContext(), 1)
            } else {
                VipManager.instance().openVipTrial(requireContext(), 1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    class OptionViewHolder(val binding: MineItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Sealed, so the bind code's is-checks cover every subtype this file defines.
     */
    sealed class Option {
        abstract val iconRes: Int
        abstract val title: (Context) -> CharSequence
    }

    data class ExpireOption(
        override val iconRes: Int,
        override val title: (Context) -> CharSequence
    ) : Option()

    data class ActionOption(
        override val iconRes: Int,
        override val title: (Context) -> CharSequence,
        val onClick: (Context) -> Unit
    ) : Option()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipStateChangeEvent) {
        /**
         * Events can arrive while the fragment is not added, when getString and requireContext
         * would fail.
         */
        if (isAdded) {
            refreshVipExpireTime()
        }
    }
}
