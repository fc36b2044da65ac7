package app.common.core.service;

/** Returns the registered {@link DataRepository}. */
public final class RepositoryAccess {
    public static final DataRepository getService() {
        return DataRepository.holder.get();
    }
}
