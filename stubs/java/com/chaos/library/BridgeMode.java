package com.chaos.library;

import java.util.LinkedList;

/** Stand-in (see com.chaos.engine.js.JsEngine): how the queued answers and notices reach the page. */
public abstract class BridgeMode {

    public abstract void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages);

    public abstract void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages);
}
