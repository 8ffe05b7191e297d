/*
 * Two tests on cloud config at start. The first stores a config as a fetch would, opens the
 * contact dialog over the free main screen, and checks the configured contact text and that
 * clicking it leaves the clipboard empty. The second starts a local tag server and stores
 * strategies and the server's upload URL before agreeing. It then checks that both periodic tasks
 * recorded failure in their preferences, that the tag manager holds the default config, and that
 * no request reached the server.
 */
package sdk.cloud.config

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import defPackage.NonPaidMainActivity
import fenbetro.`fun`.xm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.cloud.core.control.CloudController
import sdk.tagging.usertag.DefaultTagConfig
import sdk.tagging.usertag.upload.UserTagScheduler
import org.adoto.xut.core.UserTagManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import service.TaskStats
import trade.intelligence.scanning.matrix.paid.mine.internal.ContactCustomerServiceDialog

/**
 * Settings stored as a fetched cloud config are what the switches read: the contact dialog shows the
 * configured contact, and the Fornax restricted switch keeps a tap on it off the clipboard. The app's start (after
 * the agreement) runs the periodic config query and strategy tasks at once; their requests stop as they are built
 * (hidden HTTP method), which each task keeps as its failure. The same start runs the user tag upload; its request
 * stops the same way: nothing reaches the tag server.
 */
@RunWith(AppTestRunner::class)
class CloudConfigSwitchTest {
    @Test
    fun theContactDialogReadsTheStoredConfigAndItsRestrictedSwitch() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // No config arrives (the periodic query stops as its request is built): store one as a fetch would.
        CloudController.update(mapOf("mine_customer_service" to "help@config.localhost", "fornax_restricted" to "1"))

        // The main activity only hosts the dialog, which is built directly instead of being opened
        // from its button.
        val activity = AppStart.main<NonPaidMainActivity>()
        val dialog = ContactCustomerServiceDialog(activity)
        dialog.show()
        // Idling lets the dialog finish showing before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val contact = dialog.dialog.findViewById<TextView>(R.id.contact_text)
        assertEquals("help@config.localhost", contact.text.toString())

        contact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // No primary clip means the click copied nothing, as expected with fornax_restricted set
        // to "1".
        assertFalse(clipboard.hasPrimaryClip())
    }

    @Test
    fun theSessionStartRunsTheCloudTasksAndTheTagUploadToTheirFailurePaths() {
        val app: Application = RuntimeEnvironment.getApplication()
        // An AtomicInteger, because the server's handler runs on its own thread while the test
        // reads the count.
        val requests = AtomicInteger()
        val tagServer = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // A request on any path is counted and answered 200 with no body (length -1).
        tagServer.createContext("/") { requests.incrementAndGet(); it.sendResponseHeaders(200, -1); it.close() }
        tagServer.start()
        try {
            // The config is stored before agree(), so the start's tasks and the tag upload already
            // see the strategies and the server's URL.
            CloudController.update(mapOf("strategies" to "s1", "updated_strategies" to "s1",
                "user_tag_url" to "http://localhost:${tagServer.address.port}/usertag/upload"))
            AppStart.agree() // the first start: the user agrees to the privacy dialog

            val prefs = app.getSharedPreferences("periodic_tasks", Context.MODE_PRIVATE)
            // 0 is the default returned if nothing was written, so -1 can only come from the task
            // storing its failure.
            assertEquals(-1L, prefs.getLong(TaskStats.KEY_QUERY_RESULT, 0L))
            assertEquals(-1L, prefs.getLong(TaskStats.KEY_STRATEGY_FAILURE, 0L))

            assertTrue(UserTagManager.getInstance().config is DefaultTagConfig)
            val ran = CountDownLatch(1)
            // A Handler runs its posts in order, so this countdown running means the upload posted
            // earlier has already run.
            UserTagScheduler.handler.post { ran.countDown() } // after the upload that the start posted
            // Ten seconds bounds the wait in case the handler's thread never reaches the post.
            assertTrue(ran.await(10, TimeUnit.SECONDS))
            assertEquals(0, requests.get()) // its request stops as it is built
        } finally {
            tagServer.stop(0)
        }
    }
}
