/*
 * Feeds a list of TabItem into a RecyclerView. Each row is inflated from the item_tab_content
 * layout, wrapped in an ItemViewHolder and filled by binding the item at the requested position.
 */
package lti.app.base.common.main.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.module.common.core.ui.SizeIds;
import app.mobile.core.main.util.ByteStrings;

public final class TabItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final ArrayList<TabItem> items;

    public TabItemAdapter(ArrayList<TabItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, ByteStrings.decode(new byte[]{}, new byte[]{}));
        // Keeps the caller's list itself, so later changes to it show only after the adapter is
        // notified.
        this.items = arrayList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, ByteStrings.decode(new byte[]{}, new byte[]{}));
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so its layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(SizeIds.item_tab_content, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, ByteStrings.decode(new byte[]{}, new byte[]{}));
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, ByteStrings.decode(new byte[]{}, new byte[]{}));
        TabItem item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, ByteStrings.decode(new byte[]{}, new byte[]{}));
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then not called.
        return this.items.size();
    }
}
