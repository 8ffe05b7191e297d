/*
 * Binds each group title to a row that shows the title above a nested three-column grid of that
 * group's image addresses, looked up by title in the shared groups map. Each bind copies the
 * group's list into a new list and hands it to a fresh UrlImageAdapter. A list that changes in the
 * map after a row is bound does not reach that row until it is bound again.
 */
package app.client.core.main.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.main.module.res.LayoutIds;
import app.client.core.main.ui.ResIds;

public final class GroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Keyed by group title; a title with no entry gets an empty grid rather than an error.
     */
    public final HashMap<String, List<String>> groups;

    public GroupAdapter(HashMap<String, List<String>> groups) {
        super(ResIds.item_group);
        this.groups = groups;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        TextView textView = (TextView) holder.getViewOrNull(LayoutIds.tv_title);
        if (textView != null) {
            textView.setText(item);
        }
        // Starts empty so that a missing group still yields a non-null, empty list for the image
        // adapter.
        List<String> allImages = new ArrayList<>();
        // Each row gathers only the images of the group named by this row's title.
        List<String> groupImages = this.groups.get(item);
        if (groupImages != null) {
            allImages.addAll(groupImages);
        }
        // A new layout manager is made on every bind because a layout manager can be attached to
        // only one RecyclerView; the span count 3 puts three images on each grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView = (RecyclerView) holder.getViewOrNull(LayoutIds.rv_images);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // A new image adapter on every bind replaces whatever adapter the recycled row held
        // before.
        UrlImageAdapter imageAdapter = new UrlImageAdapter();
        imageAdapter.setList(allImages);
        RecyclerView recyclerView2 = (RecyclerView) holder.getViewOrNull(LayoutIds.rv_images);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(imageAdapter);
        }
    }
}
