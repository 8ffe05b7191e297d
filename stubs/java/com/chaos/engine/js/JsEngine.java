package com.chaos.engine.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.chaos.library.BridgeMode;
import com.chaos.library.CallbackContext;
import com.chaos.library.NativeToEngineQueue;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chaos JS bridge's engine (an outside library, not to be had here; see
 * com.chaos.engine.js.builder.JSBuilder): it takes the bundled page script's calls, through the JS object
 * {@code _nativeWindow.exec(service, action, argsJson, callbackId)} or through a prompt whose default value starts
 * with {@code __jsExec__:} (both as the bundle in BridgeWebViewClient makes them), hands them to its handler, and
 * runs the scripts that answer the page. Only the members its callers use.
 */
public class JsEngine {

    public interface Handler {
        String exec(String service, String action, String args, CallbackContext callbackContext);
    }

    private static final String EXEC_PREFIX = "__jsExec__:";
    private static final String INIT_PREFIX = "__jsExec_init__:";

    private final Activity activity;
    private final WebView webView;
    private final Handler handler;
    private final NativeToEngineQueue queue;
    private final Set<String> loadedUrls = new HashSet<>();

    public JsEngine(Activity activity, WebView webView, BridgeMode bridgeMode, Handler handler) {
        this.activity = activity;
        this.webView = webView;
        this.handler = handler;
        this.queue = new NativeToEngineQueue(this, bridgeMode);
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isUrlLoaded(String url) {
        return loadedUrls.contains(url);
    }

    public void markUrlLoaded(String url) {
        loadedUrls.add(url);
    }

    public void clearLoadedUrls() {
        loadedUrls.clear();
    }

    public void sendJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }

    @JavascriptInterface
    public String exec(String service, String action, String args, String callbackId) {
        return handler.exec(service, action, args, new CallbackContext(callbackId, queue));
    }

    /** The page's prompt calls; null for a prompt that is not the bridge's. */
    public String handlePrompt(String url, String message, String defaultValue) {
        if (defaultValue == null) {
            return null;
        }
        if (defaultValue.startsWith(INIT_PREFIX)) {
            return "0";
        }
        if (!defaultValue.startsWith(EXEC_PREFIX)) {
            return null;
        }
        try {
            JSONArray call = new JSONArray(defaultValue.substring(EXEC_PREFIX.length()));
            String result = exec(call.getString(0), call.getString(1), message, call.optString(2, null));
            return result == null ? "" : result;
        } catch (JSONException e) {
            return "";
        }
    }
}
