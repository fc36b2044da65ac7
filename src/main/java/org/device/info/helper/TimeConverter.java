package org.device.info.helper;

import java.util.concurrent.TimeUnit;

/** One unit of time in seconds. */
public final class TimeConverter {
    public static long convert(TimeUnit unit) {
        return unit.toSeconds(1);
    }
}
