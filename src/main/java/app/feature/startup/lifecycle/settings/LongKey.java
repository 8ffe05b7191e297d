/*
 * Wraps a long as a settings Key with value equality, matching IntKey but for 64-bit values.
 */
package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

public final class LongKey implements Key<Long> {
  public final long value;

  public LongKey(long value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LongKey)) {
      return false;
    }
    LongKey other = (LongKey) o;
    return value == other.value;
  }

  @Override
  public int hashCode() {
    // Long.hashCode XORs the high and low 32 bits, so equal values hash alike even though a long
    // does not fit in an int.
    return Long.hashCode(value);
  }

  @Override
  public String toString() {
    return ByteStrings.decode(new byte[]{}, new byte[]{}) + value + ")";
  }

  public Long getValue() {
    return value;
  }
}
