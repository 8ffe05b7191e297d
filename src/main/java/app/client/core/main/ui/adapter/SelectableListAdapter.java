/*
 * Shows a list of strings with one highlighted selection and narrows it with a case-insensitive
 * substring filter. filteredItems is the list actually on screen, and selectedPosition indexes
 * into it. filter looks up the selected string in the new list so the highlight follows that
 * string. A click moves the highlight, refreshes the old and new rows, then passes the clicked
 * string to onItemSelected.
 */
package app.client.core.main.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import app.client.core.main.ui.DrawableIds;
import app.core.main.module.res.LayoutIds;
import app.client.core.main.ui.ResIds;
import app.core.main.module.res.StringIds;

public final class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ItemHolder> {
    /**
     * Receives the clicked string only after the highlight has moved and both rows have been
     * notified.
     */
    public final Function1<String, Unit> onItemSelected;
    /**
     * The full source list; filter reads it but never changes it, and an empty query shows it
     * again.
     */
    public final List<String> items;
    /**
     * Index into the currently shown list, not into items; filtering moves it to the selected
     * string's index in the new list.
     */
    public int selectedPosition;
    /**
     * Starts as the same list object as items; filter replaces it with a new list rather than
     * editing it.
     */
    public List<String> filteredItems;

    public SelectableListAdapter(List<String> items, int initialPosition, Function1<? super String, Unit> onItemSelected) {
        this.items = items;
        // Taken as given; a value outside the shown range matches no row, so nothing is
        // highlighted.
        this.selectedPosition = initialPosition;
        this.onItemSelected = (Function1<String, Unit>) onItemSelected;
        this.filteredItems = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ResIds.item_selectable, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    public final void filter(String query) {
        List<String> list;
        // An empty query shows every item. Otherwise matching ignores case, so the query "ab"
        // keeps both "CAB" and "xab".
        if (query.length() == 0) {
            list = this.items;
        } else {
            Iterable source = this.items;
            ArrayList matches = new ArrayList();
            for (Object element : source) {
                if (StringsKt.contains((String) element, query, true)) {
                    matches.add(element);
                }
            }
            list = matches;
        }
        int oldSelected = this.selectedPosition;
        // The selected string is read from the old shown list before it is replaced; -1 or an
        // out-of-range index gives null.
        String selectedItem = (oldSelected >= 0 && oldSelected < this.filteredItems.size()) ? this.filteredItems.get(oldSelected) : null;
        this.filteredItems = list;
        // indexOf gives -1 when the selected string was filtered out, and with duplicates it picks
        // the first occurrence. For example, shown ["a","b","c"] with 2 selected and the query "c"
        // leaves ["c"] with 0 selected.
        this.selectedPosition = selectedItem != null ? list.indexOf(selectedItem) : -1;
        // Refreshes the whole list because both the contents and every row position may have
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        String item = this.filteredItems.get(position);
        holder.getTextView().setText(item);
        // Compares against the holder's adapter position at bind time, the same kind of index that
        // onItemClick stores.
        if (this.selectedPosition == holder.getAdapterPosition()) {
            TextView textView = holder.getTextView();
            Context context = holder.itemView.getContext();
            textView.setTextColor(ContextCompat.getColor(context, StringIds.text_selected));
            holder.getTextView().setBackgroundResource(DrawableIds.bg_item_selected);
        } else {
            TextView textView2 = holder.getTextView();
            Context context2 = holder.itemView.getContext();
            textView2.setTextColor(ContextCompat.getColor(context2, StringIds.text_normal));
            holder.getTextView().setBackgroundResource(DrawableIds.bg_item_normal);
        }
        // The listener is set again on every bind so that it captures the string now shown in this
        // recycled row.
        holder.itemView.setOnClickListener(v -> onItemClick(this, holder, item, v));
    }

    /**
     * Stores the new position before notifying so that both rebinds see the updated selection. For
     * example, with 1 selected, a click on row 4 redraws rows 1 and 4 and then reports row 4's
     * string.
     */
    public static final void onItemClick(SelectableListAdapter self, ItemHolder holder, String item, View v) {
        int oldPosition = self.selectedPosition;
        self.selectedPosition = holder.getAdapterPosition();
        self.notifyItemChanged(oldPosition);
        self.notifyItemChanged(self.selectedPosition);
        self.onItemSelected.invoke(item);
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ItemHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder instead of on every bind.
            this.textView = (TextView) itemView.findViewById(LayoutIds.tv_item);
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}
