package com.chaos.library;

/** Stand-in (see com.chaos.engine.js.JsEngine): where a native action sends its answer to the page. */
public class CallbackContext {

    private final String callbackId;
    private final NativeToEngineQueue queue;

    public CallbackContext(String callbackId, NativeToEngineQueue queue) {
        this.callbackId = callbackId;
        this.queue = queue;
    }

    public void sendPluginResult(PluginResult result) {
        queue.addPluginResult(result, callbackId);
    }
}
