package lib.ui.common;

public final class LayoutRes {
    /**
     * Hex literals, inlined by javac; each must equal the packaged resource id.
     */
    public static final int RES_7F0C00EC = 0x7f0c00ec;
    public static final int RES_7F0C00EE = 0x7f0c00ee;
}
