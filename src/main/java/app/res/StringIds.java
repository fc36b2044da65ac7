/*
 * String resource ID constants for error, loading and empty-state text.
 */
package app.res;

/**
 * 字符串 ID
 */
public final class StringIds {

    public static final int errorTextId
            = 2131755321;

    public static final int loadingTextId
            = 2131755322;

    public static final int emptyTextId
            = 2131755323;
}
