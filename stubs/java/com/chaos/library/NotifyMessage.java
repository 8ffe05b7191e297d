package com.chaos.library;

import org.json.JSONObject;

/**
 * Stand-in (see com.chaos.engine.js.JsEngine): a native notice to the page, written as the call of the bundled
 * script's {@code JS_BRIDGE.onMessageFromNative({action, args})}. Nothing in the app sends one.
 */
public class NotifyMessage {

    private final String action;
    private final JSONObject args;

    public NotifyMessage(String action, JSONObject args) {
        this.action = action;
        this.args = args;
    }

    public void encodeToJs(StringBuilder builder) {
        builder.append("window.JS_BRIDGE&&JS_BRIDGE.onMessageFromNative({action:").append(JSONObject.quote(action))
                .append(",args:").append(args).append("});");
    }
}
