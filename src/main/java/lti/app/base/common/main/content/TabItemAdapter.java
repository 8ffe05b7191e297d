package lti.app.base.common.main.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cl.functions.checks.LogUtil;

import java.util.ArrayList;

import app.module.common.core.ui.SizeIds;
import app.mobile.core.main.util.ByteStrings;

public final class TabItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final ArrayList<TabItem> items;

    public TabItemAdapter(ArrayList<TabItem> arrayList) {
        LogUtil.requireNotNullParameter(arrayList, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.items = arrayList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.requireNotNullParameter(parent, ByteStrings.decode(new byte[]{}, new byte[]{}));
        View itemView = LayoutInflater.from(parent.getContext()).inflate(SizeIds.item_tab_content, parent, false);
        LogUtil.requireNotNullValue(itemView, ByteStrings.decode(new byte[]{}, new byte[]{}));
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        LogUtil.requireNotNullParameter(holder, ByteStrings.decode(new byte[]{}, new byte[]{}));
        TabItem item = this.items.get(position);
        LogUtil.requireNotNullValue(item, ByteStrings.decode(new byte[]{}, new byte[]{}));
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
