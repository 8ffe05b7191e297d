/*
 * Handles a pick from the source-language list. It puts the picked name into the sourceLanguage
 * field and titleView, stores its toLanguageCode code in translateParam, closes sourceListPanel
 * and restores titleView's normal colour, and retranslates only when OCR text exists.
 */
package defPackage

import android.text.Editable
import android.text.TextUtils
import android.view.View

import app.core.main.module.res.StringIds

import androidx.core.content.ContextCompat

internal class SourceLanguageSelector(private val activity: TranslateResultActivity) : (String) -> Unit {
    override fun invoke(event: String) {
        val binding = activity.detailBinding()
        binding.sourceLanguage.text = Editable.Factory.getInstance().newEditable(event)
        binding.titleView.text = binding.sourceLanguage.text
        activity.translateParam.sourceLanguage = activity.toLanguageCode(event)
        binding.sourceListPanel.visibility = View.GONE
        binding.titleView.setTextColor(ContextCompat.getColor(activity, StringIds.textNormal))
        if (!TextUtils.equals(activity.sourceText, "")) activity.translate()
    }
}
