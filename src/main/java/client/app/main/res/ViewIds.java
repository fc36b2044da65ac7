package client.app.main.res;

import com.calnofen.wnwdbotgptcts.R;

/** View ids of the permission dialog, by the names the code uses. */
public final class ViewIds {
    public static final int permission_item_first = R.id.permission_item_first;
    public static final int permission_item_second = R.id.permission_item_second;
    public static final int permission_item_third = R.id.permission_item_third;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_cancel = R.id.tv_cancel;
}
