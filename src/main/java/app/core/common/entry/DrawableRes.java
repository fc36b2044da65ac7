package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** Drawable resource ids, by the names the code uses. */
public final class DrawableRes {
    public static final int sendIcon = R.drawable.creation_send;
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

    // the question catalogue
    public static final int selected_background = R.drawable.selected_background;
    public static final int kindIconNeg2100000506 = R.drawable.kind_icon_neg_2100000506;
    public static final int kindIconNeg1771877205 = R.drawable.kind_icon_neg_1771877205;
    public static final int kindIconNeg1732512599 = R.drawable.kind_icon_neg_1732512599;
    public static final int kindIconNeg1451840174 = R.drawable.kind_icon_neg_1451840174;
    public static final int kindIconNeg698187843 = R.drawable.kind_icon_neg_698187843;
    public static final int kindIconNeg624200136 = R.drawable.kind_icon_neg_624200136;
    public static final int kindIconNeg571987068 = R.drawable.kind_icon_neg_571987068;
    public static final int kindIconNeg482324061 = R.drawable.kind_icon_neg_482324061;
    public static final int kindIconNeg445835449 = R.drawable.kind_icon_neg_445835449;
    public static final int kindIconNeg330511782 = R.drawable.kind_icon_neg_330511782;
    public static final int kindIconNeg196222172 = R.drawable.kind_icon_neg_196222172;
    public static final int kindIconNeg131336765 = R.drawable.kind_icon_neg_131336765;
    public static final int kindIcon687968 = R.drawable.kind_icon_687968;
    public static final int kindIcon1029649 = R.drawable.kind_icon_1029649;
    public static final int kindIcon1058447 = R.drawable.kind_icon_1058447;
    public static final int kindIcon1121059 = R.drawable.kind_icon_1121059;
    public static final int kindIcon1129923 = R.drawable.kind_icon_1129923;
    public static final int kindIcon1165250 = R.drawable.kind_icon_1165250;
    public static final int kindIcon21175000 = R.drawable.kind_icon_21175000;
    public static final int kindIcon21345495 = R.drawable.kind_icon_21345495;
    public static final int kindIcon23782033 = R.drawable.kind_icon_23782033;
    public static final int kindIcon26758562 = R.drawable.kind_icon_26758562;
    public static final int kindIcon27671767 = R.drawable.kind_icon_27671767;
    public static final int kindIcon29279175 = R.drawable.kind_icon_29279175;
    public static final int kindIcon32480046 = R.drawable.kind_icon_32480046;
    public static final int kindIcon33180370 = R.drawable.kind_icon_33180370;
    public static final int kindIcon33339524 = R.drawable.kind_icon_33339524;
    public static final int kindIcon35191064 = R.drawable.kind_icon_35191064;
    public static final int kindIcon36175869 = R.drawable.kind_icon_36175869;
    public static final int kindIcon39056141 = R.drawable.kind_icon_39056141;
    public static final int kindIcon65702775 = R.drawable.kind_icon_65702775;
    public static final int kindIcon341984616 = R.drawable.kind_icon_341984616;
    public static final int kindIcon629080291 = R.drawable.kind_icon_629080291;
    public static final int kindIcon635285630 = R.drawable.kind_icon_635285630;
    public static final int kindIcon642509029 = R.drawable.kind_icon_642509029;
    public static final int kindIcon642617367 = R.drawable.kind_icon_642617367;
    public static final int kindIcon645069772 = R.drawable.kind_icon_645069772;
    public static final int kindIcon649063920 = R.drawable.kind_icon_649063920;
    public static final int kindIcon667743496 = R.drawable.kind_icon_667743496;
    public static final int kindIcon759851935 = R.drawable.kind_icon_759851935;
    public static final int kindIcon792584849 = R.drawable.kind_icon_792584849;
    public static final int kindIcon798785888 = R.drawable.kind_icon_798785888;
    public static final int kindIcon803941653 = R.drawable.kind_icon_803941653;
    public static final int kindIcon805555269 = R.drawable.kind_icon_805555269;
    public static final int kindIcon807768168 = R.drawable.kind_icon_807768168;
    public static final int kindIcon813558240 = R.drawable.kind_icon_813558240;
    public static final int kindIcon834952721 = R.drawable.kind_icon_834952721;
    public static final int kindIcon847563804 = R.drawable.kind_icon_847563804;
    public static final int kindIcon854760710 = R.drawable.kind_icon_854760710;
    public static final int kindIcon863327777 = R.drawable.kind_icon_863327777;
    public static final int kindIcon918289415 = R.drawable.kind_icon_918289415;
    public static final int kindIcon953946416 = R.drawable.kind_icon_953946416;
    public static final int kindIcon963465665 = R.drawable.kind_icon_963465665;
    public static final int kindIcon998479267 = R.drawable.kind_icon_998479267;
    public static final int kindIcon1011334396 = R.drawable.kind_icon_1011334396;
    public static final int kindIcon1021712357 = R.drawable.kind_icon_1021712357;
    public static final int kindIcon1083987270 = R.drawable.kind_icon_1083987270;
    public static final int kindIcon1110339361 = R.drawable.kind_icon_1110339361;
    public static final int kindIcon1167189212 = R.drawable.kind_icon_1167189212;
    public static final int kindIcon1200784462 = R.drawable.kind_icon_1200784462;
    public static final int kindIcon1276074177 = R.drawable.kind_icon_1276074177;
    public static final int kindIcon1299059616 = R.drawable.kind_icon_1299059616;
    public static final int kindIcon1358634781 = R.drawable.kind_icon_1358634781;
    public static final int kindIcon1654944840 = R.drawable.kind_icon_1654944840;
    public static final int kindIcon2018175428 = R.drawable.kind_icon_2018175428;
    public static final int kindIcon2054676337 = R.drawable.kind_icon_2054676337;
}
