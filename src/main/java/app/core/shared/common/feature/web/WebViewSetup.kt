package app.core.shared.common.feature.web

import android.annotation.SuppressLint
import android.webkit.WebView

/** The settings a page with a JS bridge needs. */
object WebViewSetup {
    /**
     * Lint warns about enabling JavaScript, but the bridge needs it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        // DOM storage gives the page localStorage and sessionStorage.
        webView.settings.domStorageEnabled = true
    }
}
