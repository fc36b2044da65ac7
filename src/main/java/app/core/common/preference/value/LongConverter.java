/*
 * Parses text with Kotlin's toLongOrNull; text that is not a number, or digits beyond the long
 * range, give absent, so a Preference falls back to its default.
 */
package app.core.common.preference.value;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;

public final class LongConverter implements Converter<String, LongValue> {
    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public Optional<LongValue> convert(String input) {
        Long parsed = StringsKt.toLongOrNull(input);
        return Optional.fromNullable(
                parsed == null ? null : Values.ofLong(parsed.longValue())
        );
    }
}
