package com.chaos.library;

/** Stand-in (see com.chaos.engine.js.builder.JSBuilder): where a native action sends its answer to the page. */
public class CallbackContext {

    public interface Sender {
        void send(PluginResult result);
    }

    private final String callbackId;
    private final Sender sender;

    public CallbackContext(String callbackId, Sender sender) {
        this.callbackId = callbackId;
        this.sender = sender;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void sendPluginResult(PluginResult result) {
        sender.send(result);
    }
}
