/*
 * Shows a score passed in the launching Intent, on a page with a transparent status bar. onCreate
 * sets the layout and then calls setupStatusBar, which lets content draw under the bar and pushes
 * the root layout down by the bar's height. setupViews then wires the close controls and shows the
 * score. Companion.start stores the score under the same key that showScore reads.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.main.module.res.LayoutIds;
import app.main.base.ui.res.LayoutResIds;
import app.mobile.core.main.util.ByteStrings;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScoreActivity extends AppCompatActivity {
    public TextView scoreView;
    public TextView closeView;

    public static final Companion companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.scoreLayout);
        setupStatusBar(this);
        setupViews();
    }

    public final void setupViews() {
        ImageView imageView = findViewById(LayoutIds.closeIcon);
        // The close icon is used without a null check. The close text is optional and is checked
        // before use.
        imageView.setOnClickListener(it -> finishOnClick(this, it));

        scoreView = findViewById(LayoutIds.scoreText);
        closeView = findViewById(LayoutIds.closeText);
        if (closeView != null) {
            closeView.setOnClickListener(it -> onCloseClick(this, it));
        }

        showScore();
    }

    public static final void finishOnClick(ScoreActivity activity, View v) {
        activity.finish();
    }

    public static final void onCloseClick(ScoreActivity activity, View v) {
        activity.finish();
    }

    public final void showScore() {
        // If the Intent has no score extra, 75 is shown.
        int score = getIntent().getIntExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), 75);
        if (scoreView != null) {
            scoreView.setText(score + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Falls back to a fixed size when the looked-up dimension resource is missing.
    @SuppressLint("InternalInsetResource")
    public final int getStatusBarHeight(Context context) {
        // The fallback is 18dp; at a screen density of 2.0 that is 36 px. getIdentifier returns 0
        // when the resource does not exist, so the check below keeps the fallback.
        int statusHeight = SizeUtils.dp2px(18.0f);
        int resourceId = getResources().getIdentifier(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    public final void setupStatusBar(Context context) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // A transparent status bar lets the layout draw underneath it, which is why the root gets
        // extra top padding below.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(android.R.color.black);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        ConstraintLayout root = findViewById(LayoutIds.rootLayout);
        // The bar height is added to the existing top padding rather than replacing it. Each call
        // adds it again, so setupStatusBar must run only once per layout.
        root.setPadding(root.getPaddingLeft(),
                root.getPaddingTop() + getStatusBarHeight(context),
                root.getPaddingRight(),
                root.getPaddingBottom());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starts ScoreActivity with the caller's context as given, adding no flags.
         */
        public final void start(Context context, int score) {
            Intent intent = new Intent(context, ScoreActivity.class);
            intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), score);
            context.startActivity(intent);
        }
    }
}
