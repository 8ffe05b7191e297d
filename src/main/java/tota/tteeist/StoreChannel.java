package tota.tteeist;

/**
 * A channel backed by its own store.
 */
public abstract class StoreChannel extends BaseChannel {
}
