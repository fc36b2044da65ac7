package app.storage;

import android.os.Bundle;

import platform.base.app.config.ObfuscatedStrings;
import tracking.core.api.AppContext;

public class EventSender {
    public static void send(int eventId, Bundle params) {
        AppContext.logEvent(ObfuscatedStrings.decode(""), eventId, params);
    }
}
