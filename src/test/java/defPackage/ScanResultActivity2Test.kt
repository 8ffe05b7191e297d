/*
 * Makes two checks on the recognition list. Opening the screen for TYPE_COMMON must end in a
 * ClassCastException from onBindingCreated. ScanResultAdapter, run on its own in a bare activity,
 * must lay out rows with name, score and icon.
 */
package defPackage

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.core.main.ui.adapter.ScanResultAdapter
import app.core.main.module.res.LayoutIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.Robolectric
import trade.intelligence.scanning.matrix.base.scan.ResultType
import trade.intelligence.scanning.matrix.scan.data.Common

/**
 * After the agreement the recognition list stops in onCreate as it makes its list's adapter: the wine switch is
 * read from PrefsStore, whose hidden file and key are the privacy store's (a Boolean there), so the loading dialog it
 * showed stays and no list is asked for.
 */
@RunWith(AppTestRunner::class)
class ScanResultActivity2Test {
    @Test
    fun theListStopsAtTheHiddenPrefs() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val stop = assertThrows(ClassCastException::class.java) { ResultScreens.open<ScanResultActivity2>(ResultType.TYPE_COMMON) }
        // The trace must pass through ScanResultActivity2.onBindingCreated, so a
        // ClassCastException raised elsewhere fails the test.
        assertTrue(stop.stackTrace.any { it.className == ScanResultActivity2::class.java.name && it.methodName == "onBindingCreated" })
    }

    /** The list's rows: keyword, score as a percentage with its icon, and the rank's picture from the first row on. */
    @Test
    fun theRowsShowKeywordScoreAndRank() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        // A fixed slot of 480 by 1600 px gives the list room for both rows.
        host.setContentView(LinearLayout(host).apply { addView(list, 480, 1600) })
        list.adapter = ScanResultAdapter(false).apply { setList(listOf(Common(0.876f, "rose"), Common(0.5f, "tulip"))) }
        // Measuring and laying out by hand builds the rows at once, without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        val row = list.getChildAt(0)
        assertEquals("rose", row.findViewById<TextView>(LayoutIds.tv_name).text.toString())
        // 0.876 times 100 is 87.6; the text must start with 87, which rounding to a whole 88 would
        // fail.
        assertTrue(row.findViewById<TextView>(LayoutIds.tv_score).text.startsWith("87"))
        assertEquals(View.VISIBLE, row.findViewById<ImageView>(LayoutIds.score_icon).visibility)
        // Both items fit in 1600 px, so both rows are attached.
        assertEquals(2, list.childCount)
    }
}
