/*
 * Boolean.parseBoolean yields true only for "true" in any letter case, and other text such as
 * "yes" gives false, so the Optional is never absent.
 */
package app.core.common.preference.value;

import com.google.common.base.Optional;

public final class BooleanConverter implements Converter<String, BooleanValue> {
    public static final BooleanConverter INSTANCE = new BooleanConverter();

    @Override
    public Optional<BooleanValue> convert(String input) {
        return Optional.fromNullable(Values.ofBoolean(Boolean.parseBoolean(input)));
    }
}
