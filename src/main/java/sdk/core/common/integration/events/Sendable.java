package sdk.core.common.integration.events;

public interface Sendable {

    void send();

    /** The same as send: the tracking pages call it under this name. */
    default void report() {
        send();
    }
}
