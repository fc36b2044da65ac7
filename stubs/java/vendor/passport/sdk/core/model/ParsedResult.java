// Stand-in for the vendor passport SDK (not served): a signed-in account as the sign-in service answered it.
package vendor.passport.sdk.core.model;

import org.json.JSONObject;

public final class ParsedResult {
    public String userId;
    public String nickname;
    public String avatar;
    public int accountType;
    public String token;
    public String phone;
    public String appKey;

    public static ParsedResult parse(JSONObject json) {
        ParsedResult result = new ParsedResult();
        result.userId = json.optString("userId", null);
        result.nickname = json.optString("nickname", null);
        result.avatar = json.optString("avatar", null);
        result.accountType = json.optInt("type");
        result.token = json.optString("token", null);
        result.phone = json.optString("phone", null);
        result.appKey = json.optString("appKey", null);
        return result;
    }

    /** An account the service can be asked about: it has an id and a token. */
    public boolean isValid() {
        return userId != null && !userId.isEmpty() && token != null && !token.isEmpty();
    }
}
