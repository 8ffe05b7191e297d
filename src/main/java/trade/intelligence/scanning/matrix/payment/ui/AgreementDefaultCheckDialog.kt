/*
 * A dialog the user can't dismiss by cancelling: its only exits are its two buttons. It fills
 * tvContent with styled text that always holds one clickable link and holds a second link only
 * while SettingsService reports isAgreed as false. Both links open the URL from ConfigHolder in
 * WebViewActivity. Cancel only dismisses the dialog, while confirm dismisses it and then runs
 * onConfirm.
 */
package trade.intelligence.scanning.matrix.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.base.lib.core.main.ColorIds
import app.client.core.main.ui.ConfigHolder
import app.client.core.main.ui.LayoutIds
import app.base.lib.core.main.ViewIds
import app.scanner.common.core.service.SettingsService
import app.mobile.core.main.util.ByteStrings
import common.library.core.base.ui.dialog.BaseDialog
import app.logging.lib.core.config.LogConfig
import com.blankj.utilcode.util.SpanUtils
import sdk.client.core.SdkFacade
import androidx.core.content.ContextCompat as ResUtils
import common.widget.click.debounce.debounceClick
import defPackage.WebViewActivity

/**
 * The layout is inflated into a new FrameLayout, which inflate attaches it to and returns as the
 * dialog's view.
 */
class AgreementDefaultCheckDialog(context: Context, private val onConfirm: () -> Unit) :
    BaseDialog(
        context,
        LayoutInflater.from(context).inflate(LayoutIds.dialogAgreementDefaultCheck, FrameLayout(context)),
        -1,
        -1
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new LogConfig is tagged and printed once every time the dialog is created.
        val logConfig = LogConfig()
        logConfig.setTag(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        logConfig.printer.print()
        // Together these block both outside taps and the back key, so the buttons are the only way
        // to close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Each color, size or click call styles the segment appended just before it, so those
        // calls must stay after their append. Font size 16 with true means 16sp.
        val spanUtils = SpanUtils.with(findViewById<TextView>(ViewIds.tvContent))
        spanUtils.append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        spanUtils.setForegroundColor(ResUtils.getColor(context, ColorIds.textNormal))
        spanUtils.setFontSize(16, true)
        spanUtils.append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        // The link uses the link color with no underline.
        spanUtils.setClickSpan(
            ResUtils.getColor(context, ColorIds.textLink),
            false,
            ::onConfirmClick
        )
        spanUtils.setFontSize(16, true)
        // The second link is only appended while the setting reports false
        if (!SettingsService.getInstance().isAgreed) {
            spanUtils.append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            spanUtils.setForegroundColor(ResUtils.getColor(context, ColorIds.textNormal))
            spanUtils.setFontSize(16, true)
            spanUtils.append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            spanUtils.setClickSpan(
                ResUtils.getColor(context, ColorIds.textLink),
                false,
                ::onPrivacyClick
            )
            spanUtils.setFontSize(16, true)
        }
        // create() applies the built text to tvContent; without it, none of the segments or links
        // appear.
        spanUtils.create()
        findViewById<View>(ViewIds.btnCancel).debounceClick {
            dismiss()
        }
        findViewById<View>(ViewIds.btnConfirm).debounceClick {
            // The dialog is dismissed before the callback runs.
            dismiss()
            onConfirm.invoke()
        }
    }

    private fun openAgreement() {
        val url = ConfigHolder.instance.url()
        // The page is started from the SdkFacade context, not the dialog's own context.
        WebViewActivity.Launcher.start(
            SdkFacade.getContext(),
            url
        )
    }

    /**
     * Both handlers ignore the clicked view and open the same page.
     */
    private fun onPrivacyClick(it: View) {
        openAgreement()
    }

    private fun onConfirmClick(it: View) {
        openAgreement()
    }
}
