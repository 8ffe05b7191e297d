/*
 * Binds the activity_scan_history layout, whose root must be a LinearLayout, to a back-button text
 * and a recycler list. inflate builds the tree unattached and adds it to the parent only when
 * attaches is true. bind casts the root and finds both children by id. getRoot returns the
 * LinearLayout type, narrower than the View type that ViewBinding declares.
 */
package com.scanner.app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

/** Binding of the scan history screen (layout activity_scan_history). */
public final class ActivityScanResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView backButton;
    public final RecyclerView recyclerView;

    public ActivityScanResultBinding(LinearLayout root, TextView backButton, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    public static ActivityScanResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(R.layout.activity_scan_history, parent, false);
        if (attaches) parent.addView(view);
        return bind(view);
    }

    public static ActivityScanResultBinding bind(View view) {
        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new ActivityScanResultBinding((LinearLayout) view, view.findViewById(R.id.history_back_button),
                view.findViewById(R.id.history_list));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
