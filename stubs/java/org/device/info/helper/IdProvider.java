package org.device.info.helper;

import android.content.Context;

/**
 * Stand-in for the device-id SDKs (OAID from the MSA SDK, the advertising id from Google Play services), which
 * this build doesn't have: the device gives no such id, so both are "".
 */
public final class IdProvider {
    public static String getOaid(Context context) {
        return "";
    }

    public static String getAdvertisingId(Context context) {
        return "";
    }
}
