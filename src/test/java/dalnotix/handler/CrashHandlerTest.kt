package dalnotix.handler

import android.app.Application
import android.os.Looper
import crashserver.CrashServer
import fenbetro.`fun`.xm.R
import org.crashrecovery.service.CrashRecoveryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * A crash in an Activity of the running app: the handler that the start installed catches it, the collectors fill
 * its store and the report goes to the recovery service, which prunes the pending reports (one older than five
 * days), fails to pack this one (hidden strings) and sends what waits to the crash server (the stand-in at
 * crash_server_url).
 */
@RunWith(AppTestRunner::class)
class CrashHandlerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun crashIsReportedToTheServerAndOldReportsArePruned() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // The installed handler holds the application itself.
        assertSame(app, CrashHandler.sInstance!!.mContext)
        // Pending reports are named by epoch seconds. With now = 1,000,000, old is 481,600.zip
        // (six days back, past five) and recent is 996,400.zip (one hour back).
        val now = System.currentTimeMillis() / 1000
        val old = File(StorageUtils.getPendingDir(app), "${now - TimeUnit.DAYS.toSeconds(6)}.zip").apply { writeBytes(byteArrayOf(1)) }
        val recent = File(StorageUtils.getPendingDir(app), "${now - TimeUnit.HOURS.toSeconds(1)}.zip").apply { writeBytes(byteArrayOf(2)) }
        // Listens on the port of crash_server_url and saves what it receives into a fresh
        // temporary directory.
        val server = CrashServer(URL(app.getString(R.string.crash_server_url)).port, Files.createTempDirectory("crash").toFile())
        try {
            val activity = AppStart.launch() // the user opens the app again
            // Posted work runs at the next idle, where the throw escapes.
            activity.window.decorView.post { throw IllegalStateException("crash in the splash screen") }
            try {
                idle()
            } catch (e: IllegalStateException) { // the runtime hands what its main looper throws to the default handler
                // The idle throws here rather than reaching the handler, so the test passes the
                // exception on for the main thread.
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, e)
            }

            // Drains the started services until the recovery service's start that carries a
            // report. first throws if none is found.
            val intent = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == CrashRecoveryService::class.java.name && CrashRecoveryService.findReport(it) != null }
            val store = CrashRecoveryService.findReport(intent)!!.extras
            assertEquals("crash in the splash screen", store.crash.message)
            assertTrue(store.memoryStore.values.isNotEmpty()) // the collectors' data
            // Flags 0, start id 1.
            val service = Robolectric.buildService(CrashRecoveryService::class.java, intent).create().startCommand(0, 1).get()
            // The service works off the main thread. This polls up to 10 s for it to stop itself,
            // and the checks run even on timeout.
            val until = System.currentTimeMillis() + 10_000
            while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < until) {
                Thread.sleep(50)
            }

            // The old report is pruned, the one left from before is received; this crash's store can't be packed
            // (its entry names and keys are hidden strings, all empty), so it is lost.
            assertEquals(listOf(recent.name), server.received().map { it.name })
            // Six days old, so it was deleted and never sent.
            assertFalse(old.exists())
            // The sent report is gone from the pending directory too.
            assertEquals(emptyList<File>(), hera.store.CrashFiles.listPendingFiles(app))
        } finally {
            // Stopped even when a check fails, so the port is free for later tests.
            server.stop()
        }
    }
}
