package client.app.main.res;

import com.calnofen.wnwdbotgptcts.R;

/** View ids of the permission dialog, by the names the code uses. */
public final class ViewIds {
    public static final int permission_item_first = R.id.permission_item_first;
    public static final int permission_item_second = R.id.permission_item_second;
    public static final int permission_item_third = R.id.permission_item_third;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_cancel = R.id.tv_cancel;
    // a VIP order's row
    public static final int recharge_type = R.id.recharge_type;
    public static final int recharge_money = R.id.recharge_money;
    public static final int recharge_time = R.id.recharge_time;
    public static final int vip_time = R.id.vip_time;
    public static final int order = R.id.order;
    public static final int copy_order = R.id.copy_order;
    public static final int iv_over_time = R.id.iv_over_time;
}
