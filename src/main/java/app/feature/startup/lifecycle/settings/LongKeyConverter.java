package app.feature.startup.lifecycle.settings;

import app.mobile.core.main.util.ByteStrings;

import com.google.common.base.Optional;

import lib.common.util.LogUtil;
import lib.text.Numbers;

public final class LongKeyConverter implements KeyConverter<String, LongKey> {
  public static final LongKeyConverter INSTANCE = new LongKeyConverter();

  @Override
  public Optional<LongKey> convert(String keyString) {
    LogUtil.d(keyString,
        ByteStrings.decode(new byte[]{}, new byte[]{}));

    Long parsed = Numbers.parseLong(keyString);
    Optional<LongKey> stringValue = Optional.fromNullable(
        parsed == null ? null : Keys.longKey(parsed.longValue()));
    LogUtil.checkNotNullValue(stringValue, ByteStrings.decode(new byte[]{}, new byte[]{}));

    return stringValue;
  }
}
