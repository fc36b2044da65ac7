package sdk.analytics.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import sdk.analytics.core.report.client.api.ReportApi;

/** One reporter per name, each sending through the one reporting client. */
public final class ClientRegistry {
    private static final Map<String, ReportApi> reporters = new HashMap<>();

    public static synchronized ReportApi createReporter(String name) {
        ReportApi reporter = reporters.get(name);
        if (reporter == null) {
            reporter = new ReportApi(name);
            reporters.put(name, reporter);
        }
        return reporter;
    }

    /** An event held until the reporting runtime has started. */
    public static final class PendingEvent {
        public final String name;
        public final int code;
        public final Bundle bundle;

        public PendingEvent(String name, int code, Bundle bundle) {
            this.name = name;
            this.code = code;
            this.bundle = bundle;
        }

        public void send() {
            createReporter(name).dispatch(code, bundle);
        }
    }
}
