/*
 * Shows a non-cancelable purchase prompt for one VipGoods item, with its price and name, an
 * agreement checkbox and a policy link, and sends a ShowEvent when it opens. The close button
 * sends a click event, calls onCancel and dismisses. The confirm button only completes when the
 * checkbox is selected. Otherwise it opens AgreementDefaultCheckDialog, whose callback selects the
 * box and then runs the same confirm sequence. AgreementConfig sets the checkbox's starting state,
 * whether the agreement row is shown, and the label's text and size.
 */
package trade.intelligence.scanning.matrix.payment.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.client.core.main.ui.ConfigHolder
import app.client.core.main.ui.LayoutIds
import core.app.shared.common.base.ViewIds
import app.client.core.main.ui.config.AppConfig.instance as AgreementConfig
import app.mobile.core.main.util.ByteStrings
import common.library.core.base.ui.dialog.BaseDialog
import platform.common.base.analytics.event.ClickEvent as RequestParams
import platform.common.base.analytics.event.ShowEvent as ShowParams
import defPackage.WebViewActivity
import trade.intelligence.scanning.matrix.payment.api.VipGoods

internal class MineLuckyUserDialog(
    val dialogContext: Context,
    private val goodsEntity: VipGoods,
    private val onConfirm: (() -> Unit),
    private val onCancel: (() -> Unit)
) : BaseDialog(dialogContext, LayoutInflater.from(dialogContext).inflate(LayoutIds.dialog_mine_lucky_user, FrameLayout(dialogContext)), -1, -1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showParams = ShowParams()
        showParams.setName(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        showParams.build().send()
        // With back press and outside touch both disabled, this dialog's own close and confirm
        // buttons are the only exits it offers, and each runs its callback before dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // The tip line puts the price between two decoded fragments, while tv_price shows the
        // price on its own.
        findViewById<TextView>(ViewIds.tv_price_tip).text =
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + goodsEntity.price + ByteStrings.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(ViewIds.tv_price).text = goodsEntity.price.toString()
        findViewById<TextView>(ViewIds.tv_goods_name).text = goodsEntity.goodsName.toString()

        val agreementSelectIv = findViewById<ImageView>(ViewIds.iv_agreement_select)
        // Tapping only toggles isSelected. The confirm handler reads that state at click time.
        agreementSelectIv.isSelected = AgreementConfig.isFeatureFEnabled()
        agreementSelectIv.setOnClickListener {
            agreementSelectIv.isSelected = !agreementSelectIv.isSelected
        }

        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener {
            val params = RequestParams()
            params.setPage(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            params.setAction(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            params.setName(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            params.build().send()
            onCancel()
            dismiss()
        }

        findViewById<ImageView>(ViewIds.iv_confirm).setOnClickListener {
            // If the prompt never fires its callback, neither onConfirm nor dismiss runs, and this
            // dialog stays open.
            if (!agreementSelectIv.isSelected) {
                // confirming in the agreement prompt checks the box and continues the purchase
                AgreementDefaultCheckDialog(dialogContext) {
                    agreementSelectIv.isSelected = true
                    val params = RequestParams()
                    params.setPage(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                    params.setAction(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                    params.setName(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                    params.build().send()
                    onConfirm()
                    dismiss()
                }.show()
            } else {
                // This is the same event, onConfirm and dismiss sequence as in the prompt's
                // callback, so both routes end the same way.
                val params = RequestParams()
                params.setPage(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                params.setAction(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                params.setName(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                params.build().send()
                onConfirm()
                dismiss()
            }
        }

        findViewById<TextView>(ViewIds.tv_policy_link).setOnClickListener {
            val url = ConfigHolder.getPolicyUrl()
            // Opening the policy page leaves this dialog showing.
            WebViewActivity.start(context, url)
        }

        // Hiding the row does not change the checkbox state set above, so a false starting state
        // still sends confirm through the agreement prompt.
        if (!AgreementConfig.isFeatureDEnabled()) {
            findViewById<ImageView>(ViewIds.iv_agreement_select).visibility = View.GONE
            findViewById<TextView>(ViewIds.tv_agreement).visibility = View.GONE
            findViewById<TextView>(ViewIds.tv_policy_link).visibility = View.GONE
        }

        updateAgreementText()
    }

    /**
     * This relies on findViewById, so it only works once the content view exists, as it does at
     * the end of onCreate. The text size is applied in dip to both the agreement label and the
     * policy link.
     */
    fun updateAgreementText() {
        val textSize = AgreementConfig.getLabelTextSize().toFloat()
        findViewById<TextView>(ViewIds.tv_agreement).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        findViewById<TextView>(ViewIds.tv_policy_link).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        findViewById<TextView>(ViewIds.tv_agreement).text = AgreementConfig.getLabelText()
    }
}
