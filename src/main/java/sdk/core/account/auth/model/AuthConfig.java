package sdk.core.account.auth.model;

/** What a request is signed with: the app's id and the signed-in user's id and token. */
public class AuthConfig {
    public String appId;
    public String userId;
    public String token;
}
