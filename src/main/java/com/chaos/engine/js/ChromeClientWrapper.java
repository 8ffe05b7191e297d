/*
 * Intercepts WebView chrome callbacks so the engine can answer JavaScript prompts itself, and
 * passes every other callback on to an optional wrapped WebChromeClient. Each override has the
 * same shape. If delegate is null it runs the WebChromeClient default through super. Otherwise it
 * calls the same method on delegate and returns its result unchanged. onJsPrompt is the one
 * exception: it first asks engine.handlePrompt, and the prompt reaches the delegate or the default
 * only when that answer is null. Both fields are public and read on every call, so replacing
 * delegate later redirects the callbacks that follow without rebuilding the wrapper.
 */
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * A wrapper for the webview's WebChromeClient.
 */

public class ChromeClientWrapper extends WebChromeClient {
    /**
     * Client that receives the forwarded callbacks. Null is a valid state: it selects the
     * framework default for every method, so callers may leave it unset.
     */
    public WebChromeClient delegate = null;
    /**
     * Engine consulted first for each JavaScript prompt. onJsPrompt dereferences it without a null
     * check, so it must be non-null before the page can call prompt().
     */
    public JsEngine engine;

    /**
     * client may be null, in which case every forwarded callback falls back to the superclass
     * until delegate is assigned.
     */
    public ChromeClientWrapper(JsEngine engine, WebChromeClient client) {
        delegate = client;
        this.engine = engine;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (delegate == null) {
            return super.getDefaultVideoPoster();
        }
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (delegate == null) {
            return super.getVideoLoadingProgressView();
        }
        return delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (delegate == null) {
            super.getVisitedHistory(callback);
            return;
        }
        delegate.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (delegate == null) {
            super.onCloseWindow(window);
            return;
        }
        delegate.onCloseWindow(window);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (delegate == null) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            return;
        }
        delegate.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * The boolean goes back to WebView untouched, so the delegate or the default alone decides
     * whether a console message counts as handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (delegate == null) {
            return super.onConsoleMessage(consoleMessage);
        }
        return delegate.onConsoleMessage(consoleMessage);
    }

    /**
     * resultMsg is handed over as is, so only the delegate can supply a new WebView. The default
     * path returns false, which declines the new window.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (delegate == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (delegate == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
            return;
        }
        delegate.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (delegate == null) {
            super.onGeolocationPermissionsHidePrompt();
            return;
        }
        delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (delegate == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        if (delegate == null) {
            super.onHideCustomView();
            return;
        }
        delegate.onHideCustomView();
    }

    /**
     * Alerts, confirms and before-unload dialogs get no engine hook. A false result lets WebView
     * show its own dialog. A true result obliges whichever party returned it to complete the
     * JsResult.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            return super.onJsAlert(view, url, message, result);
        }
        return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            return super.onJsBeforeUnload(view, url, message, result);
        }
        return delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        return delegate.onJsConfirm(view, url, message, result);
    }

    /**
     * Lets the engine use prompts as a channel. handlePrompt sees the URL, the message and the
     * default text, and any non-null string it returns becomes the value of the page's prompt()
     * call.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String ret = engine.handlePrompt(url, message, defaultValue);
        // Any non-null answer, including an empty string, confirms the prompt and returns true, so
        // WebView shows no dialog and the delegate never sees the call. For example, an answer of
        // "ok" makes prompt() return "ok" in the page.
        if (ret != null) {
            result.confirm(ret);
            return true;
        }

        // The usual delegate-or-default routing applies only when the engine returns null, so the
        // delegate sees just the prompts the engine declines.
        if (delegate == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        if (delegate == null) {
            return super.onJsTimeout();
        }
        return delegate.onJsTimeout();
    }

    /**
     * The request is forwarded as is, and this wrapper never grants or denies it itself; on the
     * default path the superclass denies it.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (delegate == null) {
            super.onPermissionRequest(request);
            return;
        }
        delegate.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (delegate == null) {
            super.onPermissionRequestCanceled(request);
            return;
        }
        delegate.onPermissionRequestCanceled(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate == null) {
            super.onProgressChanged(view, newProgress);
            return;
        }
        delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (delegate == null) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            return;
        }
        delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (delegate == null) {
            super.onReceivedIcon(view, icon);
            return;
        }
        delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate == null) {
            super.onReceivedTitle(view, title);
            return;
        }
        delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (delegate == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (delegate == null) {
            super.onRequestFocus(view);
            return;
        }
        delegate.onRequestFocus(view);
    }

    /**
     * Both onShowCustomView overloads are forwarded separately, so a delegate that overrides only
     * one still receives the calls WebView makes to that one.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (delegate == null) {
            super.onShowCustomView(view, requestedOrientation, callback);
            return;
        }
        delegate.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (delegate == null) {
            super.onShowCustomView(view, callback);
            return;
        }
        delegate.onShowCustomView(view, callback);
    }

    /**
     * Whoever returns true here must eventually pass a value to filePathCallback. The default
     * false tells WebView that no chooser was shown.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (delegate == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
