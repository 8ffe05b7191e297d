package tota.tteeist;

/**
 * A stats channel: its id, store name and channel name.
 */
public abstract class BaseChannel {

    /**
     * Subclasses supply the id and both names; there are no defaults.
     */
    public abstract int getChannelId();

    public abstract String getStoreName();

    public abstract String getChannelName();
}
