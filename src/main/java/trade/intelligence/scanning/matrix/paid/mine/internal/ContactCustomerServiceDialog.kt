/*
 * Shows a modal, centered customer-service dialog whose content comes from the contact config
 * text, split into a title and a value. The Dialog, its views and its listeners are built once, on
 * the first read of dialog, which show() triggers. Tapping the copy button or the contact text
 * puts the value on the clipboard through copyToClipboard, which then shows a toast.
 */
package trade.intelligence.scanning.matrix.paid.mine.internal

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import platform.common.base.analytics.event.ClickEvent
import platform.common.base.analytics.event.ShowEvent
import platform.common.base.config.model.ContactConfig
import platform.mine.feature.api.service.MineConfig
import app.mobile.core.main.util.ByteStrings
import app.platform.shared.core.feature.mine.StringIds
import platform.mine.feature.api.ui.res.StyleIds
import platform.mine.feature.api.ui.res.databinding.DialogContactCustomerServiceBinding
import com.blankj.utilcode.util.ToastUtils.showShort as showToast
import common.widget.click.debounce.debounceClick as setOnDebouncedClickListener
import trade.raptor.matrix.xal.fornax.FornaxManager

class ContactCustomerServiceDialog(val activity : Activity) {
    /**
     * Because the build happens here, the config is read and the show event is sent only once per
     * instance, and later show() calls reuse this Dialog with the same content.
     */
    private val dialogLazy = lazy {
        Dialog(activity, StyleIds.dialogTheme).apply {
            setCanceledOnTouchOutside(false)
            // With both of these off, back presses and outside taps do nothing, so only
            // closeButton dismisses the dialog.
            setCancelable(false)
            window?.setGravity(Gravity.CENTER)

            ShowEvent().apply {
                setName(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }.build().send()

            // The cast is outside runCatching, so a value that is not a ContactConfig throws
            // ClassCastException on the first dialog access.
            val contactInfo = (MineConfig.provider().customerService().value() as ContactConfig).text()

            // Expects exactly two parts: the label and the value to copy; otherwise no label, and the whole text as the value.
            val split = runCatching {
                val parts = contactInfo.split(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                // Text with no separator gives one part and text with two separators gives three,
                // so check throws IllegalStateException and the default below is used.
                check(parts.size == 2) {
                    ByteStrings.decode(byteArrayOf(), byteArrayOf())
                }
                parts
            }.getOrDefault(listOf("", contactInfo))

            val binding = DialogContactCustomerServiceBinding.inflate(LayoutInflater.from(context))

            with(binding) {
                titleText.text = split[0]
                // Unlike the contact text, the copy button sends no click event before copying.
                copyButton.setOnDebouncedClickListener {
                    copyToClipboard(context, split[1])
                }

                contactText.setOnDebouncedClickListener {
                    ClickEvent().apply {
                        setName(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                        setAction(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                    }.build().send()
                    copyToClipboard(context, split[1])
                }
                contactText.text = split[1]
                closeButton.setOnDebouncedClickListener {
                    dismiss()
                }
            }

            window?.setContentView(binding.root)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun show() {
        dialog.show()
    }


    fun copyToClipboard(context: Context, text: String) {
        // When the context is restricted, nothing is copied and no toast appears.
        if (FornaxManager.isRestricted(context)) {
            return
        }
        val clipboard =
            context.getSystemService(ByteStrings.decode(byteArrayOf(), byteArrayOf())) as ClipboardManager
        val clip = ClipData.newPlainText(
            ByteStrings.decode(byteArrayOf(), byteArrayOf()),
            text)
        clipboard.setPrimaryClip(clip)
        showToast(StringIds.copySuccess)
    }

    /**
     * Reading this property builds the dialog on first access.
     */
    val dialog get() = dialogLazy.value
}
