package org.device.info.helper;

import org.device.info.AppContext;
import org.json.JSONException;
import org.json.JSONObject;

/** Timings of the current run: when it started and now, as two JSON texts, and the time between. */
public final class TimingStats {
    public final String firstJson;
    public final String secondJson;
    public final long elapsed;

    public TimingStats(String firstJson, String secondJson, long elapsed) {
        this.firstJson = firstJson;
        this.secondJson = secondJson;
        this.elapsed = elapsed;
    }

    /** The stats of the session with this id: only the current run's are known, others give null. */
    public static TimingStats of(String sessionId) {
        if (!AppContext.getSessionId().equals(sessionId)) {
            return null;
        }
        long start = platform.context.core.AppContext.getStartTimeMillis();
        long now = System.currentTimeMillis();
        try {
            return new TimingStats(new JSONObject().put("session", sessionId).put("start", start).toString(),
                    new JSONObject().put("now", now).toString(), now - start);
        } catch (JSONException e) {
            return null;
        }
    }
}
