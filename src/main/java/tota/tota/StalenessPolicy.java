/*
 * Contract for deciding whether data of a given age is stale, given the upload fail and success
 * counts.
 */
package tota.tota;

public interface StalenessPolicy {

    boolean isStale(long age, int failCount, int successCount);
}
