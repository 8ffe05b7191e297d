/*
 * Parses setting text into a LongKey and returns an absent Optional rather than throwing on
 * malformed input.
 */
package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.primitives.Longs;

public final class LongKeyConverter implements KeyConverter<String, LongKey> {
  /**
   * Shared instance; the converter holds no state.
   */
  public static final LongKeyConverter INSTANCE = new LongKeyConverter();

  @Override
  public Optional<LongKey> convert(String keyString) {
    Intrinsics.checkNotNullParameter(keyString,
        ByteStrings.decode(new byte[]{}, new byte[]{}));

    // Longs.tryParse returns null for text that is not a base-10 long or that overflows 64 bits:
    // "-7" gives -7, while "9x" gives null.
    Long parsed = Longs.tryParse(keyString);
    Optional<LongKey> stringValue = Optional.fromNullable(
        parsed == null ? null : Keys.longKey(parsed.longValue()));
    Intrinsics.checkNotNullExpressionValue(stringValue, ByteStrings.decode(new byte[]{}, new byte[]{}));

    return stringValue;
  }
}
