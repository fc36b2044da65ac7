// Stand-in for the vendor passport SDK (not served): the fields of an account that requests are signed with.
package vendor.passport.sdk.core.sign;

import vendor.passport.sdk.core.model.ParsedResult;

public final class AccountFields {
    public static String getAppKey(ParsedResult account) {
        return account.appKey;
    }

    public static String getUserId(ParsedResult account) {
        return account.userId;
    }

    public static String getToken(ParsedResult account) {
        return account.token;
    }
}
