/*
 * Immutable wrapper for a long setting value, equal to another when the wrapped longs match.
 */
package app.core.common.preference.value;

import platform.base.app.config.ObfuscatedStrings;

public final class LongValue implements Value<Long> {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LongValue)) return false;

        LongValue that = (LongValue) other;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        long result = value;
        // Long.hashCode folds the high 32 bits into the low ones (value ^ value >>> 32), so 1L <<
        // 32 hashes to 1.
        return Long.hashCode(result);
    }

    public final Long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return ObfuscatedStrings.getString("") + value + "";
    }
    
}
