/*
 * Callback taking a raw BaseQuickAdapter, a View and an int position, and handing a boolean back
 * to its caller.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.Siia;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
