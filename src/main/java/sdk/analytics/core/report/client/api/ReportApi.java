package sdk.analytics.core.report.client.api;

import android.os.Bundle;

/** A named reporter: what it dispatches goes to the collector under its name. */
public final class ReportApi {
    private final String name;
    private final ReportClient client;

    public ReportApi(String name) {
        this.name = name;
        this.client = new ReportClient(name);
    }

    public String getName() {
        return name;
    }

    public ReportClient getReportClient() {
        return client;
    }

    public void dispatch(int code, Bundle bundle) {
        client.prepare();
        client.send(code, bundle);
    }
}
