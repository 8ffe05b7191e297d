package app.feature.main.account.model;

/**
 * An entry of the login flow; its key goes with the entry event.
 */
public class Entry {

    /**
     * Public and mutable; null until something sets it.
     */
    public String key;
}
