/*
 * Subclasses supply the storage lookup in readString. getValue and toString both call it on every
 * use, so neither caches a value.
 */
package app.core.common.preference.value;

import com.google.common.base.MoreObjects;

import platform.base.app.config.ObfuscatedStrings;

/**
 * A keyed setting whose stored string is converted to a typed value,
 * falling back to a default.
 *
 * @param <ValueType> the wrapped value type
 */
public abstract class Preference<ValueType extends Value<?>> {
    public final String key;
    public final ValueType defaultValue;
    public final Converter<String, ValueType> converter;

    public Preference(String key, ValueType defaultValue, Converter<String, ValueType> converter) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.converter = converter;
    }

    /**
     * When this returns null, getValue uses defaultValue without calling the converter.
     */
    public abstract String readString(String key);

    @Override
    public String toString() {
        MoreObjects.ToStringHelper result = MoreObjects.toStringHelper(this);
        result.add(
                ObfuscatedStrings.getString(""),
                key
        );
        // toString reads the current stored string, so printing a Preference performs a storage
        // lookup.
        result.add(
                ObfuscatedStrings.getString(""),
                readString(key)
        );
        result.add(ObfuscatedStrings.getString(""),
                defaultValue
        );
        return result.toString();
    }

    public final ValueType getValue() {
        String strValue = readString(key);
        // A conversion that comes back absent also yields the default: with IntConverter, a stored
        // "abc" gives defaultValue, while a stored "5" gives IntValue 5.
        ValueType value = strValue == null ?
                defaultValue :
                converter.convert(strValue).or(defaultValue);
        return value;
    }

}
