/*
 * Declares seven final methods in one class: an int setter, three getters returning a boolean, a
 * LoadMoreStatus and a LoadMoreViewBase, two no-argument void methods, and one that takes a
 * BaseViewHolder. Because every method is final, subclasses inherit them exactly as written and
 * cannot override them.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.tota;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stc.enSttlcpf.tteeist.tteeist.tteeist.ioadisnf.LoadMoreViewBase;

public class LoadMoreModule {

    public final void setPreLoadNumber(int preLoadNumber) {
        throw null;
    }

    public final boolean isLoadEndGone() {
        throw null;
    }

    public final LoadMoreStatus getLoadMoreStatus() {
        throw null;
    }

    public final void loadMoreFail() {
        throw null;
    }

    public final void loadMoreEnd() {
        throw null;
    }

    public final void onBindViewHolder(BaseViewHolder holder) {
        throw null;
    }

    public final LoadMoreViewBase getLoadMoreView() {
        throw null;
    }
}
