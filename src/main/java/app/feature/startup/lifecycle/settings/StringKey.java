/*
 * Wraps a non-null String as a settings Key with equality based on the string's contents.
 */
package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

import kotlin.jvm.internal.Intrinsics;

public final class StringKey implements Key<String> {
  public final String value;

  public StringKey(String value) {
    // Rejecting null here lets hashCode call value.hashCode() without a null check.
    Intrinsics.checkNotNullParameter(
        value, ByteStrings.decode(new byte[]{}, new byte[]{}));
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StringKey)) {
      return false;
    }
    StringKey other = (StringKey) o;
    // Intrinsics.areEqual is Kotlin's null-tolerant equals; since value is never null, this
    // reduces to plain string equality.
    if (!Intrinsics.areEqual(value, other.value)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals, because strings with equal contents have equal hash codes.
    return value.hashCode();
  }

  @Override
  public String toString() {
    return ByteStrings.decode(new byte[]{}, new byte[]{}) + value + ")";
  }

  public String getValue() {
    return value;
  }
}
