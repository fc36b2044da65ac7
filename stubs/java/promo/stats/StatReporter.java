package promo.stats;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the distribution SDK's stats reporter (not served): keeps the reported events in memory. */
public final class StatReporter {
    public static final List<Bundle> reported = new ArrayList<>();

    public static void report(int id, Bundle event, boolean now) {
        event.putInt("stat_id", id);
        reported.add(event);
    }
}
