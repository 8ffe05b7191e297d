/*
 * Shows the copy text held by the shared ImageCache singleton and lets the user copy it to the
 * system clipboard or close the screen. On creation it posts a FinishEvent on the default EventBus
 * before wiring the views. Each view lookup is null-checked, so a layout without one of these ids
 * skips that view's setup instead of crashing. The copy handler reads the cache again at click
 * time, so it copies whatever text the cache holds then, not what was shown at creation.
 */
package defPackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import app.core.common.base.BindingActivity;

import app.core.main.module.res.LayoutIds;
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache;
import app.scanner.common.lib.res.databinding.CopyInfoBinding;
import app.mobile.core.main.util.ByteStrings;
import app.core.base.common.platform.util.ToastHelper;

import trade.intelligence.scanning.matrix.scan.event.FinishEvent;

public final class CopyInfoActivity extends BindingActivity<CopyInfoBinding> {
    @Override
    public CopyInfoBinding inflateBinding(LayoutInflater layoutInflater) {
        return CopyInfoBinding.inflate(layoutInflater);
    }

    @Override
    public void onBindingCreated(CopyInfoBinding copyInfoBinding, Bundle bundle) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        EventBus.getDefault().post(new FinishEvent(-1));
        // Found by id rather than through the binding, so a missing view leaves no text shown.
        TextView copyText = (TextView) this.findViewById(LayoutIds.copyText);
        if (copyText != null) {
            copyText.setText(ImageCache.INSTANCE.getCopyText());
        }

        View copyButton = this.findViewById(LayoutIds.copyButton);
        if (copyButton != null) {
            copyButton.setOnClickListener(view -> onCopyClick(this, view));
        }

        View closeButton = this.findViewById(LayoutIds.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> onCloseClick(this, view));
        }

    }

    /**
     * A static handler that takes the activity explicitly; the lambda passes this so the handler
     * can reach copyToClipboard.
     */
    public static final void onCopyClick(CopyInfoActivity activity, View view) {
        activity.copyToClipboard(view.getContext(), ImageCache.INSTANCE.getCopyText());
    }

    public static final void onCloseClick(CopyInfoActivity activity, View view) {
        activity.finish();
    }

    /**
     * Requires the service name from ByteStrings.unpack to be the clipboard service: any other
     * service fails the cast, and a null result throws at setPrimaryClip.
     */
    public final void copyToClipboard(Context context, String text) {
        Object systemService = context.getSystemService(ByteStrings.unpack(new byte[]{}, new byte[]{}));
        ClipboardManager clipboard = (ClipboardManager) systemService;
        // The clip label is a second unpacked string; the copied content is the text argument, as
        // plain text.
        ClipData clip = ClipData.newPlainText(ByteStrings.unpack(new byte[]{}, new byte[]{}), text);
        clipboard.setPrimaryClip(clip);
        // The confirmation toast runs only after setPrimaryClip returns, so a failed copy shows no
        // toast.
        String toast = ByteStrings.unpack(new byte[]{}, new byte[]{});
        ToastHelper.show$default(context, toast, 0, 4, null);
    }

}
