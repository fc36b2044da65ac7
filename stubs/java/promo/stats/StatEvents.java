package promo.stats;

import android.os.Bundle;

/** Stand-in for the distribution SDK's stats events (not served): each event is a Bundle of its fields. */
public final class StatEvents {
    public static Bundle dialogAction(long duration, String referrer, String action, String source, String button,
                                      int success, String path, String id, String packageName, String extra) {
        Bundle event = dialogEvent(duration, referrer, source);
        event.putString("action", action);
        event.putString("button", button);
        event.putInt("success", success);
        event.putString("path", path);
        event.putString("id", id);
        event.putString("package", packageName);
        event.putString("extra", extra);
        return event;
    }

    public static Bundle dialogEvent(long duration, String referrer, String source) {
        Bundle event = new Bundle();
        event.putLong("duration", duration);
        event.putString("referrer", referrer);
        event.putString("source", source);
        return event;
    }
}
