/*
 * Parses text with Kotlin's toIntOrNull: "42" gives IntValue 42, while "abc", or "3000000000"
 * (beyond the int range), gives absent.
 */
package app.core.common.preference.value;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;

public final class IntConverter implements Converter<String, IntValue> {
    public static final IntConverter INSTANCE = new IntConverter();

    @Override
    public Optional<IntValue> convert(String input) {
        Integer parsed = StringsKt.toIntOrNull(input);
        return Optional.fromNullable(
                parsed == null ? null : Values.ofInt(parsed.intValue())
        );
    }
}
