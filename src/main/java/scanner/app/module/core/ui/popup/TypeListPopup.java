package scanner.app.module.core.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;

/** The list of recognition types under the type label; a tap on the anchor opens or closes it. */
public final class TypeListPopup {

    private final ListPopupWindow popup;
    private final ArrayAdapter<String> adapter;

    public TypeListPopup(Context context) {
        popup = new ListPopupWindow(context);
        // The adapter starts empty; setData fills it.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        popup.setAdapter(adapter);
        // Modal, so the list takes focus and touches outside it go to the popup rather than to the
        // views beneath.
        popup.setModal(true);
    }

    public void setData(String[] data) {
        // Replaces the whole list rather than appending; ArrayAdapter notifies on change by
        // default.
        adapter.clear();
        adapter.addAll(Arrays.asList(data));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        popup.setOnItemClickListener((parent, view, position, id) -> {
            listener.onItemClick(parent, view, position, id);
            // The list closes after each pick, once the caller's listener has run.
            popup.dismiss();
        });
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /** Closes the list when it shows, else opens it under the anchor. */
    public void dismiss(View anchor) {
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            // The anchor is set on every opening, so the last anchor passed decides where the list
            // shows.
            popup.setAnchorView(anchor);
            popup.show();
        }
    }
}
