package service;

/**
 * A strategy the server answered for: its name, how many minutes the answer holds and when it came.
 */
public final class DeviceInfo {
    public final String id;
    /**
     * Both stay 0 when the stored record couldn't be read.
     */
    public long ttlMinutes;
    public long lastSeen;

    public DeviceInfo(String id) {
        this.id = id;
    }
}
