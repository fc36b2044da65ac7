package plugin.zip.crash;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.CrashConfig;

/** The parts of a crash payload that describe the device and the app, as JSON text. */
public final class ReportSerializer {
    public static String serializeExtras(CrashConfig config) {
        JSONObject json = new JSONObject();
        try {
            json.put("process", config.getProcessName());
            json.put("model", Build.MODEL);
            json.put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static String serializeAppInfo(CrashConfig config) {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", config.getAppId());
            json.put("versionName", config.getVersionName());
            json.put("versionCode", config.getVersionCode());
            json.put("channel", config.getChannel());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
