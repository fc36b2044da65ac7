/*
 * Immutable wrapper for an int setting value; equality compares the wrapped int, and the hash code
 * is the int itself, so IntValue(7) hashes to 7.
 */
package app.core.common.preference.value;

import platform.base.app.config.ObfuscatedStrings;

public final class IntValue implements Value<Integer> {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntValue)) return false;

        IntValue that = (IntValue) other;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        int result = value;
        return result;
    }

    public final Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        return ObfuscatedStrings.getString("") + value + "";
    }

}
