package app.scanner.core.main.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fenbetro.`fun`.xm.R

/** The VIP trial page's banner list: one picture (a drawable id) a page. */
class TabListAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_vip_banner) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        // Each item is used as a drawable resource id for the banner image.
        holder.setImageResource(R.id.vip_banner_image, item)
    }
}
