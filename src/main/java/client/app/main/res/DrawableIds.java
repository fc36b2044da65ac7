package client.app.main.res;

import com.calnofen.wnwdbotgptcts.R;

/** The badges of a VIP order (valid, expired, status 5), by the names the code uses. */
public final class DrawableIds {
    public static final int ic_vip_expired = R.drawable.ic_vip_expired;
    public static final int ic_vip_valid = R.drawable.ic_vip_valid;
    public static final int ic_order_status5 = R.drawable.ic_order_status5;
}
