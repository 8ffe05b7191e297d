/*
 * Holds one shared Reporter, created in the static initializer after five decode calls whose
 * results are discarded; calling report on it writes one decoded message through Logger with the
 * flag set to true.
 */
package app.main.core.base.module.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.main.core.base.module.log.Logger;
import app.mobile.core.main.util.ByteStrings;

public final class EventLogger {
    public static final Reporter REPORTER;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        REPORTER = new Reporter(null);
    }

    public static final class Reporter {
        public Reporter() {
        }

        /**
         * Forwards to the no-argument constructor; the marker is ignored.
         */
        public Reporter(DefaultConstructorMarker marker) {
            this();
        }

        public final void report() {
            Logger.INSTANCE.log(ByteStrings.decode(new byte[]{}, new byte[]{}), true);
        }
    }
}
