package defPackage

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trade.intelligence.scanning.matrix.base.scan.ResultType

/**
 * J8: the recognition list asks for its text at the result page's address (a hidden string), so no list comes
 * back and it shows its empty view.
 */
@RunWith(RobolectricTestRunner::class)
class ScanResultActivity2Test {
    @Test
    fun noAnswerShowsTheEmptyView() {
        val activity = ResultScreens.open<ScanResultActivity2>(ResultType.TYPE_COMMON)
        ResultScreens.idleUntil { activity.binding.recyclerView.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.binding.emptyView.visibility)
    }
}
