package cloud;

/**
 * One sync of the periodic cloud tasks; a forced sync runs whether or not a task is due, and the strategy task
 * then asks for every strategy again.
 */
public final class SyncRequest {
    /**
     * True runs every task now, whether it is due or not.
     */
    public final boolean force;

    public SyncRequest(boolean force) {
        this.force = force;
    }
}
