/*
 * Factory methods for the four Value wrappers; each call builds a new instance, so results must be
 * compared with equals, not by identity.
 */
package app.core.common.preference.value;

public final class Values {
    public static final BooleanValue ofBoolean(boolean value) {
        return new BooleanValue(value);
    }

    public static final LongValue ofLong(long value) {
        return new LongValue(value);
    }

    public static final StringValue ofString(String value) {
        return new StringValue(value);
    }

    public static final IntValue ofInt(int value) {
        return new IntValue(value);
    }
}
