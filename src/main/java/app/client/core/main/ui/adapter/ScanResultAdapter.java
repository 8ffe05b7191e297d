/*
 * Renders scan results in one of two modes fixed at construction. With showWineName set, the row
 * shows the item's getWineNameCn text and hides the score views. Otherwise it shows the keyword,
 * shows the score as a whole number with a suffix, and makes both score views visible again. Both
 * modes then pick a rank badge from the row's layout position through getRankIcon.
 */
package app.client.core.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.client.core.main.ui.DrawableIds;
import app.core.main.module.res.LayoutIds;
import app.client.core.main.ui.ResIds;
import app.mobile.core.main.util.ByteStrings;

import trade.intelligence.scanning.matrix.scan.data.Common;

public final class ScanResultAdapter extends BaseQuickAdapter<Common, BaseViewHolder> {
    /**
     * Chosen once per adapter; decides which text fills tv_name and whether tv_score and
     * score_icon are shown.
     */
    public final boolean showWineName;

    public ScanResultAdapter(boolean showWineName) {
        super(ResIds.item_scan_result);
        this.showWineName = showWineName;
    }

    @Override
    public void convert(BaseViewHolder holder, Common item) {
        // The score is multiplied by 100 and then truncated toward zero by the int cast, so 0.876
        // becomes "87". It is computed in both modes but used only when scores are shown.
        String scoreText = String.valueOf((int) (item.getScore() * 100));
        if (this.showWineName) {
            TextView textView = (TextView) holder.getViewOrNull(LayoutIds.tv_name);
            if (textView != null) {
                textView.setText(item.getWineNameCn());
            }
            TextView textView2 = (TextView) holder.getViewOrNull(LayoutIds.tv_score);
            if (textView2 != null) {
                // The score text and icon are hidden entirely in name mode so they take no space.
                textView2.setVisibility(View.GONE);
            }
            ImageView imageView3 = (ImageView) holder.getViewOrNull(LayoutIds.score_icon);
            if (imageView3 != null) {
                imageView3.setVisibility(View.GONE);
            }
        } else {
            TextView textView4 = (TextView) holder.getViewOrNull(LayoutIds.tv_name);
            if (textView4 != null) {
                textView4.setText(item.getKeyword());
            }
            TextView textView5 = (TextView) holder.getViewOrNull(LayoutIds.tv_score);
            if (textView5 != null) {
                // The number is followed by a fixed suffix that ByteStrings builds from the two
                // byte arrays.
                textView5.setText(scoreText + ByteStrings.fromBytes(new byte[]{-66}, new byte[]{-101, 25}));
            }
            TextView textView6 = (TextView) holder.getViewOrNull(LayoutIds.tv_score);
            if (textView6 != null) {
                // Both views must be re-shown here because a recycled row may have been hidden in
                // name mode.
                textView6.setVisibility(View.VISIBLE);
            }
            ImageView imageView = (ImageView) holder.getViewOrNull(LayoutIds.score_icon);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
        // The rank badge is set in both modes, after the text and visibility work.
        ImageView imageView2 = (ImageView) holder.getViewOrNull(LayoutIds.iv_rank);
        if (imageView2 != null) {
            // The badge depends only on the holder's layout position at bind time, not on any
            // field of the item.
            imageView2.setImageResource(getRankIcon(holder.getLayoutPosition()));
        }
    }

    /**
     * Positions 1 through 9 map to the matching numbered badge, so 3 gives ic_rank_3. Any other
     * position, including 0 or 12, gets ic_rank_default.
     */
    public final int getRankIcon(int position) {
        switch (position) {
            case 1:
                return DrawableIds.ic_rank_1;
            case 2:
                return DrawableIds.ic_rank_2;
            case 3:
                return DrawableIds.ic_rank_3;
            case 4:
                return DrawableIds.ic_rank_4;
            case 5:
                return DrawableIds.ic_rank_5;
            case 6:
                return DrawableIds.ic_rank_6;
            case 7:
                return DrawableIds.ic_rank_7;
            case 8:
                return DrawableIds.ic_rank_8;
            case 9:
                return DrawableIds.ic_rank_9;
            default:
                return DrawableIds.ic_rank_default;
        }
    }
}
