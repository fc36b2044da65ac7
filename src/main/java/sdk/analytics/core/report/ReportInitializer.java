/*
 * Sets up reporting once: the first call registers a listener that forwards events to reporters
 * and checks that the device-info class can be instantiated. It then installs a network call
 * logger, moves queued events into ReportService and starts that service with the class name. If
 * the start fails, one retry runs on a background executor after 2000 ms. The logger sums each
 * finished call's batches, connections and samples into totals and passes them to
 * ReportDispatcher.reportSession, and activity callbacks are registered only after a successful
 * start.
 */
package sdk.analytics.core.report;

import android.app.Application;
import android.os.Bundle;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import engine.runtime.BackgroundExecutors;
import engine.runtime.ReportService;

import org.json.JSONArray;

import sdk.stats.core.BaseDeviceInfo;
import sdk.analytics.core.ClientRegistry;
import sdk.base.common.event.ListenerRegistry;
import sdk.network.CallRecord;
import sdk.network.EventLogger;
import app.transport.RequestExecutor;

import platform.base.app.config.ObfuscatedStrings;

import zip.Continuation;
import zip.Task;

public class ReportInitializer {
    public static boolean initialized;
    /**
     * Set after the once-only guard; isServiceUnset reports whether it is still null.
     */
    public static Class<? extends BaseDeviceInfo> serviceClass;
    /**
     * Events held until startReporting hands them to ReportService and clears the list.
     */
    public static List<ClientRegistry.PendingEvent> pendingEvents = new ArrayList<>();

    public static void init(final Application application, final Class<? extends BaseDeviceInfo> cls) {
        synchronized (ReportInitializer.class) {
            // Later calls return here, so only the first pass through this block goes on to start
            // reporting.
            if (initialized) {
                return;
            }
            ListenerRegistry.register(new ListenerRegistry.Listener() {
                @Override
                public void onEvent(String event, int code, Bundle bundle) {
                    ClientRegistry.createReporter(event).dispatch(code, bundle);
                }
            });
            if (cls != null) {
                try {
                    // The instance is only a check and is discarded; any failure becomes a
                    // RuntimeException thrown before initialized is set, so a later init can try
                    // again.
                    Class.forName(cls.getName()).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(ObfuscatedStrings.decode(""));
                }
            }
            initialized = true;
        }
        // Assigned outside the lock, after initialized is already true.
        serviceClass = cls;
        if (!startReporting(application, cls)) {
            // Retry once after a delay when the first start failed
            Task.delay(2000L).continueWith(new Continuation() {
                @Override
                public Object then(Task task) {
                    return initAfterDelay(task);
                }

                public Void initAfterDelay(Task<Void> task) {
                    ReportInitializer.initWithClass(application, cls);
                    return null;
                }
            }, BackgroundExecutors.executor);
        }
    }

    public static boolean initWithClass(Application application, Class cls) {
        return startReporting(application, cls);
    }

    public static boolean startReporting(Application application, Class<? extends BaseDeviceInfo> cls) {
        // The logger is installed on every start attempt, including the delayed retry.
        RequestExecutor.setCallLogger(new EventLogger() {
            @Override
            public void onLog(CallRecord report) {
                String statusCode = String.valueOf(report.statusCode);
                HttpUrl url = report.url;
                String urlText = url == null ? ObfuscatedStrings.decode("") : url.toString();
                HttpUrl rawUrl = report.rawUrl;
                String rawUrlText = rawUrl == null ? ObfuscatedStrings.decode("") : rawUrl.toString();
                if (urlText.contains(ObfuscatedStrings.decode(""))) {
                    // 63 is the character code of '?', so the query part is cut off the reported
                    // URL.
                    urlText = urlText.substring(0, urlText.indexOf(63));
                }
                String query;
                String rawPath;
                if (rawUrlText.contains(ObfuscatedStrings.decode(""))) {
                    rawPath = rawUrlText.substring(0, rawUrlText.indexOf(63));
                    // For raw text "/p?a=1" this gives rawPath "/p" and query "a=1"; with a lone
                    // trailing '?' the difference is 1, so the default string is used in place of
                    // an empty substring.
                    query = rawUrlText.length() - rawPath.length() > 1 ? rawUrlText.substring(rawUrlText.indexOf(63) + 1, rawUrlText.length()) : ObfuscatedStrings.decode("");
                } else {
                    rawPath = rawUrlText;
                    query = "";
                }
                String canceledText = ObfuscatedStrings.decode(report.canceled ? "" : "");
                IOException exception = report.exception;
                String errorMessage = exception == null ? ObfuscatedStrings.decode("") : exception.getMessage();
                int batchCount = report.batches.size();
                long duration = report.duration;
                JSONArray addresses = new JSONArray();
                String state = String.valueOf(report.state);
                long totalSent = 0;
                long totalReceived = 0;
                long totalBatchBytes = 0;
                long totalBytesIn = 0;
                long totalRequests = 0;
                long totalBytesOut = 0;
                long totalErrors = 0;
                long totalRetries = 0;
                long totalTime = 0;
                // -100 stands for a record with no batches; otherwise the type of the last batch
                // wins.
                byte lastType = -100;
                // Totals span all batches: bytes per connection and counts per sample, so two
                // batches with one connection each sending 100 and 50 give totalSent 150.
                for (CallRecord.Batch batch : report.batches) {
                    lastType = batch.type;
                    totalBatchBytes += batch.bytes;
                    for (CallRecord.Connection connection : batch.connections) {
                        totalSent += connection.sent;
                        totalReceived += connection.received;
                        InetSocketAddress address = connection.address;
                        if (address != null && address.getAddress() != null) {
                            addresses.put(connection.address.getAddress().getHostAddress());
                        }
                    }
                    for (CallRecord.Sample sample : batch.samples) {
                        totalBytesOut += sample.bytesOut;
                        totalBytesIn += sample.bytesIn;
                        totalRequests += sample.requests;
                        totalTime += sample.time;
                        totalErrors += sample.errors;
                        totalRetries += sample.retries;
                    }
                }
                ReportDispatcher.reportSession(statusCode, urlText, lastType, batchCount, totalSent, totalReceived, totalBatchBytes, duration, canceledText, errorMessage, totalBytesIn, totalRequests, totalBytesOut, totalErrors, totalRetries, totalTime, state, query, rawPath);
            }
        });
        // Queued events go to ReportService in list order and are then cleared, so a retry does
        // not add them twice.
        for (ClientRegistry.PendingEvent pendingEvent : pendingEvents) {
            ReportService.getInstance().addEvent(pendingEvent);
        }
        pendingEvents.clear();
        boolean started = false;
        try {
            // A null cls throws NullPointerException here, which the catch below turns into a
            // false result.
            ReportService.getInstance().setServiceClass(cls.getName());
            Bundle bundle = new Bundle();
            bundle.putInt(ObfuscatedStrings.decode(""), 4);
            ReportService.getInstance().start(bundle);
            started = true;
        } catch (Exception e) {
        }
        if (started) {
            ActivityTracker.registerCallbacks(application);
        }
        return started;
    }

    public static boolean isServiceUnset(String str) {
        // The argument is not consulted; the result depends only on serviceClass.
        return serviceClass == null;
    }
}
