// Stand-in for the vendor passport SDK (not served): the account as the sign-in service confirmed it.
package vendor.passport.sdk.core.model;

public final class VerifyResult {
    public final ParsedResult account;

    public VerifyResult(ParsedResult account) {
        this.account = account;
    }
}
