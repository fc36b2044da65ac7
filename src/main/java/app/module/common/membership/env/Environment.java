package app.module.common.membership.env;

import app.common.core.service.AdService;

/** Who asks the order service: the signed-in user of the account service. */
public final class Environment {
    public static final Environment INSTANCE = new Environment();

    public final String getUserId() {
        return AdService.getInstance().getId();
    }

    public final String getToken() {
        return AdService.getInstance().getToken();
    }
}
