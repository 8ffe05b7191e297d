package app.module.core.shared.payment

import app.module.core.shared.payment.model.Tab
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fenbetro.`fun`.xm.R

/** The VIP purchase page's banner list: a picture and its caption a page. */
class BannerAdapter : BaseQuickAdapter<Tab, BaseViewHolder>(R.layout.item_vip_banner_tab) {
    override fun convert(holder: BaseViewHolder, item: Tab) {
        holder.setImageResource(R.id.vip_banner_image, item.image)
        // desc is a drawable id too, so the caption is set as an image, not as text.
        holder.setImageResource(R.id.vip_banner_desc, item.desc)
    }
}
