package defPackage

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import app.feature.base.ui.PageLauncher
import app.feature.base.ui.databinding.InfoLayoutBinding
import app.feature.base.ui.databinding.PageLayoutBinding
import fenbetro.`fun`.xm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The about page that the mine page's help row opens: the app's name, and the terms link opening its web page. */
@RunWith(AppTestRunner::class)
class AgreementActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theAboutPageOpensTheTermsInTheWebPage() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // This only starts an intent. The test builds the page from the recorded intent.
        PageLauncher.openAgreement(app)
        val about = Robolectric.buildActivity(AgreementActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = about.binding as InfoLayoutBinding
        assertEquals(app.getString(R.string.app_name), binding.name.text.toString())

        // Spans over the whole text. The terms link is the first ClickableSpan.
        val links = (binding.activatedInfo.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The text view is passed as the clicked widget.
        links[0].onClick(binding.activatedInfo)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Lets the web page's load run before lastLoadedUrl is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The page loads the address in the string pg.
        assertEquals(app.getString(R.string.pg), shadowOf((page.binding as PageLayoutBinding).webView).lastLoadedUrl)
    }
}
