/*
 * A named, typed setting. Subclasses supply lookup to fetch the raw stored text by name. resolve
 * turns that text into a key through the converter and falls back to defaultValue. All three
 * constructor arguments are checked non-null, so resolve has a non-null default to fall back on.
 * toString reports the name, the current raw text and the default, and it calls lookup each time
 * it runs.
 */
package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

import com.google.common.base.MoreObjects;

import kotlin.jvm.internal.Intrinsics;

public abstract class Setting<ValueType extends Key<?>> {
  public final String name;
  public final ValueType defaultValue;
  public final KeyConverter<String, ValueType> converter;

  public Setting(String name, ValueType defaultValue, KeyConverter<String, ValueType> converter) {
    Intrinsics.checkNotNullParameter(name, ByteStrings.decode(new byte[]{}, new byte[]{}));

    Intrinsics.checkNotNullParameter(defaultValue,
        ByteStrings.decode(new byte[]{}, new byte[]{}));

    Intrinsics.checkNotNullParameter(converter,
        ByteStrings.decode(new byte[]{}, new byte[]{}));

    this.name = name;
    this.defaultValue = defaultValue;
    this.converter = converter;
  }

  // Falls back to the default when nothing is stored or the stored text can't be converted.
  public final ValueType resolve() {
    // lookup runs on every resolve and nothing is cached, so a changed stored value shows up on
    // the next call.
    String keyString = lookup(this.name);
    ValueType value;
    if (keyString == null) {
      value = this.defaultValue;
    } else {
      // Optional.or substitutes the default when conversion comes back absent; for example, stored
      // text "abc" with IntKeyConverter yields the default rather than an error.
      value = this.converter.convert(keyString).or(this.defaultValue);
      Intrinsics.checkNotNullExpressionValue(value, ByteStrings.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper s = MoreObjects.toStringHelper(this);
    s.add(ByteStrings.decode(new byte[]{}, new byte[]{}), this.name);
    // Calls lookup again, so the output reflects the stored text at that moment and shows null
    // when nothing is stored.
    String keyString = lookup(this.name);
    s.add(ByteStrings.decode(new byte[]{}, new byte[]{}), keyString);
    ValueType defaultValue = this.defaultValue;
    s.add(
        ByteStrings.decode(new byte[]{}, new byte[]{}), defaultValue);
    String result = s.toString();
    Intrinsics.checkNotNullExpressionValue(result, ByteStrings.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  // Returns the raw stored text for the given name, or null when none is stored.
  public abstract String lookup(String paramString);
}
