package com.chaos.library;

import org.json.JSONObject;

/**
 * Stand-in (see com.chaos.engine.js.JsEngine): one answer to the page, written as the call of the bundled script's
 * {@code JS_BRIDGE.callbackFromNative(callbackId, success, status, args, keepCallback)} (status 1 is OK, 9 ERROR).
 */
public class ResultMessage {

    private final String callbackId;
    private final PluginResult result;

    public ResultMessage(String callbackId, PluginResult result) {
        this.callbackId = callbackId;
        this.result = result;
    }

    public void encodeAsJsMessage(StringBuilder builder) {
        boolean ok = result.getStatus() == PluginResult.Status.OK;
        builder.append("window.JS_BRIDGE&&JS_BRIDGE.callbackFromNative(").append(JSONObject.quote(callbackId))
                .append(',').append(ok).append(',').append(ok ? 1 : 9)
                .append(",[").append(JSONObject.quote(result.getMessage())).append("],false);");
    }
}
