/*
 * Shows the ruler layout under a title bar whose left icon finishes the activity; it asks for
 * event bus registration and does no data or logic setup.
 */
package org.brilaria.template.tools.ui;

import android.view.View;

import app.main.tools.R;

import base.BaseActivity;

import org.brilaria.template.tools.custom.CustomTitleBar;

public final class RulerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ruler;
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean needsEventBus() {

        return true;
    }

    @Override
    public void initView() {
        // The title bar is found by the idTextView id, and only its left icon gets a handler.
        CustomTitleBar titleBar = findViewById(R.id.idTextView);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initLogic() {}
}
