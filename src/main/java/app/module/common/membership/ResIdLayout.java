package app.module.common.membership;

public final class ResIdLayout  {

    public static final int resA = 2131755050;
    public static final int resB = 2131755187;
    public static final int resC = 2131755188;
    public static final int resD = 2131755190;
    public static final int resE = 2131755185;
    public static final int resF = 2131755189;


}
