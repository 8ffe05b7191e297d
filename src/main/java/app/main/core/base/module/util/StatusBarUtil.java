/*
 * Gets the status bar height in pixels, preferring a resource looked up by decoded name, type and
 * package over the app's own DimenIds.statusBarHeight.
 */
package app.main.core.base.module.util;

import android.content.Context;

import app.main.core.base.module.DimenIds;
import app.mobile.core.main.util.ByteStrings;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        /** 获得状态栏高度 **/
        int statusBarHeight = context.getResources().getDimensionPixelSize(
                DimenIds.statusBarHeight);
        int resourceId = context.getResources().getIdentifier(
                ByteStrings.decode(new byte[]{}, new byte[]{}),
                ByteStrings.decode(new byte[]{}, new byte[]{}),
                ByteStrings.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches, so the app dimension is the fallback.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : statusBarHeight;
    }
}
