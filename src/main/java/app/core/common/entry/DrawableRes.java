package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** Drawable resource ids, by the names the code uses. */
public final class DrawableRes {
    public static final int placeholderAvatar = R.drawable.account_avatar;

    // the topics tab's room icons
    public static final int icon_2002 = R.drawable.icon_2002;
    public static final int icon_2003 = R.drawable.icon_2003;
    public static final int icon_2004 = R.drawable.icon_2004;
    public static final int icon_2005 = R.drawable.icon_2005;
    public static final int icon_2006 = R.drawable.icon_2006;
    public static final int icon_2007 = R.drawable.icon_2007;
    public static final int icon_2008 = R.drawable.icon_2008;
    public static final int icon_2009 = R.drawable.icon_2009;
    public static final int icon_2010 = R.drawable.icon_2010;
    public static final int icon_2011 = R.drawable.icon_2011;
    public static final int icon_2012 = R.drawable.icon_2012;
    public static final int icon_2013 = R.drawable.icon_2013;
    public static final int icon_2014 = R.drawable.icon_2014;
    public static final int icon_2015 = R.drawable.icon_2015;
    public static final int icon_2016 = R.drawable.icon_2016;
    public static final int icon_2017 = R.drawable.icon_2017;
    public static final int icon_default = R.drawable.icon_default;
}
