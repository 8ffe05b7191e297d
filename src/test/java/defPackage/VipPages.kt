package defPackage

import android.os.Looper
import android.view.View
import app.mobile.core.main.feature.home.databinding.TabPagerBinding
import app.platform.shared.core.feature.mine.databinding.MinePanelBinding
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trade.intelligence.scanning.matrix.paid.home.PaidMainActivity
import trade.intelligence.scanning.matrix.paid.mine.PaidMineFragment
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

/**
 * Runs the main-looper work due in the next 5 s of simulated time, which covers the splash's 3 s
 * phases and their fades.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

/** The paid main screen's mine tab, as a user opens it. */
fun openMinePage(): PaidMineFragment {
    val main = Robolectric.buildActivity(PaidMainActivity::class.java).setup().get()
    (main.binding as TabPagerBinding).tabLayout.getTabAt(1)!!.select()
    idle()
    // Empties the started-activity record, so a test reads only the activities that its own steps
    // start.
    while (shadowOf(main.application).nextStartedActivity != null) Unit
    return main.supportFragmentManager.fragments.first { it is PaidMineFragment } as PaidMineFragment
}

val PaidMineFragment.vipHeader: View get() = (binding as MinePanelBinding).headerLayout

/**
 * The VIP server at the setting vip_server_url (http://localhost:8766/vip) for one test: keeps the requests and
 * answers each with a paid VIP status, deflated as the app's client reads it. The app can't read it: the client's
 * charset name and the answer's field names are hidden strings.
 */
class VipServer : AutoCloseable {
    /** A request as it arrived: its path, the app's package header and its body. */
    class Request(val path: String, val packageName: String?, val body: ByteArray)

    private val requests = LinkedBlockingQueue<Request>()
    /**
     * The fixed port 8766 must match vip_server_url, so only one VipServer can be open at a time.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 8766), 0).apply {
        createContext("/vip") { exchange ->
            requests.add(Request(exchange.requestURI.path, exchange.requestHeaders.getFirst("X-Package"), exchange.requestBody.readBytes()))
            // The expiry is one day (86,400,000 ms) after now, so the status stays current through
            // the test.
            val json = """{"status":1,"expireTime":${System.currentTimeMillis() + 86_400_000L}}""".toByteArray()
            // Raw deflate (nowrap = true, no zlib header) at level 9; the response length sent is
            // the compressed size.
            val body = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out, Deflater(9, true)).use { it.write(json) } }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /** The next request whose path starts with [prefix] (the request's digest follows the call's path); others are passed over. */
    fun nextRequest(prefix: String): Request? {
        while (true) {
            // Returns null after 10 s with no request, so a call that never comes fails the test
            // instead of hanging it.
            val request = requests.poll(10, TimeUnit.SECONDS) ?: return null
            if (request.path.startsWith(prefix)) return request
        }
    }

    fun nextPath(prefix: String): String? = nextRequest(prefix)?.path

    /**
     * Stops with no delay, so the port is free for the next test.
     */
    override fun close() = server.stop(0)
}
