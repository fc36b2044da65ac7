package engine.runtime;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

import platform.context.core.AppContext;
import sdk.analytics.core.ClientRegistry;
import sdk.analytics.core.report.CachedDeviceInfo;
import sdk.analytics.core.report.CounterStore;
import sdk.stats.core.DeviceInfo;

/**
 * The reporting runtime: started with the app's {@link DeviceInfo} class, it starts the counters and sends the
 * events that were waiting for it; events added later go out at once.
 */
public final class ReportService {
    public static final ReportService instance = new ReportService();

    public String serviceClass;
    public DeviceInfo deviceInfo;
    public boolean started;
    public final List<ClientRegistry.PendingEvent> waiting = new ArrayList<>();

    public static ReportService getInstance() {
        return instance;
    }

    public synchronized void setServiceClass(String className) {
        serviceClass = className;
    }

    public void addEvent(ClientRegistry.PendingEvent event) {
        synchronized (this) {
            if (!started) {
                waiting.add(event);
                return;
            }
        }
        event.send();
    }

    /** Fails (and stays stopped) when the device-info class can't be made. {@code options}: the start mode. */
    public void start(Bundle options) throws Exception {
        List<ClientRegistry.PendingEvent> pending;
        synchronized (this) {
            if (started) {
                return;
            }
            deviceInfo = new CachedDeviceInfo(serviceClass);
            Context context = AppContext.getContext();
            HandlerThread thread = new HandlerThread("report-counters");
            thread.start();
            CounterStore.init(context, thread.getLooper());
            started = true;
            pending = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ClientRegistry.PendingEvent event : pending) {
            event.send();
        }
    }
}
