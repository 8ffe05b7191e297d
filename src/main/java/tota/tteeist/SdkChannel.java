package tota.tteeist;

/**
 * A channel fed by another SDK, named after it.
 */
public abstract class SdkChannel extends BaseChannel {

    /**
     * Adds the feeding SDK's name to the three channel fields.
     */
    public abstract String getSdkName();
}
