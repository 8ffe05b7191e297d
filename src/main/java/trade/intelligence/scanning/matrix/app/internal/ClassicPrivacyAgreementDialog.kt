/*
 * Shows a privacy consent dialog that cannot be cancelled and reports the user's choice through
 * two callbacks. The outer class adapts a lazily built PrivacyDialog to the AgreementDialog
 * interface, and its Factory lets callers create one through that interface. The private builder
 * adds no header or footer and fills the content layout with a title, a styled body with two
 * tappable links, and two buttons. Agreeing dismisses at once and runs doOnAgreed. Disagreeing
 * first rewrites the dialog as a second confirmation, and only a further tap on the disagree
 * button dismisses and runs doOnDisagreed.
 */
package trade.intelligence.scanning.matrix.app.internal

import app.core.common.base.AgreementDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import app.base.core.common.util.provider.ResourceAppInfo as AppInfo
import app.feature.base.ui.PageLauncher as LinkOpener
import app.mobile.core.main.util.ByteStrings
import androidx.core.content.ContextCompat as ColorHelper
import fenbetro.`fun`.xm.R
import widget.common.ui.helper.AgreementTexts
import widget.common.ui.helper.SafeClickListener
import widget.dialog.custom.privacy.base.ContentConfig
import widget.dialog.custom.privacy.base.PartConfig
import widget.dialog.custom.privacy.base.PrivacyDialog

class ClassicPrivacyAgreementDialog(
    activity: ComponentActivity,
    doOnAgreed: () -> Unit,
    doOnDisagreed: () -> Unit
) : AgreementDialog {

    /**
     * Lets callers that only know AgreementDialog.Factory create this dialog without naming the
     * concrete class.
     */
    companion object Factory : AgreementDialog.Factory {
        override fun create(
            activity: ComponentActivity,
            doOnAgreed: () -> Unit,
            doOnDisagreed: () -> Unit
        ): AgreementDialog {
            return ClassicPrivacyAgreementDialog(activity, doOnAgreed, doOnDisagreed)
        }
    }

    /**
     * Built on first access from any member below, so nothing is inflated until the dialog is
     * queried, shown or given a listener. Each later call reuses the same instance.
     */
    val impl: PrivacyDialog by lazy {
        val builder = PrivacyDialogBuilder(doOnAgreed, activity, doOnDisagreed)
        // The layout must be set before build, because bindContent looks up the title, body and
        // button views by id inside it.
        builder.setContentView(R.layout.a6)
        // Both cancel paths are switched off, so Back or an outside tap cannot close the dialog
        // without either callback running.
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        builder.build(R.style.fl)
    }

    override fun isShowing(): Boolean = impl.isShowing

    override fun show() {
        impl.show()
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener) {
        impl.setOnShowListener(listener)
    }

    override fun addDismissListener(listener: DialogInterface.OnDismissListener) {
        // Forwards the listener to the single dismiss-listener slot of the underlying dialog.
        impl.setOnDismissListener(listener)
    }

    private class PrivacyDialogBuilder(
        private val doOnAgreed: () -> Unit,
        private val activity: ComponentActivity,
        private val doOnDisagreed: () -> Unit
    ) : PrivacyDialog.Builder(activity) {

        /**
         * Returning null here and in createFooter means the builder supplies no header or footer
         * view, so only the content layout is shown.
         */
        override fun createHeader(dialog: PrivacyDialog, config: PartConfig, context: Context): View? {
            return null
        }

        override fun createFooter(dialog: PrivacyDialog, config: PartConfig, context: Context): View? {
            return null
        }

        override fun bindContent(dialog: PrivacyDialog, content: ContentConfig, context: Context) {
            // title
            val tvTitle = dialog.findViewById<TextView>(R.id.zv)
            tvTitle?.setText(R.string.px)
            // content text
            val tvText = dialog.findViewById<TextView>(R.id.x4)
            // Each style call applies to the segment appended just before it. Plain segments get
            // colour bg, and every segment is sized 13 with the true flag, which SpanUtils reads
            // as sp. The final create() puts the built text on tvText.
            SpanUtils.with(tvText).run {
                append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                setFontSize(13, true)
                appendLine()
                append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                setFontSize(13, true)
                appendLine()
                append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                setFontSize(13, true)
                appendLine()
                append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                setFontSize(13, true)
                append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                // Makes this segment a link in the app's link colour without an underline, and a
                // tap opens the primary page. The segment at 104 does the same for the secondary
                // page.
                setClickSpan(AppInfo.INSTANCE.getLinkColor(context), false) { LinkOpener.initPrimary(context) }
                setFontSize(13, true)
                append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                setFontSize(13, true)
                append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                setClickSpan(AppInfo.INSTANCE.getLinkColor(context), false) { LinkOpener.openSecondaryPage(context) }
                setFontSize(13, true)
                append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                setFontSize(13, true)
                create()
            }
            val disagreeBtnView = dialog.findViewById<TextView>(R.id.x5)
            // btn of agree
            val btn = dialog.findViewById<QMUIRoundButton>(R.id.d8)
            btn?.setText(R.string.a2)
            btn?.setOnClickListener(object : SafeClickListener() {
                override fun onSingleClick(v: View) {
                    // Dismisses before running the callback, so the callback runs with the dialog
                    // already closed.
                    dialog.dismiss()
                    doOnAgreed.invoke()
                }
            })
            // btn of disagree
            disagreeBtnView?.setText(R.string.d3)
            // The first disagree tap does not close the dialog. It only switches the dialog into
            // the confirmation state below.
            disagreeBtnView?.setOnClickListener(object : SafeClickListener() {
                // second confirmation: reword the dialog and let the disagree button really decline
                override fun onSingleClick(v: View) {
                    tvTitle?.setText(R.string.py)
                    // A new SpanUtils chain replaces the whole body rather than adding to it. The
                    // body keeps both links and puts the text from AgreementTexts and string a3
                    // into plain segments.
                    SpanUtils.with(tvText).run {
                        append(
                            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + AgreementTexts.getText() +
                                ByteStrings.decode(byteArrayOf(), byteArrayOf())
                        )
                        setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                        setFontSize(13, true)
                        append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                        setClickSpan(AppInfo.INSTANCE.getLinkColor(context), false) { LinkOpener.initPrimary(context) }
                        setFontSize(13, true)
                        append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                        setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                        setFontSize(13, true)
                        append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                        setClickSpan(AppInfo.INSTANCE.getLinkColor(context), false) { LinkOpener.openSecondaryPage(context) }
                        setFontSize(13, true)
                        appendLine()
                        appendLine()
                        append(
                            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + activity.getString(R.string.a3) +
                                ByteStrings.decode(byteArrayOf(), byteArrayOf())
                        )
                        setForegroundColor(ColorHelper.getColor(context, R.color.bg))
                        setFontSize(13, true)
                        create()
                    }
                    // The agree button is relabelled with the same string a3 that the body uses,
                    // but it keeps its original listener, so agreeing from this state still
                    // dismisses and runs doOnAgreed.
                    btn?.setText(R.string.a3)
                    disagreeBtnView.setText(R.string.d4)
                    // Replacing the listener changes only what a later tap does. That second
                    // disagree tap is the only path that runs doOnDisagreed.
                    disagreeBtnView.setOnClickListener(object : SafeClickListener() {
                        override fun onSingleClick(v: View) {
                            dialog.dismiss()
                            doOnDisagreed.invoke()
                        }
                    })
                }
            })
        }
    }
}
