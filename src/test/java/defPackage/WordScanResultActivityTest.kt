/*
 * Checks the word scan result screen against a local key server. The test stores the server's
 * address and the client credentials in the SDK's config preferences, opens the screen with a word
 * result, and then reads the picture, the buttons' visibility, the form the server received and
 * the stored key. The server is stopped in finally, so it also shuts down when an assertion fails.
 */
package defPackage

import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.scan.kit.core.feature.ocr.ScanKeyStore
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.client.core.SdkFacade
import trade.intelligence.scanning.matrix.base.scan.ResultType
import java.net.InetSocketAddress

/**
 * The text screen shows the picture, fetches the text service's key from the key server at scan_key_url
 * (a server in the test) and keeps it; the text request's address is the result page's url, a hidden string,
 * so no text comes back and the copy and save buttons hide.
 */
@RunWith(AppTestRunner::class)
class WordScanResultActivityTest {
    @Test
    fun theKeyIsFetchedAndNoTextHidesTheButtons() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val forms = ArrayList<String>()
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // URL is written.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/token") { exchange ->
            forms += String(exchange.requestBody.readBytes())
            val body = """{"access_token":"key-1"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // commit() writes synchronously, so the values are in place before the screen opens
            // and reads them.
            RuntimeEnvironment.getApplication().getSharedPreferences(SdkFacade.CONFIG_PREFS, 0).edit()
                .putString("scan_key_url", "http://localhost:${server.address.port}/token")
                .putString("scan_client_id", "id-1").putString("scan_client_secret", "secret-1").commit()
            val activity = ResultScreens.open<WordScanResultActivity>(ResultType.TYPE_WORD_COMMON)
            assertSame(ResultScreens.picture, (activity.binding.imageTop.drawable as BitmapDrawable).bitmap)
            // The buttons hide only after the text request fails asynchronously, so the test waits
            // for that state instead of asserting at once.
            ResultScreens.idleUntil { activity.binding.copyButton.visibility == View.GONE }
            assertEquals(View.GONE, activity.binding.footerView.visibility)
            // single() also fails if the key was requested more than once or never.
            assertEquals("grant_type=client_credentials&client_id=id-1&client_secret=secret-1", forms.single())
            assertEquals("key-1", ScanKeyStore.getValue())
        } finally {
            server.stop(0)
        }
    }
}
