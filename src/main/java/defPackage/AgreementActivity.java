/*
 * Shows an about-style screen: a top bar with the app name and a back button, the app icon and
 * name, a line with two tappable links, and a version line built from the channel. BindingActivity
 * gets the view binding from inflateBinding and passes it to onBindingCreated, which fills every
 * view. Each link span calls a static handler that opens WebViewActivity with an address from
 * DeviceIdentity. Callers use the static start method, which hands off to the Companion.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.core.common.util.provider.ResourceAppInfo;
import app.modules.base.services.DeviceIdentity;
import app.about.page.res.AuxDrawableIds;
import app.feature.base.ui.AuxResIds;
import app.feature.base.ui.StringIds;
import app.feature.base.ui.databinding.InfoLayoutBinding;

import app.core.common.base.BindingActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AgreementActivity extends BindingActivity<InfoLayoutBinding> {
    public static final Companion companion = new Companion(null);

    @Override
    public void onBindingCreated(InfoLayoutBinding binding, Bundle savedInstanceState) {
        // Makes the status bar translucent and puts it in light mode, so its icons are drawn dark
        // over the top bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        QMUITopBar topBar = binding.topBar;
        QMUIQQFaceView title = topBar.setTitle(AppUtils.getAppName());
        title.setTextColor(ContextCompat.getColor(this, AuxResIds.titleColor));
        title.setTextSize(SizeUtils.sp2px(19.0F));
        // 16 is Gravity.CENTER_VERTICAL.
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton back = topBar.addLeftBackImageButton();
        back.setImageResource(AuxDrawableIds.backIcon);
        // Taps that come within the debounce window of an earlier tap are ignored, so a quick
        // double tap calls finish only once.
        back.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });

        binding.avatar.setImageDrawable(AppUtils.getAppIcon());
        binding.name.setText(AppUtils.getAppName());
        binding.md5.setText(ResourceAppInfo.INSTANCE.getAppName(this));

        // SpanUtils applies each setter to the text appended just before it, so every setter has
        // to follow its own append. Here that gives a clickable 13sp terms title, a colored
        // separator, and a clickable 13sp privacy title. create() then writes the result into
        // activatedInfo.
        SpanUtils spanUtils = SpanUtils.with(binding.activatedInfo);
        spanUtils.append(getString(StringIds.titleString));
        // false leaves the link text without an underline.
        spanUtils.setClickSpan(ContextCompat.getColor(this, AuxResIds.primaryBoolRes), false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        onTermsClick(AgreementActivity.this, v);
                    }
                });
        spanUtils.setFontSize(13, true);
        // The separator gets a space on each side and only a color, with no click span, so tapping
        // it does nothing.
        spanUtils.append(" " + getString(StringIds.separatorString) + " ");
        spanUtils.setForegroundColor(ContextCompat.getColor(this, AuxResIds.primaryBoolRes));
        spanUtils.setFontSize(13, true);
        spanUtils.append(getString(StringIds.privacyString));
        spanUtils.setClickSpan(ContextCompat.getColor(this, AuxResIds.primaryBoolRes), false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        onPrivacyClick(AgreementActivity.this, v);
                    }
                });
        spanUtils.setFontSize(13, true);
        spanUtils.create();

        binding.requestCodeInfo.setText(getString(StringIds.versionFormat, ResourceAppInfo.INSTANCE.getChannel(this)));
    }

    public static final void onTermsClick(AgreementActivity activity, View v) {
        WebViewActivity.start(activity, DeviceIdentity.INSTANCE.get().getTermsUrl(activity));
    }

    /**
     * Opens WebViewActivity with whatever DeviceIdentity.getIdentifier returns for this activity.
     */
    public static final void onPrivacyClick(AgreementActivity activity, View v) {
        WebViewActivity.start(activity, DeviceIdentity.INSTANCE.get().getIdentifier(activity));
    }

    public static final void start(Context context) {
        companion.start(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * When context is not an Activity, for example an application context, this adds
         * FLAG_ACTIVITY_NEW_TASK (268435456). Android needs that flag to start an activity from
         * outside an activity task.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, AgreementActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public InfoLayoutBinding inflateBinding(LayoutInflater inflater) {
        InfoLayoutBinding binding = InfoLayoutBinding.inflate(inflater);
        return binding;
    }
}
