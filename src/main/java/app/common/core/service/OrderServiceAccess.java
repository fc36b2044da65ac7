package app.common.core.service;

/** Returns the registered {@link OrderService}. */
public final class OrderServiceAccess {
    public static final OrderService getService() {
        return OrderService.holder.get();
    }
}
