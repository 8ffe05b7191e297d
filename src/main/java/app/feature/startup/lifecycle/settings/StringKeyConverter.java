/*
 * Converts setting text into a StringKey; any non-null text succeeds, so the returned Optional is
 * never absent.
 */
package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;

public final class StringKeyConverter implements KeyConverter<String, StringKey> {
  public static final StringKeyConverter INSTANCE = new StringKeyConverter();

  @Override
  public Optional<StringKey> convert(String keyString) {
    Intrinsics.checkNotNullParameter(keyString,
        ByteStrings.decode(new byte[]{}, new byte[]{}));

    // Optional.of fits here rather than fromNullable, because Keys.stringKey returns a new object
    // and never null.
    Optional<StringKey> stringValue = Optional.of(Keys.stringKey(keyString));
    Intrinsics.checkNotNullExpressionValue(stringValue,
        ByteStrings.decode(new byte[]{}, new byte[]{}));
    return stringValue;
  }
}
