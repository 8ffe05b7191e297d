/*
 * Callback returning an int span size for a GridLayoutManager, a view type and a position.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.Siia;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeLookup {

    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
