package app.lib.common.res;

import com.calnofen.wnwdbotgptcts.R;

/** View ids of the share dialog, by the names the code uses. */
public final class ViewIds {
    public static final int openLinkButton = R.id.open_link_button;
    public static final int copyLinkButton = R.id.copy_link_button;
    public static final int cancelButton = R.id.cancel_button;
}
