/*
 * Displays a help layout whose title bar's left icon finishes the activity.
 */
package org.brilaria.template.tools.ui;

import android.view.View;

import app.main.tools.R;

import base.BaseActivity;

import org.brilaria.template.tools.custom.CustomTitleBar;

public class SmartMeasureHelpActivity extends BaseActivity {

    public CustomTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contruct_help;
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
        titleBar= findViewById(R.id.idIconBack);
    }

    @Override
    public void initLogic() {
        // The close handler is attached here, so titleBar must already have been set by initView
        // when this runs.
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
