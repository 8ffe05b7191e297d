package crashcore.runtime.core.component;

/**
 * Only a holder for nested component interfaces.
 */
public final class Components {
    /** A component known by a name. */
    public interface Named {
        String getName();
    }
}
