/*
 * Static factories for the three key types; only stringKey checks its argument, throwing a
 * NullPointerException on null before it builds the key.
 */
package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

import kotlin.jvm.internal.Intrinsics;

public final class Keys {
  public static LongKey longKey(long value) {
    return new LongKey(value);
  }

  public static StringKey stringKey(String value) {
    Intrinsics.checkNotNullParameter(value,
        ByteStrings.decode(new byte[]{}, new byte[]{}));
    return new StringKey(value);
  }

  public static IntKey intKey(int value) {
    return new IntKey(value);
  }
}
