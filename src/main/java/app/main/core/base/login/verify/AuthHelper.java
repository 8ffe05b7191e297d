/*
 * Drives a phone-number authorization flow through JVerificationInterface and passes the resulting
 * token to the account SDK's login action. authenticate checks its guards, initializes the
 * verification SDK if needed, and reaches startLogin either directly or through onInitResult.
 * startLogin styles the authorization page with configureAuthUi before calling loginAuth, whose
 * result goes to onLoginResult and, on the success code, to openLoginPage. The only shared state
 * is the static authorized flag, which isAuthorizedNow reads together with RetryState's deadline
 * and status. initAccount registers configSource and the listener classes with the account SDK,
 * and most steps send tracking events as they go.
 */
package app.main.core.base.login.verify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import draralin.nteiit.tteeist.account.AccountSdk;
import sdk.auth.core.account.helper.AccountHelper;
import sdk.account.core.auth.login.ConfigSource;
import sdk.account.core.auth.login.LoginAction;
import sdk.account.core.auth.callback.SimpleListener;
import sdk.account.core.auth.model.AccountInfo;
import sdk.account.core.setup.AccountInit;
import sdk.client.core.SdkFacade;
import sdk.core.base.util.DeviceChecks;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import app.main.core.base.display.metrics.DisplayUtils;
import app.main.core.base.login.ColorIds;
import app.client.core.main.ui.ConfigHolder;
import app.client.core.main.ui.ResourceIds;
import app.main.core.base.login.feature.FeatureFlags;
import app.main.core.base.login.state.RetryState;
import app.client.core.main.ui.util.DimenUtils;
import app.mobile.core.main.util.ByteStrings;
import app.modules.base.services.ServiceAccess;
import app.track.core.event.page.ErrorPage;
import app.track.core.event.page.LevelPage;
import app.core.tracking.events.params.RequestParams;

import res.values.dimen.login.Dimens;

import theme.color.res.ColorResolver;

/**
 * Holds no instance state apart from the static authorized flag; the static callbacks reach
 * instance methods through INSTANCE.
 */
public final class AuthHelper {

    public static final AuthHelper INSTANCE = new AuthHelper();

    /**
     * Static, so every caller shares one value; once it is true, isAuthorizedNow returns true
     * without consulting RetryState.
     */
    public static boolean authorized;


    /**
     * Returns silently, with no event, on a null activity, a disabled feature flag, a device
     * flagged by DeviceChecks or exhausted retries, checked in that order.
     */
    public final void authenticate(Activity activity) {

        if (activity == null) return;
        if (!FeatureFlags.Companion.isAuthFeatureEnabled()) {
            return;
        }
        if (DeviceChecks.isRiskyDevice(activity)) {
            return;
        }

        if (RetryState.Companion.isExhausted()) return;


        // Init runs on the application context, and the activity is captured in the callback so
        // that onInitResult can start login with it.
        if (!JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.init(SdkFacade.getApplicationContext(), (code, result) -> onInitResult(activity, code, result));
        } else {
            startLogin(activity);
        }
    }


    public final void setAuthorized(boolean value) {
        authorized = value;
    }


    /**
     * AccountInit.init runs outside the try, so its exceptions propagate, while any exception from
     * the configuration steps is swallowed; apply is called last, after every setter.
     */
    public final void initAccount() {
        AccountInit.init(SdkFacade.getApplicationContext(), SdkFacade.getAppKey());
        try {
            AccountSdk.Config editor = AccountSdk.getInstance(SdkFacade.getApplicationContext());


           editor.setTransformer(configSource);
            editor.setEventListener(emptyListener);
            editor.setEnabled(true);
            editor.setTokenListener(new TokenResultListener());
            editor.setLoginListener(new EmptyLoginListener());
            editor.apply();
        } catch (Exception ignored) {
        }
    }


    public final void onConfigChanged(boolean b) {
    }


    /**
     * Reports false instead of throwing: a missing application context, any Exception and any
     * AssertionError from the lookup all give false.
     */
    public final boolean hasAccount() {
        try {
            if (SdkFacade.getApplicationContext() == null) return false;
            return AccountHelper.getAccount(SdkFacade.getApplicationContext()) != null;
        } catch (Exception e) {
        } catch (AssertionError ignored) {
        }
        return false;
    }

    /**
     * The order matters: the flag wins, then a deadline already reached forces false, and only a
     * deadline still ahead lets a RetryState status of 1 count. Example: with the flag false, the
     * deadline one hour ahead and status 1, the result is true; the same case with the deadline
     * one second past gives false.
     */
    public final boolean isAuthorizedNow() {
        if (authorized) return true;
        if (System.currentTimeMillis() >= RetryState.Companion.deadline()) return false;
        return RetryState.Companion.status() == 1;
    }


    // Bit 0 of mask set means the expiry argument was left out and the stored deadline is used.
    public static boolean isValidUntil$default(AuthHelper helper, long expiryEpochMillis, int mask, Object marker) {
        return helper.isValidUntil((mask & 1) != 0 ? 0L : expiryEpochMillis);
    }

    public final boolean isValidUntil(long expiryEpochMillis) {
        // An expiry of 0 means unset and falls back to RetryState's deadline; for example, the
        // $default helper with mask 1 passes 0 here, so the stored deadline is what gets tested.
        long expiry = expiryEpochMillis != 0L ? expiryEpochMillis : RetryState.Companion.deadline();
        return isFarFuture(expiry);
    }


    // True when the expiry lies more than 3650 days ahead.
    public final boolean isFarFuture(long expiryEpochMillis) {
        long now = System.currentTimeMillis();
        // 315360000000 ms is 3650 × 86400000. Example: an expiry of now + 315360000001 ms gives
        // true, and exactly now + 315360000000 gives false because the comparison is strict.
        return expiryEpochMillis - now > 315360000000L;
    }


    /**
     * Returns the stored account's key, or null when there is no context, no account or the lookup
     * throws; with no account it also calls AccountInfo.save with null before returning.
     */
    public final String getToken() {
        if (SdkFacade.getApplicationContext() == null) {
            return null;
        }
        String token = null;
        try {
            AccountInfo record = AccountHelper.getAccount(SdkFacade.getApplicationContext());
            if (record == null) {
                AccountInfo.save(SdkFacade.getApplicationContext(), null);
            } else {
                token = record.key;
            }
        } catch (Exception ignored) {
        }
        return token;
    }


    /**
     * Sends a tracking event, installs the page styling, then opens the authorization page.
     * configureAuthUi runs first so that loginAuth uses the custom config, and the result is
     * routed to onLoginResult with the same activity.
     */
    public final void startLogin(Activity activity) {

        ErrorPage page = new ErrorPage();
        page.setMessage(
                ByteStrings.combine(
                        new byte[]{},
                        new byte[]{}));
        page.build().send();

        configureAuthUi(activity);
        JVerificationInterface.loginAuth(SdkFacade.getApplicationContext(), true, (code, msg, reqId) -> onLoginResult(activity, code, msg, reqId), new PageEventListener());
    }


    public final void configureAuthUi(Activity activity) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        // Shows the authorization page as a dialog whose width comes from DisplayUtils and the
        // login_dialog_width dimension; the remaining arguments are fixed.
        builder.setDialogTheme(
                DisplayUtils.Companion.dialogWidth(
                        SdkFacade.getApplicationContext(),
                        Dimens.login_dialog_width()),
                345,
                0,
                0,
                true);

        // Loading indicator centered in its parent; it is paired below with rotateAnimation
        // through setLoadingView.
        ImageView loadingImage = new ImageView(activity);
        loadingImage.setImageResource(ResourceIds.loginIcon);
        RelativeLayout.LayoutParams sloginLoadingWidth = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sloginLoadingWidth.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingImage.setLayoutParams(sloginLoadingWidth);


        // Hint toast shown through enableHintToast: white 15sp text on the button background,
        // padded 30 px horizontally and 20 px vertically, centered on screen.
        Toast hintToast = new HintToast(SdkFacade.getApplicationContext());
        hintToast.setDuration(Toast.LENGTH_SHORT);
        TextView tvToast = new TextView(SdkFacade.getApplicationContext());
        tvToast.setBackgroundResource(ResourceIds.buttonBackground);
        tvToast.setTextColor(Color.WHITE);
        tvToast.setTextSize(15);
        tvToast.setPadding(30, 20, 30, 20);
        tvToast.setText(
                ByteStrings.combine(
                        new byte[]{},
                        new byte[]{}));
        hintToast.setView(tvToast);
        hintToast.setGravity(Gravity.CENTER, 0, 0);

        // Spins the loading image about its own center (0.5, 0.5 relative to itself), one full
        // turn per 1000 ms, repeating without end because -1 is Animation.INFINITE.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(1000);

        builder
                .setAuthBGImgPath(
                        ByteStrings.combine(
                                new byte[]{},
                                new byte[]{}))

                .setNavColor(ColorResolver.resolve(SdkFacade.getApplicationContext(), ColorIds.primaryColor))


                .setLoadingView(loadingImage, rotateAnimation)


                .setLogoHidden(true)


                .setNumberColor(-3289155)


                .setNumberTextBold(true)


                .setNumberSize(28)


                .setNumFieldOffsetY(37)


                .setSloganTextColor(-4013374)


                .setSloganTextSize(14)


                .setSloganOffsetY(190)


                .setLogBtnImgPath(
                        ByteStrings.combine(
                                new byte[]{},
                                new byte[]{}))


                .setLogBtnHeight(50)


                .setLogBtnTextBold(true)


                .setLogBtnTextSize(16)


                .setLogBtnTextColor(Color.WHITE)


                .setLogBtnOffsetY(121)


                .setPrivacyCheckboxSize(26)


                .setCheckedImgPath(
                        ByteStrings.combine(
                                new byte[]{},
                                new byte[]{}))


                .setUncheckedImgPath(
                        ByteStrings.combine(
                                new byte[]{},
                                new byte[]{}))


                .setPrivacyWithBookTitleMark(true)


                .setPrivacyTopOffsetY(238)


                .setPrivacyOffsetX(36)


                .setPrivacyTextSize(11)


                .enableHintToast(true, hintToast)


                .setPrivacyTextCenterGravity(true)


                .setPrivacyText(
                        ByteStrings.combine(
                                new byte[]{},
                                new byte[]{}),
                        ByteStrings.combine(
                                new byte[]{},
                                new byte[]{}))


                .setAppPrivacyOne(
                        ByteStrings.combine(
                                new byte[]{},
                                new byte[]{}),
                        ServiceAccess.getDeviceIdentity().getTermsUrl(SdkFacade.getApplicationContext()))

                .setAppPrivacyTwo(
                        ByteStrings.combine(
                                new byte[]{},
                                new byte[]{}),
                        ServiceAccess.getDeviceIdentity().getIdentifier(SdkFacade.getApplicationContext()))


                .setAppPrivacyColor(
                        ColorResolver.resolve(SdkFacade.getApplicationContext(), ColorIds.textColor),
                        ColorResolver.resolve(SdkFacade.getApplicationContext(), ColorIds.privacyColor));

        // Close image pinned to the top-right corner with 10 dp margins; -1 is RelativeLayout.TRUE
        // for the alignment rules.
        ImageView mImageView = new ImageView(activity);
        RelativeLayout.LayoutParams sclose = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sclose.setMargins(0, DimenUtils.dp(10), DimenUtils.dp(10), 0);
        sclose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        sclose.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        mImageView.setLayoutParams(sclose);
        mImageView.setImageResource(ResourceIds.closeIcon);
        // Clicks on the close image go to onAltLoginClick, which only sends a tracking event.
        builder.addCustomView(mImageView, true, (context, v) -> onAltLoginClick(context, v));
        JVerifyUIConfig build = builder.build();
        // The same built config is passed for both arguments.
        JVerificationInterface.setCustomUIWithConfig(build, build);

        LevelPage page = new LevelPage();
        page.setTitle(
                ByteStrings.combine(
                        new byte[]{},
                        new byte[]{}));
        page.build().send();
    }

    /**
     * Any code other than 8000 ends the flow with an error event and no login attempt; 8000
     * continues to startLogin with the captured activity.
     */
    public static final void onInitResult(Activity activity, int code, String result) {

        if (8000 == code) {
            INSTANCE.startLogin(activity);
        } else {

            ErrorPage page = new ErrorPage();
            page.setMessage(
                    ByteStrings.combine(
                            new byte[]{},
                            new byte[]{}));
            page.build().send();
        }
    }

    /**
     * There are three outcomes: code 6000 passes the returned string to openLoginPage; codes 2016
     * and 6002 send an error event that also carries a mime-type field; every other code sends a
     * plain error event. Only the 6000 branch continues the login.
     */
    public static final void onLoginResult(Activity activity, int code, String token, String carrier) {
        if (code == 6000) {
            INSTANCE.openLoginPage(activity, token);
            return;
        }

        if (code != 2016 && code != 6002) {

            ErrorPage page = new ErrorPage();
            page.setMessage(
                    ByteStrings.combine(
                            new byte[]{},
                            new byte[]{}));
            page.build().send();
        } else {

            ErrorPage page = new ErrorPage();
            page.setMessage(
                    ByteStrings.combine(
                            new byte[]{},
                            new byte[]{}));
            page.setMimeType(
                    ByteStrings.combine(
                            new byte[]{},
                            new byte[]{}));
            page.build().send();
        }
    }

    /**
     * Exchanges the verification token for an account login. It builds a LoginAction of type 8,
     * one of the types configSource lists, puts the token in a Bundle under a fixed key and runs
     * it with LoginResultHandler. Any Throwable, including one from the event send, stops the
     * attempt silently.
     */
    public final void openLoginPage(Activity activity, String token) {
        try {
            ErrorPage page = new ErrorPage();
            page.setMessage(
                    ByteStrings.combine(
                            new byte[]{},
                            new byte[]{}));
            page.build().send();
            LoginAction login = LoginAction.Factory.createWithContext(activity, 8);
            Bundle payload = new Bundle();
            payload.putString(
                    ByteStrings.combine(
                            new byte[]{},
                            new byte[]{}),
                    token);
            login.run(payload, new LoginResultHandler());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends only a tracking event; the context and view are not used.
     */
    public static final void onAltLoginClick(Context ctx, View view) {
        RequestParams params = new RequestParams();
        params.setStatusText(
                ByteStrings.combine(
                        new byte[]{},
                        new byte[]{}));
        params.build().send();
    }

    public static final SimpleListener emptyListener = new SimpleListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onEvent(Context context, int i, String message) {

        }
    };

    /**
     * Supplies the account SDK's settings: the app key serves as both session token and client id,
     * the secret falls back to null if reading it throws, and no stored id or extras are supplied.
     */
    public static final ConfigSource configSource = new ConfigSource() {

        @Override
        public String getSessionToken() {
            try {
                return SdkFacade.getAppKey();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String getAppId() {
            return ConfigHolder.appId();
        }

        @Override
        public String getStoredId() {
            return null;
        }

        @Override
        public String getClientId() {
            return SdkFacade.getAppKey();
        }

        @Override
        public String getEndpoint() {
            // The endpoint is a fixed prefix, the configured region (an empty string when unset)
            // and a fixed suffix, concatenated.
            return ByteStrings.combine(new byte[]{}, new byte[]{})
                    + SdkFacade.getConfig("region", "")
                    + ByteStrings.combine(new byte[]{}, new byte[]{});
        }

        @Override
        public int[] getSupportedTypes() {
            // Includes 8, the type openLoginPage uses when it creates its LoginAction.
            return new int[]{9, 11, 8};
        }

        @Override
        public String getClientSecret() {
            try {
                return SdkFacade.getAppSecret();
            } catch (Exception e) {
                return null;
            }
        }
    };

}
