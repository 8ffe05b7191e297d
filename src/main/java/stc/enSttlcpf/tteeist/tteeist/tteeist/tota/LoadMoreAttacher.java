/*
 * Declares two final void methods that subclasses cannot override, one accepting a RecyclerView
 * and the other a BaseViewHolder.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.tota;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LoadMoreAttacher {

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        throw null;
    }

    public final void attachHolder(BaseViewHolder holder) {
        throw null;
    }
}
