/*
 * Hosts a web page for in-app orders and connects it to IapH5ViewModel through a JSBuilder bridge.
 * onBindingCreated first adjusts homeUrl for IAP VIP users. It then calls setupWebViews, which
 * creates the bridge and clients that track load and error state and show or hide the progress
 * layout. Next, loadPage registers the plugin and action listener, loads the page, pushes a
 * message and observes the view model. Actions from the page come in through handleCustomAction,
 * and order lists and refund results go back out through callJsCustomAction, so setupWebViews must
 * run before loadPage.
 */
package defPackage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels

import com.chaos.engine.js.builder.JSBuilder
import com.chaos.library.CallbackContext
import com.chaos.library.PluginResult
import com.google.gson.Gson

import app.core.common.base.BindingActivity as BaseBindingActivity

import java.net.URL

import app.core.shared.common.config.info.AppConfig
import app.client.core.main.ui.databinding.ProgressWebBinding
import app.core.shared.common.feature.iap.IapUtils
import app.client.common.core.account.sync.VipSync
import app.core.shared.common.feature.web.WebViewSetup
import app.mobile.core.main.util.ByteStrings
import app.core.base.common.platform.util.ToastHelper
import trade.raptor.matrix.xal.fornax.FornaxManager

import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject

import sdk.client.core.SdkFacade

import trade.intelligence.scanning.matrix.payment.api.VipOrder
import trade.intelligence.scanning.matrix.payment.ui.IapH5ViewModel

class IapH5Activity : BaseBindingActivity<ProgressWebBinding>() {

    init {
        // decoded once at construction; the result is not kept
        ByteStrings.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set at page start and cleared the first time progress reaches 100, so the progress layout is
     * hidden once per load.
     */
    private var loading = false
    /**
     * Wall-clock milliseconds of the most recent onPageStarted.
     */
    private var pageStartTime = 0L
    /**
     * Last URL passed to shouldOverrideUrlLoading, or homeUrl when that URL was null.
     */
    private var currentUrl: String? = null
    /**
     * Reset at every page start and set by any of the three error callbacks, so it describes only
     * the current load.
     */
    private var loadFailed = false
    private val viewModel: IapH5ViewModel by viewModels()

    /**
     * Null until setupWebViews runs; every use is null-safe, so bridge calls made earlier are
     * silently skipped.
     */
    private var jsBuilder: JSBuilder? = null
    /**
     * Ends with "/", which onBindingCreated strips before appending the VIP path.
     */
    private var homeUrl = ByteStrings.decode(byteArrayOf(), byteArrayOf()) +
            AppConfig.getInstance().getPackageName(SdkFacade.appContext) + "/"
    private var urlSuffix = ByteStrings.decode(byteArrayOf(), byteArrayOf())

    // Action
    private val closeActionName = ByteStrings.decode(byteArrayOf(), byteArrayOf())
    private val orderActionName = ByteStrings.decode(byteArrayOf(), byteArrayOf())
    private val backActionName = ByteStrings.decode(byteArrayOf(), byteArrayOf())
    private val nextActionName = ByteStrings.decode(byteArrayOf(), byteArrayOf())
    private val copyActionName = ByteStrings.decode(byteArrayOf(), byteArrayOf())

    /**
     * Orders received from the view model, null until the first list arrives; placeOrder only
     * finds orders that are already cached here.
     */
    private var orders: MutableList<VipOrder>? = null

    private val jsOrdersCallback = ByteStrings.decode(byteArrayOf(), byteArrayOf())
    private val jsMessageCallback = ByteStrings.decode(byteArrayOf(), byteArrayOf())
    private val jsPayResultCallback = ByteStrings.decode(byteArrayOf(), byteArrayOf())

    override fun inflateBinding(inflater: LayoutInflater): ProgressWebBinding {
        return ProgressWebBinding.inflate(inflater)
    }

    override fun onBindingCreated(viewBinding: ProgressWebBinding, savedInstanceState: Bundle?) {
        if (IapUtils.isIapVip()) {
            // the trailing slash is replaced by an extra path and the suffix
            homeUrl.substring(0, homeUrl.length - 1).also {
                homeUrl = it + ByteStrings.decode(byteArrayOf(), byteArrayOf()) + urlSuffix
            }
        }
        setupWebViews()
        loadPage()
    }

    private fun setupWebViews() {
        HandlerThread(ByteStrings.decode(byteArrayOf(), byteArrayOf())).also {
            it.start()
            Gson().run {
                // The builder is created here; setupJsBuilder and every later call to
                // callJsCustomAction depend on it.
                jsBuilder = JSBuilder()
                jsBuilder?.setWebViewClient(object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        binding.progressLayout.visibility = View.GONE
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Marks a new load, clearing any error flag left from the previous page
                        // and showing the progress layout.
                        loading = true
                        loadFailed = false
                        pageStartTime = System.currentTimeMillis()
                        binding.progressLayout.visibility = View.VISIBLE
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        loadFailed = true
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        loadFailed = true
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        super.onReceivedSslError(view, handler, error)
                        loadFailed = true
                    }

                    // Only records the URL; the decision on whether to override loading is left to
                    // the default client.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        currentUrl = url ?: homeUrl
                        return super.shouldOverrideUrlLoading(view, url)
                    }

                })
                jsBuilder?.setWebViewChrome(object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // The loading guard makes repeated 100 reports hide the layout just once
                        // per load.
                        if (newProgress >= 100 && loading) {
                            loading = false
                            binding.progressLayout.visibility = View.GONE
                        }
                    }
                })
            }
        }
    }

    /**
     * The bridge is wired before loadUrl so the page can reach the plugin. The observers are
     * attached last, so results are only pushed to a page that is already loading.
     */
    private fun loadPage() {
        setupJsBuilder()
        WebViewSetup.configure(binding.webView)
        binding.webView.loadUrl(homeUrl)
        sendMessage()
        bindViewModel()
    }

    /**
     * Observers follow the activity lifecycle, so results arriving while it is stopped are
     * delivered on restart.
     */
    private fun bindViewModel() {
        viewModel.getOrders().observe(this) {
            handleOrders(it)
        }
        viewModel.getRefundResult().observe(this) {
            sendPayResult(it)
        }
    }

    /**
     * With history, this navigates back. Without history, the activity closes only when the
     * current path is in the decoded list; any other path, or a null or malformed URL that makes
     * URL throw, leaves the press with no effect.
     */
    override fun onBackPressed() {
        binding.webView.takeIf {
            it.canGoBack()
        }?.run {
            goBack()
        } ?: try {
            val uri = URL(binding.webView.url)
            if (arrayOf(ByteStrings.decode(byteArrayOf(), byteArrayOf())).contains(uri.path)) {
                super.onBackPressed()
            } else Unit
        } catch (e: Exception) {
        }
    }

    private fun setupJsBuilder() {
        jsBuilder?.setWebView(binding.webView)?.setActivity(this)
            ?.registerChaosPlugIn(ByteStrings.decode(byteArrayOf(), byteArrayOf()), AlexChaosPlugin::class.java)
            ?.addCustomActionListener { action, json, callback -> handleCustomAction(action, json, callback) }?.buider()
    }

    /**
     * Every call replies OK on the callback, even for unmatched actions, and returns the same
     * decoded string. All actions except "next" are moved onto the UI thread; "next" calls the
     * view model on the calling thread.
     */
    private fun handleCustomAction(
        action: String?,
        jsonObject: JSONObject?,
        callbackContext: CallbackContext?
    ): String {
        when {
            action == closeActionName -> {
                runOnUiThread { onCloseAction() }
            }
            action == orderActionName -> {
                runOnUiThread { placeOrder(jsonObject) }
            }
            action == backActionName -> {
                runOnUiThread { goBackOrFinish() }
            }
            action == nextActionName -> {
                // Requests the page after the view model's current one; handleOrders then appends
                // the result because the page is not 1.
                viewModel.getOrderList(viewModel.getPage() + 1)
            }
            action == copyActionName -> {
                runOnUiThread { copyText(jsonObject) }
            }
        }
        callbackContext?.sendPluginResult(
            PluginResult(PluginResult.Status.OK, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        )
        return ByteStrings.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Reloading page 1 makes handleOrders replace the cache rather than append to it.
     */
    private fun onCloseAction() {
        viewModel.getOrderList(1)
        sendMessage()
    }

    /**
     * Finishes only when there is no history; otherwise it does nothing and does not navigate
     * back.
     */
    private fun goBackOrFinish() {
        if (!binding.webView.canGoBack()) {
            finish()
        }
    }

    /**
     * Throws if jsonObject is null or lacks the nested object. Missing string fields become "" and
     * a missing payType becomes 0. A refund is requested only when orderNumber matches the id of a
     * cached order.
     */
    private fun placeOrder(jsonObject: JSONObject?) {
        val jsOrder = jsonObject!!.getJSONObject(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        val orderNumber = jsOrder.optString(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        val userId = jsOrder.optString(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        val phoneNumber = jsOrder.optString(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        val payType = jsOrder.optInt(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        val email = jsOrder.optString(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        val screenName = jsOrder.optString(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        orders?.find { it.orderId == orderNumber }
            ?.also { viewModel.refundOrder(it, userId, phoneNumber, email, payType, screenName) }
    }

    /**
     * Throws like placeOrder when the nested object is missing; a missing text field copies "".
     */
    private fun copyText(jsonObject: JSONObject?) {
        copyToClipboard(
            this,
            jsonObject!!.getJSONObject(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .optString(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        )
    }

    /**
     * Returns before touching the clipboard when FornaxManager reports the context as restricted;
     * otherwise it sets a plain-text primary clip and shows a toast.
     */
    fun copyToClipboard(context: Context, text: String) {
        if (FornaxManager.isRestricted(context)) {
            return
        }
        val clipboard = context.getSystemService(ByteStrings.decode(byteArrayOf(), byteArrayOf())) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(ByteStrings.decode(byteArrayOf(), byteArrayOf()), text))
        ToastHelper.show(context, ByteStrings.decode(byteArrayOf(), byteArrayOf()), 0)
    }

    /**
     * Example: 10 cached orders and a page-2 batch of 10 leave 20 cached, but only the new 10 are
     * serialized and sent to the page. An empty cache is replaced even for a later page.
     */
    private fun handleOrders(it: List<VipOrder>) {
        if (!orders.isNullOrEmpty() && viewModel.getPage() != 1) {
            orders?.addAll(it)
        } else {
            orders = it.toMutableList()
        }
        val jsArray = Gson().toJson(it)
        jsBuilder?.callJsCustomAction(
            jsOrdersCallback,
            JSONObject().put(ByteStrings.decode(byteArrayOf(), byteArrayOf()), jsArray)
        ) { s ->
            onOrdersCallback(s)
        }
    }

    /**
     * A successful result triggers VipSync before the page is told; the page receives "true" or
     * "false" as a string.
     */
    private fun sendPayResult(isPay: Boolean) {
        if (isPay) {
            VipSync.INSTANCE.sync(true)
        }
        jsBuilder?.callJsCustomAction(
            jsPayResultCallback,
            JSONObject().put(ByteStrings.decode(byteArrayOf(), byteArrayOf()), isPay.toString())
        ) {
            onJsCallbackDone(it)
        }
    }

    /**
     * The text comes from the resource id that AppConfig supplies for this activity. Called before
     * jsBuilder is created, it sends nothing.
     */
    private fun sendMessage() {
        jsBuilder?.callJsCustomAction(
            jsMessageCallback,
            JSONObject().put(
                ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                resources.getString(AppConfig.getInstance().getMessageResId(this))
            )
        ) { onMessageCallback(it) }
    }

    private fun onOrdersCallback(orders: String?) {
    }

    private fun onJsCallbackDone(result: String?) {
    }

    private fun onMessageCallback(result: String?) {
    }
}
