package lib.util.android.helpers;

import com.blankj.utilcode.util.TimeUtils;

/** Dates as the screens show them (the account page: the VIP end). */
public final class DateFormatter {
    public static String format(long millis) {
        return TimeUtils.millis2String(millis, "yyyy-MM-dd");
    }
}
