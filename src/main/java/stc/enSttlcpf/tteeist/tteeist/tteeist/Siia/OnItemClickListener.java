/*
 * Callback taking a raw BaseQuickAdapter, a View and an int position, returning nothing.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.Siia;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {

    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
