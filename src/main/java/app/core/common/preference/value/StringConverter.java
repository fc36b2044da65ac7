/*
 * Wraps the input unchanged, so conversion never comes back absent and a stored string always
 * takes the place of the default.
 */
package app.core.common.preference.value;

import com.google.common.base.Optional;

public final class StringConverter implements Converter<String, StringValue> {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public Optional<StringValue> convert(String input) {
        return Optional.of(Values.ofString(input));
    }
}
