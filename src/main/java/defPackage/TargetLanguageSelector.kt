/*
 * Handles a pick from the target-language list. It puts the picked name into inputEmail and
 * inputName, stores its toLanguageCode code in translateParam, closes rightColumn and restores
 * inputName's normal colour, and retranslates only when OCR text exists.
 */
package defPackage

import android.text.Editable
import android.text.TextUtils
import android.view.View

import app.core.main.module.res.StringIds

import androidx.core.content.ContextCompat

internal class TargetLanguageSelector(private val activity: TranslateResultActivity) : (String) -> Unit {
    override fun invoke(event: String) {
        val binding = activity.detailBinding()
        binding.inputEmail.text = Editable.Factory.getInstance().newEditable(event)
        binding.inputName.text = binding.inputEmail.text
        activity.translateParam.targetLanguage = activity.toLanguageCode(event)
        binding.rightColumn.visibility = View.GONE
        binding.inputName.setTextColor(ContextCompat.getColor(activity, StringIds.textNormal))
        if (!TextUtils.equals(activity.sourceText, "")) activity.translate()
    }
}
