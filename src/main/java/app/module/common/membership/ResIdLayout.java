package app.module.common.membership;

public final class ResIdLayout  {

    public static final int resA = 2131755050;
    public static final int resB = 2131755187;
    public static final int networkUnavailable = com.calnofen.wnwdbotgptcts.R.string.network_unavailable;
    public static final int resD = 2131755190;
    public static final int resE = 2131755185;
    public static final int resF = 2131755189;


    // the pay page's texts: an order not found, the state pushed to the page
    public static final int errorMessage = com.calnofen.wnwdbotgptcts.R.string.web_order_missing;
    public static final int stateMessage = com.calnofen.wnwdbotgptcts.R.string.web_state_changed;
}
