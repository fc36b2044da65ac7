/*
 * Resource id constants: five raw integer literals and two layout ids taken from the generated R
 * class.
 */
package app.module.common.membership;

import com.calnofen.wnwdbotgptcts.R;

public final class ResIdDrawable  {

    public static final int drawableA = 2131493007;
    public static final int drawableB = 2131493009;
    public static final int drawableC = 2131493012;
    public static final int drawableD = 2131493008;
    public static final int drawableE = 2131493013;
    /**
     * These two follow R, so they stay correct when the build renumbers resources.
     */
    public static final int dialog_layout = R.layout.vip_confirm_dialog;
    public static final int coverLayout = R.layout.web_cover;


}
