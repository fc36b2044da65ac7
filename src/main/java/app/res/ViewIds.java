/*
 * View ID constants; ItemAdapter's holders look up containerId, iconId, titleId, subtitleId and
 * checkId in entry rows and titleTextId in header rows.
 */
package app.res;

/**
 * View ID
 */
public final class ViewIds {

    public static final int cancelId
            = 2131296396;

    public static final int closeId
            = 2131296652;

    public static final int listId
            = 2131296891;

    public static final int loadingId
            = 2131296928;

    public static final int containerId
            = 2131296952;

    public static final int rootId
            = 2131296997;

    public static final int iconId
            = 2131296664;  // 图标

    public static final int titleId
            = 2131297141; // 标题

    public static final int subtitleId
            = 2131297142;  // 副标题

    public static final int checkId
            = 2131296408; // 选中状态

    /**
     * Separate from titleId; the header layout must contain this ID for TitleViewHolder to find
     * its text.
     */
    public static final int titleTextId
            = 2131297137;
}
