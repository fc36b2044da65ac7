/*
 * Holds one int attribute ID constant, themeAttrId.
 */
package app.res;

/**
 * 属性 ID
 */
public final class AttrIds {

    public static final int themeAttrId
            = 2130903040;

}
