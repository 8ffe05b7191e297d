/*
 * Shows an auto-scrolling banner list and a horizontal list of VIP goods, lets the user pick goods
 * and a payment option, and starts purchases through VipViewModel. onBindingCreated wires the
 * views, applies config-driven styling, registers LiveData observers and then asks the view model
 * for goods; applyGoodsList filters the result and makes the first item selectedGoods. The radio
 * group writes typeId, which sets the buy type passed to viewModel.buy and switches sourceTag for
 * tracking reports. Purchases may pass through agreement dialogs first. The confirm button and
 * back key either close with a result or show a trial dialog, depending on login state.
 */
package defPackage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.base.BindingActivity as BaseBindingActivity
import app.main.core.common.feature.EventLogger
import app.core.base.common.platform.util.ToastHelper
import app.mobile.core.main.util.ByteStrings
import app.scanner.core.main.vip.PageUrls
import fenbetro.`fun`.xm.R
import app.module.core.shared.payment.BannerTouchListener as ScrollTouchListener
import app.scanner.core.main.vip.TabListAdapter
import app.scanner.common.core.service.SettingsService
import app.main.core.base.module.view.VipGoodsAdapter
import app.client.core.main.ui.config.AppConfig.instance as VipPageConfig
import app.scanner.core.main.vip.databinding.VipTrialBinding
import app.tracking.core.report.params.ExposureParams
import app.tracking.core.report.params.ReportParams
import app.tracking.core.report.params.ReportParams as RequestParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import common.widget.click.debounce.debounceClick as singleClick
import androidx.recyclerview.widget.PagerSnapHelper
import app.client.core.main.ui.ConfigHolder
import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.ui.AgreementDefaultCheckDialog
import trade.intelligence.scanning.matrix.payment.ui.MineLuckyUserDialog
import trade.intelligence.scanning.matrix.payment.ui.PurchaseAgreementDialog
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel

/*
 * Screen that lists VIP goods and starts a purchase.
 */
class VipTrialActivity :
    BaseBindingActivity<VipTrialBinding>() {

    private val viewModel: VipViewModel by viewModels()
    private val adapter by lazy { VipGoodsAdapter() }
    /**
     * Buy type, held as a string and parsed with toInt() when buying; onRadioChecked overwrites it
     * when a payment option is picked.
     */
    private var typeId = ByteStrings.combine(byteArrayOf(), byteArrayOf())

    /**
     * Goods the next purchase targets. It is null until goods load, when filtering removes every
     * item, or when a clicked list item is not VipGoods; the title click then does nothing.
     */
    private var selectedGoods: VipGoods? = null
    /**
     * Taken from the launching intent, 0 when the extra is absent; only 0 and 1 make purchaseGoods
     * send its second report.
     */
    private var entryMode = 0

    // tracking source depends on the chosen payment type
    private val sourceTag: String
        get() = if (typeId == ByteStrings.combine(byteArrayOf(), byteArrayOf())) {
            ByteStrings.combine(byteArrayOf(), byteArrayOf())
        } else {
            ByteStrings.combine(byteArrayOf(), byteArrayOf())
        }

    override fun inflateBinding(inflater: LayoutInflater): VipTrialBinding {
        return VipTrialBinding.inflate(inflater)
    }

    /**
     * Drives the banner auto-scroll loop; onDestroy clears it.
     */
    private val handler: Handler = Handler()
    private var scrollRunnable: Runnable? = null
    /**
     * Position the banner list is scrolled to; it is read and written only on the handler's
     * thread.
     */
    private var scrollIndex = 0

    /**
     * Banner images shown in the tab list, three in order.
     */
    private val tabIds: ArrayList<Int> =
        arrayListOf(R.drawable.vip_banner_1, R.drawable.vip_banner_2, R.drawable.vip_banner_3)

    init {
        // decoded once at construction; the result is not kept
        ByteStrings.combine(byteArrayOf(), byteArrayOf())
    }


    /**
     * Order matters here: applyColors attaches the adapter and layout manager to goodsList before
     * observers are registered and loadGoods runs, so applyGoodsList always has a list to fill.
     */
    override fun onBindingCreated(binding: VipTrialBinding, savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        initTabList()
        // Read before any purchase can happen, because purchaseGoods branches on it.
        entryMode = intent.getIntExtra(ByteStrings.combine(byteArrayOf(), byteArrayOf()), 0)

        binding.helpLink.text = resources.getString(R.string.help_link_text)
        binding.titleText.text = VipPageConfig.getEndpointHost()
        // Debounced purchase trigger. Without a selection it does nothing. Without ticked
        // agreement it shows a dialog whose confirm callback ticks the agreement and then buys.
        binding.titleText.singleClick {
            selectedGoods?.let { goods ->
                if (!binding.agreeCheck.isSelected) {
                    AgreementDefaultCheckDialog(this) {
                        binding.agreeCheck.isSelected = true
                        purchaseGoods(goods)
                    }.show()
                } else {
                    purchaseGoods(goods)
                }
            }
        }
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        binding.radioGroup.setOnCheckedChangeListener(::onRadioChecked)
        binding.helpLink.setOnClickListener(::openHelp)


        // The agreement tick state lives in isSelected, not in a checked state; its initial value
        // comes from config.
        val featureF = VipPageConfig.isFeatureFEnabled()
        binding.agreeCheck.isSelected = featureF
        binding.agreeCheck.setOnClickListener { toggleAgreement(binding, it) }


        // With this config switch off, the agreement tick, its label and the help link are hidden,
        // but the tick keeps the isSelected value set just above.
        if (!VipPageConfig.isFeatureDEnabled()) {
            binding.agreeCheck.visibility = View.GONE
            binding.labelOne.visibility = View.GONE
            binding.helpLink.visibility = View.GONE
        }
        applyColors()
        observeViewModel()
        loadGoods()
        ExposureParams().apply {
            setSource(
                ByteStrings.combine(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }.build().send()
    }


    private fun initTabList() {
        val tabAdapter = TabListAdapter()
        tabAdapter.setList(tabIds)
        findViewById<RecyclerView>(R.id.tab_list)?.let {
            it.adapter = tabAdapter
        }
        startAutoScroll()
    }

    // cycles the tab list, one step every 2 seconds
    private fun startAutoScroll() {
        PagerSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.tab_list))
        findViewById<ViewGroup>(R.id.tab_list)?.setOnTouchListener(ScrollTouchListener())
        // The runnable reposts itself every 2000ms after a first 1000ms delay. Each tick moves the
        // index up by one with a smooth scroll, so it goes 1, 2, 3; the tick after the index
        // passes 2 jumps straight back to 0 without animation.
        scrollRunnable = object : Runnable {
            override fun run() {
                if (scrollIndex > 2) {
                    scrollIndex = 0
                    findViewById<RecyclerView>(R.id.tab_list)?.scrollToPosition(scrollIndex)
                } else {
                    scrollIndex++
                    findViewById<RecyclerView>(R.id.tab_list)?.smoothScrollToPosition(scrollIndex)
                }
                handler.postDelayed(this, 2000)
            }
        }
        scrollRunnable?.let {
            handler.postDelayed(it, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, so the self-reposting runnable stops after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Besides colours, this also sets up the goods list (horizontal layout, adapter, item clicks),
     * so it must run before goods arrive.
     */
    private fun applyColors() {


        val textPrimary =
            ContextCompat.getColor(
                this,
                R.color.vip_text_primary
            )
        val textSecondary =
            ContextCompat.getColor(
                this,
                R.color.vip_text_secondary
            )
        val backgroundColor =
            ContextCompat.getColor(
                this,
                R.color.vip_background
            )
        val accentColor = ContextCompat.getColor(
            this,
            R.color.vip_accent
        )




        // Alternate colours, backgrounds and radio drawables are used only when the configured
        // theme name differs from a fixed string; otherwise the layout's defaults remain.
        if (VipPageConfig.getThemeName() !=
            ByteStrings.combine(byteArrayOf(), byteArrayOf())
        ) {
            binding.scrollView.setBackgroundResource(R.drawable.vip_trial_bg_alt)
            binding.detailText.setTextColor(textPrimary)
            binding.labelTwo.setTextColor(textSecondary)
            binding.secondRadio.setTextColor(textPrimary)
            binding.firstRadio.setTextColor(textPrimary)
            binding.contentLayout.setBackgroundColor(backgroundColor)

            binding.secondRadio.setButtonDrawable(R.drawable.selector_radio_alt)
            binding.firstRadio.setButtonDrawable(R.drawable.selector_radio_alt)

            binding.labelOne.setTextColor(accentColor)
            binding.helpLink.setTextColor(accentColor)
            adapter.setDarkMode(true)


        }
        applyTextSizes()
        binding.goodsList.apply {
            layoutManager = LinearLayoutManager(
                this@VipTrialActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = this@VipTrialActivity.adapter
        }
        adapter.setOnItemClickListener(::onGoodsItemClick)
    }

    private fun observeViewModel() {
        // Wiring: goods fill the list; the activation flag toasts and closes; busyFlag only
        // toasts; errorLiveData and finishedFlag only send tracking reports.
        viewModel.goodsLiveData.observe(this) { applyGoodsList(it) }
        viewModel.vipActivatedFlag.observe(this) { onVipTrialResult(it) }
        viewModel.busyFlag.observe(this) { onErrorMessage(it) }
        viewModel.errorLiveData.observe(this) { trackGoodsEvent(it) }
        viewModel.finishedFlag.observe(this) { trackGoodsSelection(it) }


    }

    private fun loadGoods() {
        viewModel.loadGoodsList()
    }

    /**
     * Null or empty results are ignored, so an earlier list and selection stay in place.
     */
    private fun applyGoodsList(goodsList: List<VipGoods>?) {
        if (goodsList.isNullOrEmpty()) return
        ExposureParams().apply { setSource(ByteStrings.combine(byteArrayOf(), byteArrayOf()))}.build().send()

        // The size check uses the unfiltered list, so the spacing decoration depends on what the
        // server returned, not on what is shown.
        if (goodsList.size == 2) {
            binding.goodsList.addItemDecoration(createItemDecoration())
        }
        // Keeps only goods whose extra.isHidden equals a fixed string; goods with a null extra
        // compare as null and are dropped.
        val filtered = goodsList.filter { it.extra?.isHidden ==  ByteStrings.combine(byteArrayOf(), byteArrayOf())}


        // The first kept item becomes the selection, matching setSelectedPosition(0) below; if
        // nothing is kept, the selection is null.
        selectedGoods = filtered.firstOrNull()
        if (viewModel.hasPayModeFor(selectedGoods?.goodsId ?: "")){
            EventLogger.logEvent(
                ByteStrings.combine(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }



        adapter.setList(filtered)
        adapter.setSelectedPosition(0)
        updateFreeTrialVisibility()
    }

    /**
     * When the selected goods have a pay mode (an empty id is checked when nothing is selected),
     * the first payment option is hidden and the second is checked. Otherwise the first option is
     * only shown again and its checked state is not changed.
     */
    private fun updateFreeTrialVisibility() {
        val hasRights = viewModel.hasPayModeFor(selectedGoods?.goodsId ?: "")
        if (hasRights) {
            binding.firstRadio.visibility = View.GONE
            binding.secondRadio.isChecked = true
        } else {
            binding.firstRadio.visibility = View.VISIBLE
        }
    }

    /**
     * position indexes adapter.data directly. Only a VipGoodsAdapter gets its highlight moved.
     */
    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        selectedGoods = if (item is VipGoods) item else null
        RequestParams().apply {
            setKeyName(ByteStrings.combine(byteArrayOf(), byteArrayOf()))
            setTheme(ByteStrings.combine(byteArrayOf(), byteArrayOf()))
            setSource(sourceTag)
        }.build().send()
        (adapter as? VipGoodsAdapter)?.setSelectedPosition(position)
        updateFreeTrialVisibility()
    }

    /**
     * A true activation flag shows a toast and closes with RESULT_OK; false does nothing.
     */
    private fun onVipTrialResult(success: Boolean) {
        if (success) {
            ToastHelper.show(
                this,
                ByteStrings.combine(byteArrayOf(), byteArrayOf()), 0
            )
            finishWithResult()
        }
    }

    private fun onErrorMessage(message: Boolean) {
        if (message) {
            ToastHelper.show(
                this,
                ByteStrings.combine(byteArrayOf(), byteArrayOf()), 0
            )
        }
    }

    /**
     * Logged-in users simply close with RESULT_OK; everyone else gets the trial dialog.
     */
    private fun onConfirmClick(view: View) {
        RequestParams().apply {
            setKeyName(ByteStrings.combine(byteArrayOf(), byteArrayOf()))
            setTheme(ByteStrings.combine(byteArrayOf(), byteArrayOf()))
            setSource(sourceTag)
        }.build().send()

        if (SettingsService.getInstance().isLoggedIn()) finishWithResult() else showTrialDialog()
    }

    /**
     * Goods with a pay mode go through checkAndPurchase, which may show an agreement first; other
     * goods are bought right away with the radio-selected typeId. The first report is always sent.
     * The second is sent only for entryMode 0 or 1, because any other mode returns early.
     */
    private fun purchaseGoods(goods: VipGoods) {
        val hasRight = viewModel.hasPayModeFor(goods.goodsId)
        if (hasRight) {
            checkAndPurchase(hasRight, goods)
        } else {
            viewModel.buy(this, typeId.toInt(), goods.goodsId)
        }

        RequestParams().apply {
            setKeyName(ByteStrings.combine(byteArrayOf(), byteArrayOf()))
            setTheme(ByteStrings.combine(byteArrayOf(), byteArrayOf()))
            setSource(sourceTag)
        }.build().send()

        val report: ReportParams
        val mimeType: String
        when (entryMode) {
            0 -> {
                report = ReportParams()
                report.setKeyName(ByteStrings.combine(byteArrayOf(), byteArrayOf()))
                mimeType = ByteStrings.combine(byteArrayOf(), byteArrayOf())
            }
            1 -> {
                report = ReportParams()
                report.setKeyName(ByteStrings.combine(byteArrayOf(), byteArrayOf()))
                mimeType = ByteStrings.combine(byteArrayOf(), byteArrayOf())
            }
            else -> return
        }
        report.setMimeType(mimeType)
        report.setOrigin(sourceTag)
        report.build().send()
    }


    private fun toggleAgreement(binding: VipTrialBinding, view: View) {
        binding.agreeCheck.isSelected = !binding.agreeCheck.isSelected


    }

    /**
     * A config value of exactly 1 requires the purchase agreement dialog; any other value,
     * including the default 0 when the key is absent, buys at once with a fixed type parsed from a
     * string. Null goods do nothing on either path.
     */
    private fun checkAndPurchase(hasRight: Boolean, goods: VipGoods?) {
        val agreementRequired = ConfigHolder.getInt(
                ByteStrings.combine(byteArrayOf(), byteArrayOf()),
                0
            ) == 1

        if (agreementRequired) {
            goods?.let { showPurchaseAgreement(hasRight, it) }
        } else {
            goods
                ?.goodsId
                ?.let {
                viewModel.buy(
                    this,
                    ByteStrings.combine(
                        byteArrayOf(),
                        byteArrayOf()
                    ).toInt(),
                    it
                )
            }
        }
    }

    /**
     * The confirm callback buys with a fixed type; the second callback is empty, so cancelling
     * leaves the screen open.
     */
    private fun showPurchaseAgreement(isMember: Boolean, goods: VipGoods) {
        PurchaseAgreementDialog(
            this,
            goods,
            {
                viewModel.buy(
                    this,
                    ByteStrings.combine(
                        byteArrayOf(),
                        byteArrayOf()
                    ).toInt(),
                    goods.goodsId
                )
            },
            {}
        ).show()
    }


    /**
     * With no default goods, the activity finishes without setting a result here. Confirming the
     * dialog ticks the agreement and follows the same pay-mode branch as purchaseGoods, but sends
     * no reports; the other callback closes with result code 10000.
     */
    private fun showTrialDialog() {
        val goods = viewModel.findDefaultGoods() ?: run {
            finish(); return
        }
        MineLuckyUserDialog(this, goods, {
            val hasRights = viewModel.hasPayModeFor(goods.goodsId)
            binding.agreeCheck.isSelected = true
            if (hasRights) {
                checkAndPurchase(
                    hasRights,
                    goods,
                )
            } else {
                viewModel.buy(
                    this,
                    typeId.toInt(),
                    goods.goodsId,
                )
            }
        }, {
            finishWithResult(false)
        }).show()
    }


    /**
     * On failure the result code is 10000 rather than RESULT_CANCELED; callers started through
     * launcher.start with request code 101 receive it in onActivityResult.
     */
    private fun finishWithResult(success: Boolean = true) {
        setResult(if (success) Activity.RESULT_OK else 10000)
        finish()
    }


    private fun openHelp(view: View) {

        val url = PageUrls.getHelpUrl()
        WebViewActivity.start(this, url)
    }

    /**
     * Each option stores a different fixed string in typeId, which changes both the buy type and
     * sourceTag; unknown ids leave typeId unchanged.
     */
    private fun onRadioChecked(g: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.first_option ->
                typeId = ByteStrings
                    .combine(
                        byteArrayOf(),
                        byteArrayOf()
                    )

            R.id.second_option ->
                typeId = ByteStrings
                    .combine(
                        byteArrayOf(),
                        byteArrayOf()
                    )
        }
    }

    private fun applyTextSizes() {
        // The configured size is applied in dp units to the label and the help link.
        val textSize = VipPageConfig.getLabelTextSize().toFloat()
        binding.labelOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        binding.helpLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        binding.labelOne.text = VipPageConfig.getLabelText()
    }


    /**
     * Returns true for every key, so the default back handling never finishes the activity. Back
     * instead sends a report and then either closes with RESULT_OK or shows the trial dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RequestParams().apply {
                setKeyName(
                    ByteStrings.combine(byteArrayOf(), byteArrayOf())
                )
                setTheme(
                    ByteStrings.combine(byteArrayOf(), byteArrayOf())
                )
                setSource(sourceTag)
            }.build().send()
            if (SettingsService.getInstance().isLoggedIn()) {
                finishWithResult()
            } else {
                showTrialDialog()
            }

        }
        return true
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingItemDecoration()
    }


    /**
     * Fired by finishedFlag; the Boolean value is not read, and the report carries the current
     * selection's id, or an empty string.
     */
    private fun trackGoodsSelection(finished: Boolean?) {
        ReportParams()
            .apply {
                setKeyName(
                    ByteStrings.combine(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                setSource(sourceTag)
                setMimeType(selectedGoods?.goodsId ?: "")
            }.build().send()
    }

    /**
     * Fired by errorLiveData; the emitted id is sent as the region, with an empty string for null.
     */
    private fun trackGoodsEvent(id: String?) {
        ReportParams()
            .apply {
                setKeyName(
                    ByteStrings.combine(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                setSource(sourceTag)
                setMimeType(selectedGoods?.goodsId ?: "")
                setRegion(
                    id ?: ""
                )
            }.build().send()
    }

    companion object launcher {
        /**
         * From an Activity the screen is started for a result with request code 101, so
         * finishWithResult's code comes back to it; from any other Context it is started without a
         * result.
         */
        fun start(context: Context, mode: Int) {
            val intent = Intent(context, VipTrialActivity::class.java)
                .putExtra(ByteStrings.combine(byteArrayOf(), byteArrayOf()), mode)
            if (context is Activity) {
                context.startActivityForResult(intent, 101)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
