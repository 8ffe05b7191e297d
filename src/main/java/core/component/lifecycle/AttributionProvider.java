package core.component.lifecycle;

import android.content.Context;

import trade.component.runtime.UserAttribution;

/**
 * 用户归因信息提供器
 */
public interface AttributionProvider {
    /**
     * Supplies the user's UserAttribution for a given Android Context.
     */
    UserAttribution getAttribution(Context context);
}
