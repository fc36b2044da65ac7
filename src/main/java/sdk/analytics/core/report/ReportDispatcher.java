/*
 * Builds bundles of report fields and sends them through one lazily created report client, calling
 * prepare before every send. Each entry point first checks the connection and returns silently
 * when its condition fails. reportIntValue and reportCode also need the SwitchReader switch to
 * equal 1 and a Wi-Fi connection, reportStrings needs a mobile connection, and reportSession needs
 * only an online connection.
 */
package sdk.analytics.core.report;

import android.os.Bundle;

import sdk.analytics.core.ClientRegistry;
import sdk.analytics.core.ConfigKeys;
import sdk.stats.core.SwitchReader;
import sdk.analytics.core.report.client.api.ReportApi;
import sdk.analytics.core.report.client.api.ReportClient;
import sdk.analytics.core.util.NetworkState;
import platform.context.core.AppContext;

import static platform.base.app.config.ObfuscatedStrings.decode;

public class ReportDispatcher {
    /**
     * Volatile, so the double-checked creation in getClient hands a fully built client to other
     * threads.
     */
    public static volatile ReportApi client;

    public static ReportApi getClient() {
        // The unlocked check keeps the common path free of locking, and the second check inside
        // the lock stops two threads from both creating a client.
        if (client == null) {
            synchronized (ReportDispatcher.class) {
                if (client == null) {
                    client = ClientRegistry.createReporter(decode(""));
                }
            }
        }
        return client;
    }

    public static void reportIntValue(int value) {
        // Both conditions must hold; a switch value other than 1 or a non-Wi-Fi connection drops
        // the value without queueing it.
        if (SwitchReader.getSwitch(ConfigKeys.reportSwitch) != 1 || !NetworkState.isWifi(AppContext.getContext())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(decode(""), value);
        ReportClient reportClient = getClient().getReportClient();
        reportClient.prepare();
        reportClient.send(67253109, bundle);
    }

    public static void reportStrings(String first, String second, String third, String fourth, String fifth) {
        // Sent only on a mobile network; on Wi-Fi or offline the five strings are discarded.
        if (!NetworkState.isMobile(AppContext.getContext())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(decode(""), first);
        bundle.putString(decode(""), second);
        bundle.putString(decode(""), third);
        bundle.putString(decode(""), fourth);
        bundle.putString(decode(""), fifth);
        ReportClient reportClient = getClient().getReportClient();
        reportClient.prepare();
        reportClient.send(67276405, bundle);
    }

    public static void reportSession(String statusCode, String url, int lastType, int batchCount, long sentBytes, long receivedBytes, long batchBytes, long duration, String canceled, String errorMessage, long bytesIn, long requests, long bytesOut, long errors, long retries, long time, String state, String query, String path) {
        if (!NetworkState.isOnline(AppContext.getContext())) {
            return;
        }
        Bundle bundle = new Bundle();
        // The argument order must match the call in ReportInitializer's logger, which passes the
        // summed call-record fields in exactly this sequence.
        bundle.putString(decode(""), statusCode);
        bundle.putString(decode(""), url);
        bundle.putInt(decode(""), lastType);
        bundle.putInt(decode(""), batchCount);
        bundle.putLong(decode(""), sentBytes);
        bundle.putLong(decode(""), receivedBytes);
        bundle.putLong(decode(""), batchBytes);
        bundle.putLong(decode(""), duration);
        bundle.putString(decode(""), canceled);
        bundle.putString(decode(""), errorMessage);
        bundle.putLong(decode(""), bytesIn);
        bundle.putLong(decode(""), requests);
        bundle.putLong(decode(""), bytesOut);
        bundle.putLong(decode(""), errors);
        bundle.putLong(decode(""), retries);
        bundle.putLong(decode(""), time);
        bundle.putString(decode(""), state);
        bundle.putString(decode(""), query);
        bundle.putString(decode(""), path);
        ReportClient reportClient = getClient().getReportClient();
        reportClient.prepare();
        reportClient.send(84017781, bundle);
    }

    public static void reportCode(int code, Bundle bundle) {
        if (SwitchReader.getSwitch(ConfigKeys.reportSwitch) != 1 || !NetworkState.isWifi(AppContext.getContext())) {
            return;
        }
        // A null bundle gets a fresh one, while a caller's bundle is changed in place by adding
        // the code, then sent with the same number as reportIntValue.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(decode(""), code);
        ReportClient reportClient = getClient().getReportClient();
        reportClient.prepare();
        reportClient.send(67253109, bundle);
    }
}
