package com.chaos.engine.js;

import android.webkit.WebView;

import org.json.JSONObject;

/** Stand-in (see com.chaos.engine.js.JsEngine): adds a script by its address to the page the WebView shows. */
public final class WebCacheCleaner {

    private WebCacheCleaner() {
    }

    public static void loadScriptUrl(WebView view, String url) {
        view.evaluateJavascript("(function(){var s=document.createElement('script');s.src=" + JSONObject.quote(url)
                + ";(document.head||document.documentElement).appendChild(s);})()", null);
    }
}
