package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.about.page.info.AppEnv;
import app.about.page.info.AppIdentity;
import app.about.page.res.AuxDrawableIds;
import app.feature.base.ui.AuxResIds;
import app.feature.base.ui.StringIds;
import app.about.page.res.binding.AgreementBinding;

import app.core.common.base.BindingActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.common.kit.util.AppInfo;
import com.common.kit.util.TextSizes;
import com.common.kit.util.ViewClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AgreementActivity extends BindingActivity<AgreementBinding> {
    public static final Companion companion = new Companion(null);

    @Override
    public void onBindingCreated(AgreementBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        QMUITopBar topBar = binding.topBar;
        QMUIQQFaceView title = topBar.setTitle(AppInfo.getLabel());
        title.setTextColor(ContextCompat.getColor(this, AuxResIds.titleColor));
        title.setTextSize(TextSizes.toPx(19.0F));
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton back = topBar.addLeftBackImageButton();
        back.setImageResource(AuxDrawableIds.backIcon);
        back.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        binding.avatar.setImageDrawable(AppInfo.getIcon());
        binding.nameText.setText(AppInfo.getLabel());
        binding.subtitleText.setText(AppEnv.Holder.get().getAppName(this));

        SpanUtils spanUtils = SpanUtils.with(binding.agreementText);
        spanUtils.append(getString(StringIds.titleString));
        spanUtils.setClickSpan(ContextCompat.getColor(this, AuxResIds.primaryBoolRes), false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        onTermsClick(AgreementActivity.this, v);
                    }
                });
        spanUtils.setFontSize(13, true);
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

        binding.versionText.setText(getString(StringIds.versionFormat, AppEnv.Holder.get().getChannel(this)));
    }

    public static final void onTermsClick(AgreementActivity activity, View v) {
        WebViewActivity.companion.start(activity, AppIdentity.Holder.get().getTermsUrl(activity));
    }

    public static final void onPrivacyClick(AgreementActivity activity, View v) {
        WebViewActivity.companion.start(activity, AppIdentity.Holder.get().getIdentifier(activity));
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

        public final void start(Context context) {
            Intent intent = new Intent(context, AgreementActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public AgreementBinding inflateBinding(LayoutInflater inflater) {
        AgreementBinding binding = AgreementBinding.inflate(inflater);
        return binding;
    }
}
