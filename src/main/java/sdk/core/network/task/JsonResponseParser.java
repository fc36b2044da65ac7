/*
 * Parses a JSON response body and returns one field of the object as the result. A nonzero status
 * code first goes to the global error handler, if one is set, and is then thrown as an
 * ApiException. A missing code field reads as -4112 and passes as success, while invalid JSON or
 * empty input throws -4115.
 */
package sdk.core.network.task;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.network.hooks.NetworkHooks;
import sdk.core.net.api.request.Fetcher;
import platform.base.app.config.ObfuscatedStrings;

public class JsonResponseParser implements Fetcher<String> {
    public int code;
    public String message;
    public JSONObject json;
    public Context context;
    public JsonResponseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String fetch(boolean isCache, String data) throws ApiException {
        if (data != null && !data.isEmpty()) {
            try {
                json = new JSONObject(data);
                code = json.optInt(ObfuscatedStrings.decode(""), -4112);
                message = json.optString(ObfuscatedStrings.decode(""));
                if (code != 0 && code != -4112) {
                    if (NetworkHooks.getErrorHandler() != null)
                        NetworkHooks.getErrorHandler().onError(context, code, message);
                    throw new ApiException(code, message);
                }
            } catch (JSONException e) {
                throw new ApiException(-4115, "");
            }
            return extractData(data);
        } else
            throw new ApiException(-4115, ObfuscatedStrings.decode(""));
    }

    public String extractData(String cache) {
        // Falls back to the raw text only when no JSON has been parsed yet; a missing field yields
        // an empty string from optString.
        return json != null ? json.optString(ObfuscatedStrings.decode("")) : cache;
    }
}
