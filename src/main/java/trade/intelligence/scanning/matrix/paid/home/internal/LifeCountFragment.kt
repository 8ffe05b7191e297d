/*
 * Shows a two-column vertical grid of seven image tiles, each wired to one of the ItemDataAction
 * lambdas. The fixed itemDataList is the adapter's only data: its order sets tile positions, its
 * size sets the item count, and each entry supplies the icon, the click action and the title
 * logged after that action runs. The adapter is built inline in onBindingCreated and reads the
 * list by position.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mobile.core.main.feature.home.databinding.AvatarBinding
import app.mobile.core.main.feature.home.databinding.RecyclerScreenBinding
import app.main.core.common.feature.EventLogger.logEvent
import app.mobile.core.main.util.ByteStrings
import app.core.common.base.BindingFragment
import base.ui.fragment.binding.decoration.GridSpacingDecoration as GridSpacingItemDecoration
import base.ui.fragment.binding.decoration.dp
import common.widget.click.debounce.debounceClick as clickWithDebounce
import fenbetro.`fun`.xm.R

class LifeCountFragment : BindingFragment<RecyclerScreenBinding>() {

    /**
     * Index 0 becomes the first tile at the top left, so reordering entries moves icons, actions
     * and logged titles together.
     */
    private val itemDataList = listOf(
        ItemData(R.mipmap.screenshot_1, ItemDataAction1,"Luckyimg1"),
        ItemData(R.mipmap.screenshot_2, ItemDataAction2,"Luckyimg2"),
        ItemData(R.mipmap.screenshot_3, ItemDataAction3,"Luckyimg3"),
        ItemData(R.mipmap.screenshot_4, ItemDataAction4,"Luckyimg4"),
        ItemData(R.mipmap.screenshot_5, ItemDataAction5,"Luckyimg5"),
        ItemData(R.mipmap.screenshot_6, ItemDataAction6,"Luckyimg6"),
        ItemData(R.mipmap.screenshot_7, ItemDataAction7,"Luckyimg7"),
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerScreenBinding {
        return RecyclerScreenBinding.inflate(inflater)
    }

    override fun onBindingCreated(binding: RecyclerScreenBinding, savedInstanceState: Bundle?) {

        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            val intV = 12
            // Span count 2 matches the GridLayoutManager's two columns, and 12 goes through dp
            // before being passed as both spacing values.
            addItemDecoration(GridSpacingItemDecoration(2, intV.dp, intV.dp, false))
            adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                    val binding = AvatarBinding.inflate(LayoutInflater.from(parent.context))
                    return ItemViewHolder(binding)
                }

                override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                    // The click lambda captures this item for its action, while the log call
                    // rereads itemDataList at the same position.
                    val item = itemDataList[position]

                    // Runs the item's action, then records the click with the item's title
                    holder.itemView.clickWithDebounce {
                        item.action()
                        logEvent(miSfccne(), ByteStrings.decode(byteArrayOf(), byteArrayOf()), itemDataList[position].title)
                    }
                    holder.binding.avatar.setImageResource(item.iconRes)
                }

                // Seven, the size of itemDataList, so adding an entry there adds a tile with no
                // adapter change.
                override fun getItemCount(): Int = itemDataList.size
            }
        }
    }

    class ItemViewHolder(val binding: AvatarBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Pairs a drawable with the no-argument action run on click and the title passed to logEvent.
     */
    data class ItemData(@DrawableRes val iconRes: Int, val action: () -> Unit,val title:String)

    companion object {
        /**
         * The arguments Bundle is set but holds no keys.
         */
        fun newInstance() = LifeCountFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
