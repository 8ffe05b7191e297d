package com.chaos.engine.js.builder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.library.CallbackContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Chaos WebView JS bridge's builder (an outside library, not to be had here): it sets up a
 * WebView with the given clients, lets the page call native actions through the JS object {@code chaos}
 * ({@code chaos.exec(action, json, callbackId)}, answered through {@code chaos.onResult(callbackId, status, message)})
 * and calls the page's functions by name. Only the members the order page calls.
 */
public class JSBuilder {

    public interface CustomActionListener {
        String onAction(String action, JSONObject json, CallbackContext callbackContext);
    }

    private WebView webView;
    private Activity activity;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private CustomActionListener actionListener;
    private final Map<String, Class<?>> plugins = new HashMap<>();

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient client) {
        this.webChromeClient = client;
        return this;
    }

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder registerChaosPlugIn(String name, Class<?> pluginClass) {
        plugins.put(name, pluginClass);
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public JSBuilder buider() {
        if (webView == null) {
            return this;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        webView.addJavascriptInterface(new Bridge(), "chaos");
        return this;
    }

    /** Calls the page's function {@code name} with the JSON; the callback gets what it returns. */
    public void callJsCustomAction(String name, JSONObject json, ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        String script = "window[" + JSONObject.quote(name) + "] && window[" + JSONObject.quote(name) + "](" + json + ")";
        webView.post(() -> webView.evaluateJavascript(script, callback));
    }

    private void answer(String callbackId, String status, String message) {
        if (webView == null) {
            return;
        }
        String script = "window.chaos && window.chaos.onResult && window.chaos.onResult("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(status) + "," + JSONObject.quote(message) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    private final class Bridge {
        @JavascriptInterface
        public String exec(String action, String json, String callbackId) {
            if (actionListener == null) {
                return "";
            }
            JSONObject object;
            try {
                object = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
            } catch (JSONException e) {
                object = new JSONObject();
            }
            CallbackContext context = new CallbackContext(callbackId, result ->
                    answer(callbackId, result.getStatus().name(), result.getMessage()));
            return actionListener.onAction(action, object, context);
        }
    }
}
