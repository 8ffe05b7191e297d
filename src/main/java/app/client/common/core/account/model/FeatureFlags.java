/*
 * Holds one process-wide boolean switch in a public static field. Any code can set the field
 * directly and read it through isEnabled, and it starts false because nothing here assigns it.
 */
package app.client.common.core.account.model;

import app.mobile.core.main.util.ByteStrings;

public final class FeatureFlags {
    public static boolean enabled;

    /**
     * Returns the field as it stands, with no lookup or fallback.
     */
    public static final boolean isEnabled() {
        return enabled;
    }

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}
