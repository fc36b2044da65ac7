/*
 * Supplies a preference's raw string from the app context under a fixed key given at construction,
 * while the base preference class handles name, default and conversion.
 */
package app.module.common.integration.settings;

import app.core.common.preference.value.Converter;
import app.core.common.preference.value.Value;

import platform.context.core.AppContext;

public final class KeyedSetting < ValueType extends Value<?>> extends app.core.common.preference.value.Preference
<ValueType> {

    /**
     * Lookup key passed to AppContext on every read, separate from the preference name given to
     * the base class.
     */
    public final String key;

    public KeyedSetting(String key, String preferenceName, ValueType defaultValue, Converter < String, ValueType > converter) {
        super(preferenceName, defaultValue, converter);
        this.key = key;
    }

    @Override
    public String readString(String originValue) {
        // Reads under this.key with the given string as the second argument and null as the last.
        return AppContext.getString(this.key, originValue, null);
    }
}
