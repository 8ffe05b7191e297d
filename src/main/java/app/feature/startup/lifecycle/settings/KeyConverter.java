/*
 * Converts input of type F into a Key, using an absent Optional for input that cannot be
 * converted.
 */
package app.feature.startup.lifecycle.settings;

import com.google.common.base.Optional;

public interface KeyConverter<F, T extends Key<?>> {
  Optional<T> convert(F paramF);
}
