package org.alex.analytics;

/**
 * Switches and limits of the analytics pipeline, each with its default value.
 */
public enum AlexThreshold {
    ENABLE_ALEX(1L),
    ENABLE_DEBUG_LOGGER(0L);

    private final long value;

    AlexThreshold(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /**
     * Only exactly 1 counts as enabled; 0, 2 or -1 all read as off.
     */
    public boolean isEnable() {
        return value == 1L;
    }

    /**
     * The index is the ordinal; one outside 0 to 1 throws ArrayIndexOutOfBoundsException.
     */
    public static long getLongValue(int index) {
        return values()[index].getValue();
    }
}
