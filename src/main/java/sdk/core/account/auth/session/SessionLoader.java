package sdk.core.account.auth.session;

import android.content.Context;

import org.json.JSONObject;

import sdk.core.account.auth.model.AuthConfig;
import sdk.core.account.auth.session.remote.SessionParams;
import sdk.core.network.task.ApiException;

/** Loads the session's signing config from a service's answer; subclasses check the answer first. */
public class SessionLoader extends SessionParams {
    public final int version;
    public JSONObject responseJson;
    public int errorCode;
    public String errorMessage;

    public SessionLoader(Context context, int version) {
        super(context);
        this.version = version;
    }

    public AuthConfig checkResponse(boolean cached, String json) throws ApiException {
        return load(json);
    }
}
