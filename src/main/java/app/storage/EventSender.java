/*
 * Forwards an event id and its parameters to a reporter created anew from ClientRegistry on each
 * call.
 */
package app.storage;

import android.os.Bundle;

import platform.base.app.config.ObfuscatedStrings;
import sdk.analytics.core.ClientRegistry;

public class EventSender {
    public static void send(int eventId, Bundle params) {
        ClientRegistry.createReporter(ObfuscatedStrings.decode("")).dispatch(eventId, params);
    }
}
