package com.chaos.library;

/** Stand-in (see com.chaos.engine.js.builder.JSBuilder): a native action's answer to the page. */
public class PluginResult {

    public enum Status { OK, ERROR }

    private final Status status;
    private final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
