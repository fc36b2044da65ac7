// Stand-in for the maker's JS bridge (com.chaos, not served): where a native action's result goes back to the page.
package com.chaos.library;

import java.util.ArrayList;
import java.util.List;

public class CallbackContext {
    /** What was sent back, in order (no page here reads it). */
    public final List<PluginResult> results = new ArrayList<>();

    public void sendPluginResult(PluginResult result) {
        results.add(result);
    }
}
