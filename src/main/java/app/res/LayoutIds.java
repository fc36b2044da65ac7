/*
 * Layout ID constants; ItemAdapter inflates headerLayoutId for view type 1 and itemLayoutId for
 * every other type.
 */
package app.res;

/**
 * 布局 ID
 */
public final class LayoutIds {

    public static final int headerLayoutId  // 头部布局
            = 2131493036;

    public static final int footerLayoutId
            = 2131492910;

    public static final int itemLayoutId    // 列表项布局
            = 2131493035;

    public static final int emptyLayoutId
            = 2131492909;
}
