/*
 * Builds the default extra JSON object that NetClient attaches to every request body. A
 * JSONException while appendStats fills it is printed, and the partly filled object is still
 * returned.
 */
package app.sdk.core.network.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import report.BaseDeflatedPayload;

public final class DefaultExtraProvider extends Lambda<JSONObject> implements Function0<JSONObject> {
    public static final DefaultExtraProvider INSTANCE = new DefaultExtraProvider();

    public DefaultExtraProvider() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        JSONObject extra = new JSONObject();

        try {
            BaseDeflatedPayload.appendStats(extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return extra;
    }
}
