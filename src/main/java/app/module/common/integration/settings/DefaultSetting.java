/*
 * Supplies a preference's raw string from the shared config store, while name, default value and
 * conversion stay with the base preference class.
 */
package app.module.common.integration.settings;

import app.core.common.preference.value.Converter;
import app.core.common.preference.value.Value;

import app.config.api.ConfigFacade;

public final class DefaultSetting < ValueType extends Value<?>> extends app.core.common.preference.value.Preference
<ValueType> {

    public DefaultSetting(String preferenceName, ValueType defaultValue, Converter < String, ValueType > converter) {
        super(preferenceName, defaultValue, converter);
    }

    @Override
    public String readString(String originValue) {
        // The given string is used as the lookup key and null as the fallback, so an absent entry
        // hands null back to the base class.
        return ConfigFacade.store.getValue(originValue, null);
    }
}
