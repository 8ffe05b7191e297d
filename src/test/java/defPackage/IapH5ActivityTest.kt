/*
 * Opens the orders page the way the app does, through PaymentService. It then plays the web page's
 * part by calling the JS bridge directly, and checks both the server request and the JavaScript
 * answer.
 */
package defPackage

import app.scanner.core.common.service.PaymentService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The orders page (openIapPage, as the mine page's account button calls it) loads its web page, whose address
 * before the package name is a hidden string, with the JS bridge; the page's close action asks the VIP server for
 * the first page of orders and answers the page through the bridge.
 */
@RunWith(AppTestRunner::class)
class IapH5ActivityTest {
    @Test
    fun theOrdersPageLoadsItsPageAndItsCloseActionAsksForOrders() = VipServer().use { server ->
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val app = RuntimeEnvironment.getApplication()
        PaymentService.instance().openIapPage(openMinePage().requireContext())
        // openIapPage only starts an intent; the activity is built from that intent.
        val page = Robolectric.buildActivity(IapH5Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = shadowOf(page.binding.webView)
        assertEquals(app.packageName + "/", web.lastLoadedUrl)
        // the bundled page script's JS_BRIDGE.customAction(action, params, cb) calls
        // _nativeWindow.exec("BasePlugin", "customAction", {action, params}, callbackId)
        val bridge = web.getJavascriptInterface("_nativeWindow")
        // Reflection is used because getJavascriptInterface returns a plain Object; getMethod
        // needs the exact signature of four String parameters.
        bridge.javaClass.getMethod("exec", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "BasePlugin", "customAction", """{"action":"","params":{}}""", "7") // hidden names: "" is close
        // A recorded request to the order list path shows that the close action reached the
        // server.
        assertNotNull(server.nextPath("/vip/order/list"))
        // The answer must carry back callback id 7 from the exec call, followed by true.
        assertTrue(web.lastEvaluatedJavascript.contains("JS_BRIDGE.callbackFromNative(\"7\",true,1")) // via MessageBridge
    }
}
