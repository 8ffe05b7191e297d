package sdk.core.common.integration.events;

public interface Sendable {

    void send();
}
