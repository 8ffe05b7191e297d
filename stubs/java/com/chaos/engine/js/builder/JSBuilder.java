package com.chaos.engine.js.builder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.engine.js.BridgeWebViewClient;
import com.chaos.engine.js.ChromeClientWrapper;
import com.chaos.engine.js.JsEngine;
import com.chaos.engine.js.bridge.MessageBridge;
import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Chaos WebView JS bridge's builder (an outside library, not to be had here): it sets up a
 * WebView through the app's BridgeWebViewClient and ChromeClientWrapper around the given clients, with a JsEngine
 * whose answers go out through the app's MessageBridge. Of the bundled page script's calls it serves
 * {@code JS_BRIDGE.customAction(action, params, cb)} (service "BasePlugin", action "customAction"), which goes to
 * the custom action listener; any other call is answered with an error. It calls the page's functions by name.
 * Only the members the order page calls.
 */
public class JSBuilder {

    public interface CustomActionListener {
        String onAction(String action, JSONObject json, CallbackContext callbackContext);
    }

    private static final String BASE_PLUGIN = "BasePlugin";
    private static final String CUSTOM_ACTION = "customAction";

    private WebView webView;
    private Activity activity;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private CustomActionListener actionListener;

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

    /** The stand-in's plug-ins (the analytics one) offer the page no calls. */
    public JSBuilder registerChaosPlugIn(String name, Class<?> pluginClass) {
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
        JsEngine engine = new JsEngine(activity, webView, new MessageBridge(), this::exec);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BridgeWebViewClient(engine, webViewClient));
        webView.setWebChromeClient(new ChromeClientWrapper(engine, webChromeClient));
        webView.addJavascriptInterface(engine, "_nativeWindow");
        return this;
    }

    private String exec(String service, String action, String args, CallbackContext callbackContext) {
        if (actionListener == null || !BASE_PLUGIN.equals(service) || !CUSTOM_ACTION.equals(action)) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, action));
            return "";
        }
        JSONObject call;
        try {
            call = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
        } catch (JSONException e) {
            call = new JSONObject();
        }
        JSONObject params = call.optJSONObject("params");
        return actionListener.onAction(call.optString("action"), params == null ? new JSONObject() : params,
                callbackContext);
    }

    /** Calls the page's function {@code name} with the JSON; the callback gets what it returns. */
    public void callJsCustomAction(String name, JSONObject json, ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        String script = "window[" + JSONObject.quote(name) + "] && window[" + JSONObject.quote(name) + "](" + json + ")";
        webView.post(() -> webView.evaluateJavascript(script, callback));
    }
}
