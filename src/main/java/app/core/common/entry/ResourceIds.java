/*
 * Exposes one int constant, ID, which a static initializer assigns once.
 */
package app.core.common.entry;

public final class ResourceIds {
    /** Resource id 0x7f030001. */
    public static final int ID;

    static {
        ID = 2130903041;
    }
}
