package sdk.cloud.config

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import app.core.common.base.PrivacyAgreement
import core.component.lifecycle.InitGuard
import defPackage.NonPaidMainActivity
import fenbetro.`fun`.xm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.accountkit.core.parts.AccountPartHolder
import sdk.cloud.core.control.CloudController
import sdk.tagging.remote.stats.report.BundleReporter
import service.TaskStats
import trade.intelligence.scanning.matrix.paid.mine.internal.ContactCustomerServiceDialog

/**
 * J36: settings stored as a fetched cloud config are what the switches read: the contact dialog shows the
 * configured contact, and the Fornax restricted switch keeps a tap on it off the clipboard. The app's start (after
 * the agreement) runs the periodic config query and strategy tasks at once; their requests stop as they are built
 * (hidden HTTP method), which each task keeps as its failure. The same start runs the user tag upload; its request
 * stops the same way, and the upload reports the failure code.
 */
@RunWith(RobolectricTestRunner::class)
class CloudConfigSwitchTest {
    @Test
    fun theContactDialogReadsTheStoredConfigAndItsRestrictedSwitch() {
        // Nothing in the app fetches a config (the periodic query task is not started): store one as it would.
        CloudController.update(mapOf("mine_customer_service" to "help@config.localhost", "fornax_restricted" to "1"))

        val activity = Robolectric.buildActivity(NonPaidMainActivity::class.java).setup().get()
        val dialog = ContactCustomerServiceDialog(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val contact = dialog.dialog.findViewById<TextView>(R.id.contact_text)
        assertEquals("help@config.localhost", contact.text.toString())

        contact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertFalse(clipboard.hasPrimaryClip())
    }

    @Test
    fun theStartRunsTheQueryAndStrategyTasksToTheirFailurePath() {
        val app: Application = RuntimeEnvironment.getApplication()
        CloudController.update(mapOf("strategies" to "s1", "updated_strategies" to "s1"))
        PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(app)
        InitGuard.invoked.set(false) // once a process: earlier tests' starts ran the hooks
        AccountPartHolder.api.set(null)
        app.onCreate() // the next start of the app
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.getSharedPreferences("periodic_tasks", Context.MODE_PRIVATE)
        assertEquals(-1L, prefs.getLong(TaskStats.KEY_QUERY_RESULT, 0L))
        assertEquals(-1L, prefs.getLong(TaskStats.KEY_STRATEGY_FAILURE, 0L))
    }

    @Test
    fun theStartRunsTheUserTagUploadToItsFailurePath() {
        val app: Application = RuntimeEnvironment.getApplication()
        PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(app)
        InitGuard.invoked.set(false) // once a process: earlier tests' starts ran the hooks
        AccountPartHolder.api.set(null)
        val report = app.getSharedPreferences(BundleReporter.PREFS, Context.MODE_PRIVATE)
        report.edit().clear().commit()
        app.onCreate() // the next start of the app
        shadowOf(Looper.getMainLooper()).idle()

        val deadline = System.currentTimeMillis() + 10_000
        while (!report.all.values.contains("-1") && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(report.all.toString(), report.all.values.contains("-1"))
    }
}
