/*
 * Callback taking a raw BaseQuickAdapter, a View and an int position, and returning a boolean to
 * its caller.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.Siia;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {

    boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
