package sii.enSttlcpf

import android.app.Application
import android.content.Intent
import dalnotix.handler.CrashHandler
import hera.util.DeviceInfoUtils.ReportType
import org.crashrecovery.service.CrashUploadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.Permission

/**
 * The crash dialog as the upload activity shows it for the report of a crash (the intent that the handler packs for
 * it when its config is silent; the app's config is not, so no crash of the running app reaches it). The dialog's
 * argument keys are hidden strings, all empty: the type overwrites the report, so the dialog finds none, finishes its
 * activity and, having no dialog to show, exits the process with status 0 (trapped here); no button is ever shown.
 */
@RunWith(AppTestRunner::class)
class CrashDialogFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun dialogFindsNoReportFinishesItsActivityAndExits() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // The start installs the handler; !! fails the test if it did not.
        val handler = CrashHandler.sInstance!!
        val intent = Intent(app, CrashUploadActivity::class.java)
        // Packs the intent the way the handler does for a silent config.
        CrashHandler.putReport(intent, ReportType.FATAL, handler.createReport(Thread.currentThread(), IllegalStateException("crash")), handler.mConfig)

        val exits = mutableListOf<Int>()
        val previous = System.getSecurityManager()
        // System.exit calls checkExit; throwing there stops the exit so the test process lives on.
        // The other checks are emptied so that everything else, including restoring the old
        // manager, is allowed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                exits += status
                // The message carries the status, which is checked below.
                throw SecurityException("exit $status")
            }
        })
        val controller = Robolectric.buildActivity(CrashUploadActivity::class.java, intent)
        val thrown = try {
            controller.setup()
            null
        } catch (e: SecurityException) {
            e
        } finally {
            // Restored in every case, so later tests run without the trap.
            System.setSecurityManager(previous)
        }

        // null would mean setup ended without an exit.
        assertEquals("exit 0", thrown?.message)
        assertEquals(listOf(0), exits)
        assertTrue(controller.get().isFinishing)
        // single() also proves that exactly one fragment was added.
        val dialog = controller.get().fragmentManager.fragments.single() as CrashDialogFragment
        assertNull(dialog.crashReport)
        assertEquals(1, dialog.dialogType)
    }
}
