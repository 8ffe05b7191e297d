/*
 * Parses setting text into an IntKey and returns an absent Optional instead of throwing when the
 * text is not a valid int.
 */
package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.primitives.Ints;

public final class IntKeyConverter implements KeyConverter<String, IntKey> {
  /**
   * Shared instance; the converter holds no state.
   */
  public static final IntKeyConverter INSTANCE = new IntKeyConverter();

  @Override
  public Optional<IntKey> convert(String keyString) {
    Intrinsics.checkNotNullParameter(keyString,
        ByteStrings.decode(new byte[]{}, new byte[]{}));

    // Ints.tryParse yields null for non-numeric or out-of-range text: "42" gives 42, while "4x" or
    // "3000000000" give null.
    Integer parsed = Ints.tryParse(keyString);
    Optional<IntKey> stringValue =
        Optional.fromNullable(parsed == null ? null :
            Keys.intKey(parsed.intValue()));
    Intrinsics.checkNotNullExpressionValue(stringValue, ByteStrings.decode(new byte[]{}, new byte[]{}));
    return stringValue;
  }
}
