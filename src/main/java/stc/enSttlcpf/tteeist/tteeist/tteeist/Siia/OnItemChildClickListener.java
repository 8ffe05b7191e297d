/*
 * Callback taking a BaseQuickAdapter of any type arguments, a View and an int position, with no
 * result.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.Siia;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {

    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
