package sdk.accountkit.core.account.callback;

/**
 * What AccountSdk.Config.setTracker takes; the config keeps no tracker.
 */
public interface Tracker {
}
