/*
 * Turns an input into a typed Value, or returns absent when it cannot.
 */
package app.core.common.preference.value;

import com.google.common.base.Optional;

public interface Converter<F, T extends Value<?>> {
    public abstract Optional<T> convert(F input);

}
