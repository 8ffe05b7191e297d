/*
 * Opens the translation screen and waits for the result view to hide, then checks the retry hint.
 * It then opens the source language picker and counts its entries.
 */
package defPackage

import android.view.View
import fenbetro.`fun`.xm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import trade.intelligence.scanning.matrix.base.scan.ResultType

/**
 * The translation screen gets no text (its address is a hidden string) and offers a retry; the source
 * language picker opens its list of the four recognized languages.
 */
@RunWith(AppTestRunner::class)
class TranslateResultActivityTest {
    @Test
    fun noTextOffersRetryAndTheSourcePickerOpens() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val activity = ResultScreens.open<TranslateResultActivity>(ResultType.TYPE_TRANSLATE)
        val binding = activity.detailBinding()
        // The result view going GONE marks the failed request as handled; the value view and the
        // retry hint are checked after that.
        ResultScreens.idleUntil { binding.resultView.visibility == View.GONE }
        assertEquals(View.VISIBLE, binding.valueView.visibility)
        assertEquals(activity.getString(R.string.translate_retry), binding.hintView.text.toString())

        // buttonLabel opens the source language panel.
        binding.buttonLabel.performClick()
        ResultScreens.idleUntil { true }
        assertEquals(View.VISIBLE, binding.sourceListPanel.visibility)
        // The list is found through LayoutIds rather than the binding, and it must hold exactly
        // four languages.
        assertEquals(4, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(
            app.core.main.module.res.LayoutIds.sourceLanguageList).adapter!!.itemCount)
    }
}
