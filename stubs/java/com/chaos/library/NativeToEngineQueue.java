package com.chaos.library;

import java.util.LinkedList;

/** Stand-in (see com.chaos.engine.js.JsEngine): hands each native answer to the bridge mode for its engine. */
public class NativeToEngineQueue {

    private final Object engine;
    private final BridgeMode bridgeMode;

    public NativeToEngineQueue(Object engine, BridgeMode bridgeMode) {
        this.engine = engine;
        this.bridgeMode = bridgeMode;
    }

    public Object getEngine() {
        return engine;
    }

    public void addPluginResult(PluginResult result, String callbackId) {
        LinkedList<ResultMessage> messages = new LinkedList<>();
        messages.add(new ResultMessage(callbackId, result));
        bridgeMode.onNativeToEngineMessageAvailable(this, messages);
    }
}
