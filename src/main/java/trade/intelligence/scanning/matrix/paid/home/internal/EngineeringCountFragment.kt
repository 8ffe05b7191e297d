/*
 * Shows a two-column grid of image tiles built from a fixed list of ten entries, each pairing a
 * drawable, a click action and a title. The adapter reads the list by position, so grid order
 * follows list order. A debounced tap on a tile first runs that entry's action, which asks
 * ResultReporter to open a result screen for one ResultType, and then logs an event carrying the
 * entry's title.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scanner.common.core.service.ResultReporter
import app.mobile.core.main.util.ByteStrings
import app.mobile.core.main.feature.home.databinding.RecyclerScreenBinding as EngineeringCountBinding
import app.mobile.core.main.feature.home.databinding.CoverBinding as ItemBinding
import app.main.core.common.feature.EventLogger.logEvent as trackEvent
import app.core.common.base.BindingFragment
import base.ui.fragment.binding.decoration.GridSpacingDecoration
import base.ui.fragment.binding.decoration.dp
import common.widget.click.debounce.debounceClick as clickWithDebounce
import fenbetro.`fun`.xm.R
import sdk.client.core.SdkFacade
import trade.intelligence.scanning.matrix.base.scan.ResultType

class EngineeringCountFragment : BindingFragment<EngineeringCountBinding>() {
    /**
     * The lambdas are only stored when the fragment is built; each one runs on a tap and passes
     * SdkFacade's context and its own ResultType to openResult.
     */
    val itemDataList = listOf<ItemData>(
        ItemData(R.mipmap.gangguan, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYPE_GANGGUAN,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "GANGGUAN"),
        ItemData(R.mipmap.lunguan, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYPE_TUOYUANGUAN,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "LUNGUAN"),
        ItemData(R.mipmap.tube, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYPE_FANGGUAN,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "FANGGUAN"),
        ItemData(R.mipmap.lunkou, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYPE_LUNKOU,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "LUNKOU"),
        ItemData(R.mipmap.hengan, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYPE_PANKOUHENGGAN,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "HENGGAN"),
        ItemData(R.mipmap.gangjin, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYEP_GANGJIN,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "GANGJIN"),
        ItemData(R.mipmap.buliao, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYPE_BULIAOJUAN,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "BULIAO"),
        ItemData(R.mipmap.mub, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYEP_YUANMU,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "YUANMU"),
        ItemData(R.mipmap.hantiao, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYPE_HANTIAO,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "HANTIAO"),
        ItemData(R.mipmap.fmu, {ResultReporter.getInstance().openResult(SdkFacade.context(),ResultType.TYEP_FANGMU,ByteStrings.decode(byteArrayOf(), byteArrayOf()))}, "FANGMU")
    )

    /**
     * Inflates the screen layout without passing the container, so nothing is attached to it here.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EngineeringCountBinding {
        return EngineeringCountBinding.inflate(inflater)
    }

    override fun onBindingCreated(
        binding: EngineeringCountBinding,
        savedInstanceState: Bundle?
    ) {
        binding.recyclerView.run {
            // Two vertical spans that are not reversed, so the ten entries fill five rows of two.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            // 设置格子边距
            addItemDecoration(
                GridSpacingDecoration(
                    spanCount = 2,
                    horizontalSpacing = dp(12).toInt(),
                    verticalSpacing = dp(12).toInt(),
                    includeEdge = false
                )
            )
            // An anonymous adapter with a single view type whose data is itemDataList.
            adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemViewHolder {
                    val layoutInflater =
                        LayoutInflater.from(parent.context)

                    // The tile layout is inflated without a parent, like the screen layout.
                    return ItemViewHolder(
                        ItemBinding.inflate(layoutInflater)
                    )
                }

                override fun onBindViewHolder(
                    holder: ItemViewHolder,
                    position: Int
                ) {
                    // The entry is chosen by the adapter position, so position 0 binds the first
                    // list entry.
                    val itemData = itemDataList[position]
                    // The handler is set on every bind and keeps the entry and position from that
                    // bind; the action runs before the event is logged.
                    holder.itemView.clickWithDebounce {
                        itemData.action.invoke()
                        trackEvent(miSfccne(), ByteStrings.decode(byteArrayOf(), byteArrayOf()), itemDataList[position].title)
                    }
                    // Only the drawable is shown on the tile; the title goes to the event log.
                    holder.binding.cover.setImageResource(itemData.imageRes)
                }

                // The count equals the list size, which is ten, so every position passed to the
                // bind step is a valid index.
                override fun getItemCount(): Int {
                    return itemDataList.size
                }
            }
        }
    }

    /**
     * Keeps the tile binding so the bind step can reach the cover view directly.
     */
    class ItemViewHolder(
        val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * One grid tile: the drawable for the cover, the action run on tap, and the title sent with
     * the event.
     */
    data class ItemData(
        @DrawableRes val imageRes: Int,
        val action: () -> Unit,
        val title: String
    )

    companion object {
        /**
         * Gives the fragment an empty arguments Bundle; no values are put into it.
         */
        fun newInstance(): EngineeringCountFragment {
            return EngineeringCountFragment().apply {
                this.arguments = Bundle()
            }
        }
    }
}
