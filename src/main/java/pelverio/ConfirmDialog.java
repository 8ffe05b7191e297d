/*
 * Shows a full-width, centered dialog built from the LayoutIds.colorDivider layout. Back presses
 * and outside taps cannot close it; only its close and confirm views can, and both simply dismiss
 * it.
 */
package pelverio;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import res.common.ui.values.DrawableIds;
import res.common.ui.values.LayoutIds;
import core.ui.common.res.ResourceIds;

import java.util.Objects;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public ConfirmDialog(Activity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click wiring below must come after setContentView, because findViewById finds views
        // only once the layout is inflated.
        setContentView(LayoutIds.colorDivider);

        //初始化界面控件的事件
        findViewById(ResourceIds.closeView).setOnClickListener(this);
        findViewById(ResourceIds.confirmView).setOnClickListener(this);

        //设置窗口宽高
        setCancelable(false);//禁止点击返回键
        setCanceledOnTouchOutside(false);
        // The params object is edited here and pushed back with setAttributes at the end, and that
        // final call is what makes the new width take effect.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //根据需要改变宽高
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);  //设置提示框的位置
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableIds.dialogBackground); //设置背景
        Objects.requireNonNull(getWindow()).setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Both views share this handler, so close and confirm behave the same way.
        this.dismiss();
    }
}
