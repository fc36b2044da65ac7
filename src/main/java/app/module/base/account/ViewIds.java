/*
 * Declares thirteen int constants named after view parts such as title, icon and close.
 */
package app.module.base.account;

/**
 * Holds only static final literals, which Java inlines wherever they are used.
 */
public final class ViewIds {
    public static final int ID_TITLE = 2131755097;
    public static final int ID_FOOTER = 2131755080;
    public static final int ID_SUBTITLE = 2131755099;
    public static final int ID_ICON = 2131755100;
    public static final int ID_BUTTON = 2131755082;
    public static final int ID_MESSAGE = 2131755084;
    public static final int ID_HINT = 2131755098;
    public static final int ID_IMAGE = 2131755089;
    public static final int ID_CONTAINER = 2131755088;
    public static final int ID_PROGRESS = 2131755095;
    public static final int ID_ACTION = 2131755090;
    public static final int ID_HEADER = 2131755081;
    public static final int ID_CLOSE = 2131755086;
}
