/*
 * Abstract base whose subclasses create a View for a parent ViewGroup and fill a BaseViewHolder at
 * a position according to a LoadMoreStatus.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.ioadisnf;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class LoadMoreViewBase {
    public abstract void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus);

    public abstract View onCreateView(ViewGroup parent);
}
