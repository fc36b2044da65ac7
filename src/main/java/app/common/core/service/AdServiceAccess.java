package app.common.core.service;

/** Returns the registered {@link AdService}. */
public final class AdServiceAccess {
    public static final AdService getService() {
        return AdService.holder.get();
    }
}
