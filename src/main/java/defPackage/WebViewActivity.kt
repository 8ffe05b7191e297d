/*
 * Opens a given url in the page layout's WebView. start packs the url into the intent, and
 * onBindingCreated reads it back and shows a loading view. When the page finishes, it hides that
 * view and titles the bar with the page's title.
 */
package defPackage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import app.about.page.res.AuxDrawableIds
import app.core.common.base.BindingActivity
import app.feature.base.ui.databinding.PageLayoutBinding
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient

/** Shows one web page (terms, privacy, help, customer service) in the page layout's WebView. */
class WebViewActivity : BindingActivity<PageLayoutBinding>() {

    companion object Launcher {
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs a new task, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): PageLayoutBinding = PageLayoutBinding.inflate(inflater)

    override fun onBindingCreated(binding: PageLayoutBinding, savedInstanceState: Bundle?) {
        val back = binding.topBar.addLeftBackImageButton()
        back.setImageResource(AuxDrawableIds.backIcon)
        back.setOnClickListener { finish() }
        // The empty view stays up until onPageFinished hides it.
        binding.emptyView.show(true)
        binding.webView.webViewClient = object : QMUIWebViewClient(false, false) {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.emptyView.hide()
                binding.topBar.setTitle(view.title)
            }
        }
        // A missing url extra loads an empty string rather than passing null.
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }
}
