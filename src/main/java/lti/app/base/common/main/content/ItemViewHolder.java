/*
 * Holds one RecyclerView row for a TabItem. The title and subtitle TextViews are found once in the
 * constructor and kept in fields, so bind only sets their text when the adapter reuses the row.
 */
package lti.app.base.common.main.content;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import lti.app.base.common.main.ViewIds;
import app.mobile.core.main.util.ByteStrings;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, ByteStrings.decode(new byte[]{}, new byte[]{}));
        // Both lookups must find a view in the inflated row; otherwise the null check throws
        // before the cast.
        View findViewById = view.findViewById(ViewIds.title_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(ViewIds.subtitle_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.subtitleView = (TextView) findViewById2;
    }

    /**
     * Called for each position shown; it overwrites both texts, so no value from a previously
     * bound item remains.
     */
    public final void bind(TabItem tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.titleView.setText(tabItem.getTitle());
        this.subtitleView.setText(tabItem.getSubtitle());
    }
}
