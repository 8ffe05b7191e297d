/*
 * Shows a VIP purchase agreement dialog for one VipGoods item. It fills in the price and
 * original-price labels, loads an agreement page from ConfigHolder into a WebView, and wires the
 * confirm and close buttons to onConfirm and onCancel, each followed by dismiss. When a remote
 * config integer equals 1 (also its default), a 6000 ms countdown with 1000 ms ticks rewrites the
 * confirm button text and, when it finishes, clicks confirm if the dialog is still showing.
 * dismiss cancels that timer. Page links matching either of two prefixes stay in the WebView; all
 * others are handed to an Intent.
 */
package trade.intelligence.scanning.matrix.payment.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import sdk.config.core.RemoteConfig as ConfigStore

import common.library.core.base.ui.dialog.BaseDialog
import app.client.core.main.ui.LayoutIds
import lib.common.android.base.ui.WidgetIds
import app.main.core.base.module.util.CountdownTimer as CountDownHelper
import app.mobile.core.main.util.ByteStrings
import app.client.core.main.ui.ConfigHolder

import trade.intelligence.scanning.matrix.payment.api.VipGoods

/**
 * 开通VIP协议对话框
 */
class PurchaseAgreementDialog(
    context: Context,
    private val vipGoods: VipGoods,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : BaseDialog(
    context,
    LayoutInflater.from(context).inflate(
        LayoutIds.dialogPurchaseAgreement,
        FrameLayout(context)
    ),
    false
) {


    private var webView: WebView? = null
    private var confirmButton: TextView? = null
    private var closeButton: ImageView? = null
    private var priceText: TextView? = null
    private var originalPriceText: TextView? = null
    /**
     * Set only by startCountDown, so it stays null when the config branch shows static text
     * instead; dismiss reads it to stop the timer.
     */
    var countDownTimer: CountDownHelper? = null
    fun startCountDown() {
        // The tick callback appends the remaining milliseconds as a raw number, not converted to
        // seconds, after a decoded prefix.
        countDownTimer = CountDownHelper(6000L, 1000L, { millisUntilFinished ->
            confirmButton?.setText(ByteStrings.decode(byteArrayOf(), byteArrayOf()) + millisUntilFinished + "")
        }, {
            // runCatching swallows any exception thrown by onConfirm or dismiss during the
            // automatic click, and isShowing prevents a click after the window has gone.
            runCatching {
                if (isShowing) {
                    confirmButton?.performClick()
                }
            }
        })

        countDownTimer?.start()
    }

    /**
     * The timer is cancelled before the window closes, so its finish callback cannot click confirm
     * after either button has dismissed the dialog.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webView = findViewById(WidgetIds.agreementWebView)
        confirmButton = findViewById(WidgetIds.confirmButton)
        closeButton = findViewById(WidgetIds.closeButton)
        priceText = findViewById(WidgetIds.priceText)
        originalPriceText = findViewById(WidgetIds.originalPriceText)

        // 设置价格信息
        val vipGoods = vipGoods
        // Type 2 shows days unchanged; any other type shows one day fewer, e.g. days 31 gives 30
        // followed by "天". With days of 1 or less, buyDays is not positive, so only the price and
        // a suffix are shown.
        if (vipGoods.equityDurationType == 2) {
            priceText?.text = "" + vipGoods.price+ByteStrings.decode(byteArrayOf(), byteArrayOf()) + vipGoods.days + ByteStrings.decode(byteArrayOf(), byteArrayOf())
        } else {
            val buyDays = vipGoods.days - 1
            if (buyDays > 0) {
                priceText?.text ="" + vipGoods.price+ByteStrings.decode(byteArrayOf(), byteArrayOf()) + buyDays + "天"
            } else {
                // 设置价格信息
                priceText?.text =  vipGoods.price + ByteStrings.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // 设置原价信息
        originalPriceText?.text = ByteStrings.decode(byteArrayOf(), byteArrayOf()) + vipGoods.oriPrice + ""

        // 设置确认按钮
        confirmButton?.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onConfirm()
            dismiss()
        }

        // 设置关闭按钮
        closeButton?.setOnClickListener {
            onCancel()
            dismiss()
        }
        // With the default of 1, a missing config key still starts the countdown; any other value
        // leaves a fixed confirm label.
        if (ConfigStore.getInt(ByteStrings.decode(byteArrayOf(), byteArrayOf()), 1) == 1) {
            startCountDown()
        } else {
            confirmButton?.setText(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        }
        // The WebView is set up last, after the labels and buttons are ready.
        setupWebView()
    }

    private fun setupWebView() {
        configureWebSettings()

        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: String
            ): Boolean {
                // Returning false lets the WebView load URLs that start with either prefix itself.
                return if (request.startsWith(
                        ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    ) || request.startsWith(
                        ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    )
                ) {
                    false
                } else {
                    try {
                        // Other URLs are passed to an external activity through an Intent built
                        // from the parsed URI.
                        val intent = Intent(ByteStrings.decode(byteArrayOf(), byteArrayOf()), Uri.parse(request))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // If no activity can take the Intent, the exception is only logged.
                        Log.e(
                            ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                            ByteStrings.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + e
                        )
                    }
                    // Returns true even after a failed launch, so the WebView never tries to load
                    // that URL itself.
                    true
                }
            }
        }

        webView?.webChromeClient = FileChooserDisabledClient()

        webView?.loadUrl(ConfigHolder.instance.url())
    }

    private fun configureWebSettings() {

        // The !! throws if the layout has no agreementWebView.
        webView?.settings!!.apply {
            // Enable JavaScript
            javaScriptEnabled = true

            // Set render priority to high
            setRenderPriority(WebSettings.RenderPriority.HIGH)

            // Disable geolocation
            setGeolocationEnabled(false)

            // Disable zoom support
            setSupportZoom(false)

            // Load pages in overview mode
            setLoadWithOverviewMode(true)

            // Enable built-in zoom controls
            builtInZoomControls = true

            // Enable use of a wide viewport
            useWideViewPort = true

            // Allow multiple windows and support them
            setSupportMultipleWindows(true)
            supportMultipleWindows()
            // Allow file access
            setAllowFileAccess(true)

            // Set plugin state to ON
            pluginState = WebSettings.PluginState.ON

            // Allow JavaScript to open windows automatically
            javaScriptCanOpenWindowsAutomatically = true

            // Allow content access
            setAllowContentAccess(true)

            // Set text zoom to 100%
            textZoom = 100

            // Set cache mode to load default
            cacheMode = WebSettings.LOAD_DEFAULT

            // Enable database
            databaseEnabled = true

            // Enable DOM storage
            domStorageEnabled = true

            // Enable application cache
            setAppCacheEnabled(true)

            // Set media playback requires user gesture based on API level
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mediaPlaybackRequiresUserGesture = true
            }

            // Set mixed content mode based on API level
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, HTTP subresources on an HTTPS page are blocked.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
    }

    /**
     * Returning true claims every file-chooser request but never invokes filePathCallback, so
     * pages cannot open a file picker.
     */
    internal class FileChooserDisabledClient : WebChromeClient() {
        override fun onShowFileChooser(
            view: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            return true
        }
    }
}
