package sdk.core.base.appinfo;

/**
 * Gives the channel the app was distributed through.
 */
public interface ChannelProvider {

    /**
     * Implementations give the name of the channel the app was distributed through.
     */
    String getChannel();
}
