package app.module.common.membership.response;

/** The user's VIP state: state 1 = VIP until expireTime (milliseconds). */
public final class StateResponse {
    public int state;
    public long expireTime;

    public int getState() {
        return state;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
