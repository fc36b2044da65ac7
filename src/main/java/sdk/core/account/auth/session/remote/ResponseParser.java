/*
 * Checks a JSON response for an error code before handing the raw string to the inherited load.
 * Empty input, malformed JSON and error codes each become an ApiException.
 */
package sdk.core.account.auth.session.remote;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import platform.base.app.config.ObfuscatedStrings;

import sdk.core.account.auth.model.AuthConfig;
import sdk.core.account.auth.session.SessionLoader;
import sdk.core.network.task.ApiException;

public class ResponseParser extends SessionLoader {

    public ResponseParser(Context context, int version) {
        super(context, version);
    }

    @Override
    public AuthConfig checkResponse(boolean cached, String json) throws ApiException {
        if (json == null || json.isEmpty()) {
            // -4115 marks a null or empty response body.
            throw new ApiException(-4115, ObfuscatedStrings.get(""));
        }
        // the parsed response, code and message are kept in the loader's fields
        try {
            responseJson = new JSONObject(json);
            // -4112 is the fallback when the code field is absent, and it is accepted just like 0.
            // A code of 5 throws ApiException(5, message).
            errorCode = responseJson.optInt(ObfuscatedStrings.get(""), -4112);
            errorMessage = responseJson.optString(ObfuscatedStrings.get(""));
            if (errorCode != 0 && errorCode != -4112) {
                throw new ApiException(errorCode, errorMessage);
            }
        } catch (JSONException e) {
            // Malformed JSON maps to the same -4115 code, but with an empty message.
            throw new ApiException(-4115, "");
        }

        return load(json);
    }
}
