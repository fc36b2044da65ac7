/*
 * Immutable wrapper for a boolean setting value, compared by the wrapped value, with a hash of 1
 * for true and 0 for false.
 */
package app.core.common.preference.value;

import platform.base.app.config.ObfuscatedStrings;

public final class BooleanValue implements Value<Boolean> {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BooleanValue)) return false;

        BooleanValue that = (BooleanValue) other;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        boolean result = value;
        return result ? 1 : 0;
    }

    public final Boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        return ObfuscatedStrings.getString("") + value + "";
    }

}
