/*
 * Sells VIP membership. It loads goods through VipViewModel, shows them in a horizontal list
 * beside an auto-rotating four-page banner, and starts payment through the view model once the
 * agreement box is ticked. A countdown of hours, minutes and seconds runs on the main looper.
 * onPause saves it to SPUtils, and the next visit either resumes it or, once it has finished,
 * opens on the discount layout. The close button and back either finish at once or show a
 * retention dialog that can buy the default goods, and analytics events follow page views, clicks
 * and each payment outcome.
 */
package defPackage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.core.event.builder.ClickEvent
import app.analytics.core.event.builder.PageEvent
import app.analytics.core.event.builder.PayEvent
import app.core.base.common.platform.util.ToastHelper
import app.main.core.common.feature.EventLogger.logEvent as reportEvent
import app.module.core.shared.payment.BannerAdapter
import app.module.core.shared.payment.BannerTouchListener
import app.client.core.main.ui.ConfigHolder
import fenbetro.`fun`.xm.R
import app.module.core.shared.payment.config.PaymentConfig
import app.module.core.shared.payment.databinding.ActivityVipPurchaseBinding
import app.module.core.shared.payment.model.Tab
import app.module.core.shared.payment.state.RetainState
import app.main.core.base.module.view.PriceDialog as AgreementDialog
import app.main.core.base.module.view.VipGoodsAdapter as GoodsAdapter
import app.client.core.main.ui.util.DimenUtils.dpToPx
import app.mobile.core.main.util.ByteStrings as StringDecoder

import app.core.common.base.BindingActivity as BaseBindingActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import androidx.recyclerview.widget.PagerSnapHelper

import sdk.config.core.RemoteConfig

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.blankj.utilcode.util.SPUtils

import trade.intelligence.scanning.matrix.base.manager.removeAnimator
import trade.intelligence.scanning.matrix.base.manager.playHeartAnimLoop as playAnimator
import trade.intelligence.scanning.matrix.base.tools.HandlerUtilsKt.postMainDelayed as runDelayed
import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.ui.AgreementDefaultCheckDialog
import trade.intelligence.scanning.matrix.payment.ui.PurchaseAgreementDialog
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel

/**
 * VIP 购买页。
 * 承载商品列表、轮播、支付方式切换、协议勾选、活动倒计时以及购买入口。
 */
class VipPurchaseActivity : BaseBindingActivity<ActivityVipPurchaseBinding>() {
    companion object launcher {
        // 关闭页面且未走支付成功流程时的结果码。
        const val RESULT_VIP_CLOSED = 10000

        /**
         * From an Activity the result returns under request code 101: RESULT_OK after payment, or
         * RESULT_VIP_CLOSED when the retention dialog is declined. Any other context needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity, and no result comes back.
         */
        fun start(context: Context, entryType: Int) {
            val intent = Intent(context, VipPurchaseActivity::class.java).apply {
                // Read back in onBindingCreated into entryMode, which picks the PayEvent that buy
                // reports.
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entryType)
            }
            if (context is Activity) {
                context.startActivityForResult(intent, 101)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    private val viewModel by viewModels<VipViewModel>() // 使用 activity-ktx 的 viewModels()
    // 商品列表适配器
    private val tabAdapter by lazy { GoodsAdapter() }
    // 轮播图相关的 Handler
    private val bannerHandler = Handler()
    /**
     * Milliseconds left on the countdown. startCountDown sets it from the shown fields, and each
     * tick lowers it by 1000.
     */
    private var remainingMillis: Long = 0

    /**
     * The last text tick put in each field. These stay uninitialized until the first tick, which
     * is why onPause tests hoursValue before saving.
     */
    private lateinit var hoursValue: String
    private lateinit var minutesText: String
    private lateinit var secondsText: String
    /**
     * Defaults to 0 when the extra is missing. Only 0 and 1 make buy report a PayEvent.
     */
    private var entryMode = 0
    /**
     * Banner page the rotation last moved to, from 0 to 3 for the four tabItems.
     */
    private var carouselPosition = 0
    /**
     * Set when the countdown reaches zero. onPause stores it, so the next visit opens on the
     * discount layout.
     */
    private var countdownFinished: Boolean = false
    /**
     * Written by onPause only while its key is not yet stored. showAgreementDialog sets it false
     * before finishing with no default goods.
     */
    private var pendingFlag = false
    private var bannerRunnable: Runnable? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityVipPurchaseBinding {
        return ActivityVipPurchaseBinding.inflate(inflater)
    }

    override fun onBindingCreated(b: ActivityVipPurchaseBinding, savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // Banner setup comes before the indicator dots exist, but its first rotation is posted
        // 1000 ms later, so the dots are in place by then.
        setupTabs()         // 设置轮播
        setupIndicators()   // 设置指示器点

        // 0 when the intent carries no entry type.
        entryMode = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        b.tvServiceLink.text = resources.getString(R.string.vip_service_link)
        // 有保存的剩余时间且活动未结束时沿用保存值
        if (SPUtils.getInstance().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
            !SPUtils
                .getInstance()
                .getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            // Restored strings are parsed later by startCountDown, so they must be whole numbers,
            // as tick writes them.
            b.tvHour.text = SPUtils.getInstance().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            b.tvMinute.text = SPUtils.getInstance().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            b.tvSecond.text = SPUtils.getInstance().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            //初始化倒计时时间
            val remaingMinutes = PaymentConfig.countdownMinutes()
            // Example: countdownMinutes() of 90 gives 90 / 60 = 1 hour and 90 % 60 = 30 minutes,
            // each run through a decoded format string. Seconds start from a string resource.
            b.tvHour.text = String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), remaingMinutes / 60)
            b.tvMinute.text =
                String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), remaingMinutes % 60)
            b.tvSecond.text = getString(R.string.vip_countdown_default)
        }

        // 判断是否活动已经结束 ，若结束直接隐藏并显示限时折扣
        if (SPUtils.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            // With the stored finished flag set, the countdown is hidden and only btnBuyDiscount
            // is wired here.
            b.layoutCountdown.visibility = View.GONE
            b.layoutDiscount.visibility = View.VISIBLE
            b.layoutBuy.setBackgroundResource(R.drawable.bg_vip_discount)

            b.btnBuyDiscount.setOnClickListener { _ ->
                selectedGoods?.let {
                    // Gate shared by both buy buttons. With no goods selected nothing happens. An
                    // unticked agreement box shows AgreementDefaultCheckDialog, whose confirm
                    // action ticks the box and then buys.
                    if (!b.ivCheck.isSelected) {
                        // 未选中则弹出协议窗口
                        AgreementDefaultCheckDialog(
                            this@VipPurchaseActivity,
                            {
                                b.ivCheck.isSelected = true
                                buy(it)
                            }
                        ).show()
                    } else {
                        buy(it)
                    }
                }
            }
        } else {
            // The countdown is still running, so btnBuy gets the same agreement gate as the
            // discount button.
            b.layoutCountdown.visibility = View.VISIBLE
            b.layoutDiscount.visibility = View.GONE
            b.layoutBuy.setBackgroundResource(R.drawable.bg_vip_normal)
            b.btnBuy.setOnClickListener { _ ->
                selectedGoods?.let {
                    if (!b.ivCheck.isSelected) {
                        // 未选中则弹出协议窗口
                        AgreementDefaultCheckDialog(
                            this@VipPurchaseActivity,
                            {
                                b.ivCheck.isSelected = true
                                buy(it)
                            }
                        ).show()
                    } else {
                        buy(it)
                    }
                }
            }
        }
        // 关闭按钮
        b.ivClose.setOnClickListener { onBuyClick(it) }
        // 支付方式选择
        b.rgPayType.setOnCheckedChangeListener { _, checkedId -> onPeriodChecked(checkedId) }
        b.tvServiceLink.setOnClickListener { onCustomServiceClick(it) }

        b.ivCheck.apply {
            // The starting tick comes from PaymentConfig and each tap flips it. The buy buttons
            // read it at click time.
            isSelected = PaymentConfig.agreementChecked()
            setOnClickListener {
                isSelected = !isSelected
            }
        }
        // Hiding the box keeps its selected state, so it still decides whether buy shows the
        // agreement dialog first.
        if (!PaymentConfig.agreementVisible()) {
            b.ivCheck.visibility = View.GONE
            b.tvServiceLink.visibility = View.GONE
        }
        setupRecyclerView()
        observeViewModel()
        fetchGoods()
        // 上报页面展示
        PageEvent().apply {
            page(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.build().report()
        // 入场动画
        runDelayed(300L) {
            // Looping animations start 300 ms after binding; onDestroy removes them through
            // removeAnimator.
            b.ivAnim.playAnimator()
            b.btnBuyDiscount.playAnimator()
        }


        // 开始活动倒计时
        if (!SPUtils.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
            !SPUtils.getInstance().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            // Skipped only when the finished flag is stored and true, the same case as the
            // discount branch above. A missing key always starts the countdown.
            startCountDown()
        }
    }

    /**
     * Example: fields 1, 30 and 0 give (3600 + 1800 + 0) * 1000 = 5,400,000 ms. Each text must
     * parse as an integer, or parseInt throws.
     */
    private fun startCountDown() {
        // 毫秒数 = (小时 * 3600 + 分钟 * 60 + 秒) * 1000
        remainingMillis =
            (Integer.parseInt(binding.tvHour.text.toString()) * 3600 +
                Integer.parseInt(binding.tvMinute.text.toString()) * 60 +
                Integer.parseInt(binding.tvSecond.text.toString())) * 1000L
        // The first tick runs 1000 ms later.
        scheduleTick()
    }

    private fun scheduleTick() {
        // A one-shot post. tick re-posts itself only while time remains, so at most one tick is
        // pending.
        timerHandler.postDelayed({ tick() }, 1000)
    }

    // 倒计时
    private fun tick() {
        // 若还大于0就继续，否则提示时间已结束
        if (remainingMillis > 0) {
            // 用手动计算的方式拆分 小时/分钟/秒
            val hours = (remainingMillis / 3_600_000L).toInt()          // 毫秒转小时
            // Example: 5,400,000 ms gives 1 hour, then 5,400,000 % 3,600,000 = 1,800,000, divided
            // by 60,000 gives 30 minutes, and 0 seconds.
            val minutes = ((remainingMillis % 3_600_000L) / 60_000L).toInt()  // 剩余部分转分钟
            val seconds = ((remainingMillis % 60_000L) / 1_000L).toInt()      // 再转秒

            binding.tvHour.text =
                String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hours)
            // Kept for onPause, which saves these strings as the restore point for the next visit.
            hoursValue = binding.tvHour.text.toString()

            binding.tvMinute.text =
                String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), minutes)
            minutesText = binding.tvMinute.text.toString()

            binding.tvSecond.text =
                String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), seconds)
            secondsText = binding.tvSecond.text.toString()

            // 减少 1000ms，并安排下一次执行
            remainingMillis -= 1000L
            // Each tick shows the time before subtracting 1000 ms. Once remainingMillis hits 0,
            // the next tick takes the else branch and switches layouts, so zero is never
            // displayed.
            scheduleTick()
        } else {
            // Nothing is re-posted, so the countdown stops here, and onPause will persist
            // countdownFinished = true.
            countdownFinished = true
            binding.layoutCountdown.visibility = View.GONE
            binding.layoutDiscount.visibility = View.VISIBLE
            binding.layoutBuy.setBackgroundResource(R.drawable.bg_vip_discount)
        }
    }

    /**
     * Declared below its users, but property initializers run during construction, before
     * onBindingCreated can post to it.
     */
    private val timerHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Payment period, parsed as an Int when buying. Only the radio group and the retention dialog
     * change it.
     */
    private var selectedPeriod = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // 支付方式选择回调
    private fun onPeriodChecked(checkedId: Int) {
        // An unknown radio id returns from the function and keeps the previous period.
        selectedPeriod = when (checkedId) {
            R.id.rb_pay_first -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            R.id.rb_pay_second -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> return
        }
    }

    // 设置商品列表
    fun setupRecyclerView() {
        // The service link text size is applied along with the list setup.
        applyTextSize()
        binding.rvGoods.apply {
            layoutManager = LinearLayoutManager(
                this@VipPurchaseActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = tabAdapter

            // 商品点击回调
            tabAdapter.setOnItemClickListener { adapter, _, position ->
                selectedGoods = adapter.data[position] as? VipGoods
                // The tapped item becomes selectedGoods, or null if it is not a VipGoods. The
                // click is reported before the highlight moves and the trial radio is synced.
                ClickEvent().apply {
                    page(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    button(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    payType(periodLabel())
                }.build().report()
                (adapter as? GoodsAdapter)?.setSelectedPosition(position)
                syncCheckbox()
            }
        }
    }

    /** 生成间距装饰器 */
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Attached by onGoodsLoaded only when exactly two goods arrive.
        return SpaceDecoration()
    }

    // 用于轮播图自动翻页
    private fun startBannerRotation() {
        // PagerSnapHelper makes manual swipes settle on whole pages, alongside the timed rotation
        // below.
        PagerSnapHelper()
            .attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_banner))

        val bannerView: ViewGroup? = findViewById<RecyclerView>(R.id.rv_banner)
        bannerView?.setOnTouchListener(BannerTouchListener())

        // 定时切换 Banner
        bannerRunnable = object : Runnable {
            override fun run() {
                // Example with four tabs: the position goes 1, 2, 3; then 3 > 2 resets it to 0
                // with an instant jump rather than scrolling back through every page.
                if (carouselPosition > 2) {
                    carouselPosition = 0
                    findViewById<RecyclerView>(R.id.rv_banner)?.scrollToPosition(0)
                } else {
                    carouselPosition++
                    findViewById<RecyclerView>(R.id.rv_banner)?.smoothScrollToPosition(carouselPosition)
                }
                updateIndicators(carouselPosition)
                // The first run comes 1000 ms after setup, then one every 2000 ms until onDestroy
                // clears bannerHandler.
                bannerHandler.postDelayed(this, 2000)
            }
        }
        bannerRunnable?.let { bannerHandler.postDelayed(it, 1000) }
    }

    // 设置轮播列表及适配器
    private fun setupTabs() {
        val bannerAdapter: BaseQuickAdapter<Tab, BaseViewHolder> = BannerAdapter()
        // tabItems sets both the banner pages and the number of indicator dots.
        bannerAdapter.setList(tabItems)
        binding.rvBanner.adapter = bannerAdapter
        startBannerRotation()
    }

    /** 文本缩放处理 */
    private fun applyTextSize() {
        val textSize = PaymentConfig.serviceTextSize()
        // Units are dip, so the configured size scales with screen density.
        binding.tvServiceLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
    }

    /** 刷新指示器状态 */
    private fun updateIndicators(currentPosition: Int) {
        val indicatorContainer = binding.llIndicator
        val size = indicatorContainer.childCount
        // Every dot is redrawn on each call: the one at currentPosition gets the selected drawable
        // and all others the normal one.
        if (size > 0) {
            for (i in 0 until size) {
                val indicator = indicatorContainer.getChildAt(i)
                indicator.setBackgroundResource(if (i == currentPosition) R.drawable.indicator_selected else R.drawable.indicator_normal)
            }
        }
    }

    /** 初始化指示器 */
    private fun setupIndicators() {
        val indicatorContainer = binding.llIndicator
        val count = tabItems.size
        if (count > 0) {
            for (i in 0 until count) {
                // Inflated against the container to get its layout params, then added by addView;
                // one dot per tabItems entry.
                val indicator = LayoutInflater
                    .from(this)
                    .inflate(
                        R.layout.item_banner_indicator,
                        indicatorContainer,
                        false
                    )
                indicatorContainer.addView(indicator)
            }
        }
        // Dot 0 matches the banner's starting page.
        updateIndicators(0)
    }

    /**
     * 从 ViewModel 拉取商品列表
     */
    private fun fetchGoods() {
        // The result arrives through goodsLiveData, which observeViewModel routes to
        // onGoodsLoaded.
        viewModel.loadGoodsList()
    }

    private fun observeViewModel() {
        // Each stream feeds one handler: the goods list goes to onGoodsLoaded and vipActivatedFlag
        // to onPurchaseResult. failureFlag leads to a toast, errorLiveData to an error PayEvent,
        // and finishedFlag to a result PayEvent. The activity as owner stops delivery after
        // destroy.
        viewModel
            .goodsLiveData
            .observe(this) { onGoodsLoaded(it) }
        viewModel
            .vipActivatedFlag
            .observe(this) { onPurchaseResult(it) }
        viewModel
            .failureFlag
            .observe(this) { onAgreementResult(it) }
        viewModel
            .errorLiveData
            .observe(this) { trackPurchaseClick(it) }
        viewModel
            .finishedFlag
            .observe(this) { onGoodsChanged(it) }
    }

    // 加载商品列表
    private fun onGoodsLoaded(list: List<VipGoods>?) {
        // A null or empty list leaves the page untouched.
        if (list.isNullOrEmpty()) {
            return
        }

        PageEvent().apply {
            page(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.build().report()

        // With two goods, SpaceDecoration adds 20 dp on each inner side, a 40 dp gap between them.
        if (list.size == 2) {
            binding.rvGoods.addItemDecoration(createItemDecoration())
        }

        // 选择第一个商品为默认选中
        selectedGoods = list.first()

        // selectedGoods is the first item of the raw list. The list shown is filtered twice: first
        // it keeps goods whose extra.isHidden equals a decoded value, then it drops trial goods,
        // where isTrial is not 0.
        val mutableList = mutableListOf<VipGoods>()
        for (vipGoods in list) {
            val isHid = vipGoods.extra?.isHidden
            if (isHid == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                mutableList.add(vipGoods)
            }
        }
        // 去掉试用商品
        val copyList = mutableList.filter { it.isTrial == 0 }
        // 更新价格标签
        binding.btnBuy.text = getString(
            R.string.vip_buy_format,
            copyList.first().extra?.unitSuffix
        )
        // Button text and price come from the first goods left after both filters.
        binding.tvPrice.text =
            getString(
                R.string.vip_price_format,
                copyList.first().price
            )

        // A missing selection checks an empty goods id.
        if (viewModel.hasPayModeFor(selectedGoods?.goodsId ?: "")) {
            reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Position 0 is highlighted, and syncCheckbox ticks the trial radio when the selected
        // goods has a pay mode.
        tabAdapter.setList(copyList)
        tabAdapter.setSelectedPosition(0)
        // 同步复选框
        syncCheckbox()
    }

    private fun syncCheckbox() {
        // Only ever checks rbTrialPay. Goods without a pay mode leave the radio group as it was.
        if (viewModel.hasPayModeFor(selectedGoods?.goodsId ?: "")) {
            binding.rbTrialPay.isChecked = true
        }
    }

    /**
     * Close-button handler: reports the click, then closes with RESULT_OK when RetainState allows,
     * or shows the retention dialog first.
     */
    private fun onBuyClick(it: View) {
        ClickEvent().apply {
            page(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            button(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            payType(periodLabel())
        }.build().report()
        // 根据挽留状态决定直接关闭页面还是先弹挽留弹窗。
        if (RetainState.shouldExitDirectly()) {
            finishWithResult()
        } else {
            showAgreementDialog()
        }
    }


    private fun onCustomServiceClick(it: View) {
        // Opens the service page at the url ConfigHolder supplies.
        val serviceUrl = ConfigHolder.url()
        WebViewActivity.start(this, serviceUrl)
    }

    // 立即购买按钮
    private fun buy(goods: VipGoods) {
        // Goods with a pay mode go through handleGoodsSelection. All others are bought directly
        // with selectedPeriod parsed as an Int.
        val checked = viewModel.hasPayModeFor(goods.goodsId)
        if (checked) {
            handleGoodsSelection(checked, goods)
        } else {
            viewModel.buy(
                this,
                Integer.parseInt(selectedPeriod),
                goods.goodsId
            )
        }

        // The click is reported after whichever buy branch ran. Then entryMode 0 or 1 adds a
        // PayEvent; any other mode adds none.
        ClickEvent().apply {
            page(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            button(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            payType(periodLabel())
        }.build().report()

        when(entryMode){
            0->{
                PayEvent().apply {
                    event(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    content(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    channel(periodLabel())
                }.build().report()
            }
            1->{
                PayEvent().apply {
                    event(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    content(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    channel(periodLabel())
                }.build().report()
            }
        }
    }

    private var selectedGoods: VipGoods? = null

    /**
     * Maps selectedPeriod to a label: a match with the first decoded value gives the first label,
     * and anything else gives the second.
     */
    private fun periodLabel(): String {
        return if (selectedPeriod == StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Only true acts: it stores a false flag, shows a toast and closes with RESULT_OK.
     */
    private fun onPurchaseResult(paid: Boolean) {
        if (paid) {
            SPUtils.getInstance()
                .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            ToastHelper.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            finishWithResult()
        }
    }

    /** 统一生命周期结束 */
    private fun finishWithResult(paid: Boolean = true) {
        // true, the default, gives RESULT_OK; false gives RESULT_VIP_CLOSED, which is 10000.
        setResult(if (paid) RESULT_OK else RESULT_VIP_CLOSED)
        finish()
    }

    private fun onGoodsChanged(canceled: Boolean?) {
        // Reports the current period label and the selected goods id, or an empty id when nothing
        // is selected.
        PayEvent().apply {
            event(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            payType(periodLabel())
            content(selectedGoods?.goodsId ?: "")
        }.build().report()
    }

    private fun onAgreementResult(result: Boolean) {
        // false is ignored; true shows a toast.
        if (result) {
            ToastHelper.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        }
    }

    private fun showPurchaseAgreement(show: Boolean, selectedGoods: VipGoods) {
        // Confirming buys the given goods with a decoded period rather than selectedPeriod. The
        // dialog's second action does nothing.
        val dialog = PurchaseAgreementDialog(this@VipPurchaseActivity, selectedGoods, {
            viewModel.buy(
                this@VipPurchaseActivity,
                Integer.parseInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                selectedGoods.goodsId
            )
        }, { })
        dialog.show()
    }

    private fun trackPurchaseClick(result: String?) {
        PayEvent().apply {
            event(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            payType(periodLabel())
            content(selectedGoods?.goodsId ?: "")
            // A null message is reported as an empty string.
            message(result ?: "")
        }.build().report()
    }


    /**
     * 处理试用商品的购买逻辑
     *
     * @param checked 是否为试用商品
     * @param selectedGoods 当前选中商品
     */
    private fun handleGoodsSelection(
        checked: Boolean,
        selectedGoods: VipGoods?,
    ) {
        // 读取远程开关
        val enableAgreement = RemoteConfig
            .getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)

        // A remote value of exactly 1 shows PurchaseAgreementDialog before buying. Any other
        // value, including the default 0, buys at once. Null goods do nothing in either case.
        if (enableAgreement == 1) {
            // 弹出协议对话框
            selectedGoods?.let {
                showPurchaseAgreement(checked, it)
            }
        } else {
            selectedGoods?.goodsId?.let {
                viewModel.buy(
                    this,
                    Integer.parseInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    it
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing both handlers stops banner and countdown callbacks from running after the
        // activity is gone.
        bannerHandler.removeCallbacksAndMessages(null)
        timerHandler.removeCallbacksAndMessages(null)
        removeAnimator(binding.ivAnim)
        removeAnimator(binding.btnBuyDiscount)
    }


    // 拦截返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back reports a click, then makes the same finish-or-retain choice as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ClickEvent().apply {
                page(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                button(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                payType(periodLabel())
            }.build().report()
            if (RetainState.shouldExitDirectly()) {
                finishWithResult()
            } else {
                showAgreementDialog()
            }
        }
        // Every key is reported as handled, so default back handling never runs. The page closes
        // only through finishWithResult or the retention dialog.
        return true
    }


    private fun showAgreementDialog() {
        // 关闭页面前展示挽留弹窗，没有可展示的商品时直接关闭。
        val firstGoods: VipGoods = viewModel.findDefaultGoods()
            ?: run {
                // With no default goods, finish() runs without setResult, so a caller using
                // request 101 gets RESULT_CANCELED.
                pendingFlag = false
                finish()
                return
            }

        // The default goods' unit suffix and original price are stored before the dialog shows.
        SPUtils.getInstance()
            .put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstGoods.extra?.unitSuffix
            )
        SPUtils.getInstance()
            .put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstGoods.oriPrice
            )
        // Confirming ticks the agreement box and buys. For goods without a pay mode, the period
        // the dialog hands back replaces selectedPeriod first.
        val dialog = AgreementDialog(this@VipPurchaseActivity, firstGoods, {
            // 协议确认后直接替用户完成购买动作。
            val checked = viewModel.hasPayModeFor(firstGoods.goodsId)
            binding.ivCheck.isSelected = true
            if (checked) {
                handleGoodsSelection(checked, firstGoods)
            } else {
                selectedPeriod = it
                viewModel.buy(this@VipPurchaseActivity, Integer.parseInt(selectedPeriod), firstGoods.goodsId)
            }
        }) {
            // 放弃购买：关闭页面并写入标记。
            finishWithResult(false)
            // Declining closes with RESULT_VIP_CLOSED and then stores a true flag. The write still
            // runs, since finish() only schedules the close.
            SPUtils.getInstance()
                .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        }
        dialog.show()
    }


    // 保存倒计时状态
    override fun onPause() {
        super.onPause()
        // Runs only after at least one tick has set hoursValue. The same tick sets minutesText and
        // secondsText, so one check covers all three.
        if (this::hoursValue.isInitialized){
            // 1) 活动结束标记
            SPUtils
                .getInstance()
                .put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    countdownFinished
                )

            // 2) 剩余时间：时
            SPUtils
                .getInstance()
                .put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    hoursValue
                )
            // 分
            SPUtils.getInstance()
                .put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    minutesText
                )
            // 秒
            SPUtils.getInstance()
                .put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    secondsText
                )
        }
        // 3) 尚未保存过该标记时写入
        if (!SPUtils.getInstance().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
            // Written only while the key is absent, so later pauses keep the first stored value.
            SPUtils
                .getInstance()
                .put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    pendingFlag
                )
        }
    }

    /**
     * Four banner pages, positions 0 to 3, which the rotation cycles through.
     */
    private val tabItems = arrayListOf(
        Tab(
            R.drawable.vip_banner_1,
            R.drawable.vip_banner_desc_1
        ),
        Tab(
            R.drawable.vip_banner_2,
            R.drawable.vip_banner_desc_2
        ),
        Tab(
            R.drawable.vip_banner_3,
            R.drawable.vip_banner_desc_3
        ),
        Tab(
            R.drawable.vip_banner_4,
            R.drawable.vip_banner_desc_4)
    )

    init {
        // The decoded result is discarded.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /** 商品只有两个时，给两项之间留出间距 */
    class SpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Position 0 gets 20 dp on its right and position 1 gets 20 dp on its left. Other
            // positions, including NO_POSITION (-1), get no offset.
            val adapterPosition = parent.getChildAdapterPosition(view)
            when (adapterPosition) {
                0 -> {
                    outRect.right = dpToPx(20)
                }
                1 -> {
                    outRect.left = dpToPx(20)
                }
            }
        }
    }

}
