package sdk.analytics.core;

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
}
