/*
 * Wraps an int as a settings Key with value equality, so two IntKeys holding the same number are
 * equal and hash alike.
 */
package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

public final class IntKey implements Key<Integer> {
  public final int value;

  public IntKey(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntKey)) {
      return false;
    }
    IntKey other = (IntKey) o;
    return value == other.value;
  }

  @Override
  public int hashCode() {
    // The int itself serves as the hash, which agrees with equals because equal values give equal
    // hashes.
    return value;
  }

  @Override
  public String toString() {
    return ByteStrings.decode(new byte[]{}, new byte[]{}) + value + ")";
  }

  /**
   * Boxes the field into an Integer on every call.
   */
  public Integer getValue() {
    return value;
  }
}
