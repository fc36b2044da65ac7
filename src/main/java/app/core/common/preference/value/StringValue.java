/*
 * Immutable wrapper for a string setting value; equality uses Kotlin's Intrinsics.areEqual, which
 * compares with equals and treats two nulls as equal.
 */
package app.core.common.preference.value;

import platform.base.app.config.ObfuscatedStrings;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements Value<String> {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StringValue)) return false;

        StringValue that = (StringValue) other;
        return Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return ObfuscatedStrings.getString("") + value + "";
    }

}
