/*
 * Groups identifiers from the 0x7f06 block, each name ending in its value in hex. For example,
 * 0x7f060000 (2131099648) plus 0x0c gives 2131099660.
 */
package app.resources;

public final class ViewIds {
    public static final int view7f06000c = 2131099660;
    public static final int view7f06001a = 2131099674;
    public static final int view7f06001b = 2131099675;
    public static final int view7f06001e = 2131099678;
    public static final int view7f06001d = 2131099677;
    public static final int view7f06001f = 2131099679;
    public static final int view7f06000d = 2131099661;
    public static final int view7f06001c = 2131099676;
}
