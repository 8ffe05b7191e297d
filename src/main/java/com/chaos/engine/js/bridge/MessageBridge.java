/*
 * Turns batches of queued native-to-engine messages into one JavaScript string and runs it in the
 * engine on the UI thread. Each of the two on...Available callbacks encodes its batch with the
 * matching encode method. It then posts a Runnable that prepends a fixed decoded string and calls
 * sendJavascript. Both encoders lock on the bridge instance, so batches arriving from different
 * threads are built one at a time.
 */
package com.chaos.engine.js.bridge;

import com.chaos.engine.js.JsEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import java.util.LinkedList;

import app.mobile.core.main.util.ByteStrings;

public class MessageBridge extends BridgeMode {

    public MessageBridge() {
        // The decoded value is not kept.
        ByteStrings.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages) {
        // The queue's engine must be a JsEngine; any other engine type makes this cast throw.
        final JsEngine engine =(JsEngine)queue.getEngine();
        // The batch is encoded on the calling thread before posting, so the Runnable captures a
        // finished string and the UI thread only performs the send.
        final String script = encodeNotifications(messages);

        engine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                engine.sendJavascript(ByteStrings.decode(new byte[]{}, new byte[]{})
                        + script);
            }
        });
    }

    @Override
    public void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages) {
        final String script = encodeResults(messages);
        final JsEngine engine =(JsEngine)queue.getEngine();

        engine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                engine.sendJavascript(ByteStrings.decode(new byte[]{}, new byte[]{})
                        + script);
            }
        });
    }

    /**
     * Each message is written between a decoded opening string and a decoded closing string. An
     * empty list yields an empty string, in which case only the fixed leading text is sent.
     */
    public final String encodeNotifications(LinkedList<NotifyMessage> messages) {
        synchronized (this) {
            StringBuilder builder = new StringBuilder();

            for (NotifyMessage message : messages) {
                builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                message.encodeToJs(builder);
                builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }

            return builder.toString();
        }
    }

    public final String encodeResults(LinkedList<ResultMessage> messages) {
        synchronized (this) {
            StringBuilder builder = new StringBuilder();

            for (ResultMessage message : messages) {
                builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                message.encodeAsJsMessage(builder);
                builder.append(ByteStrings.decode(new byte[]{},
                        new byte[]{}));
            }

            return builder.toString();
        }
    }
}
