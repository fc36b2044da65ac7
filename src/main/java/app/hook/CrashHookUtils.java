package app.hook;

import app.config.CrashConfig;
import app.storage.CrashHandler;

/** Puts the crash handler in front of another uncaught-exception handler. */
public final class CrashHookUtils {
    /** A handler that lets the installed crash handler capture the exception, then hands it to {@code current}. */
    public static Thread.UncaughtExceptionHandler hookDefault(final Thread.UncaughtExceptionHandler current, CrashConfig config) {
        return (thread, throwable) -> {
            try {
                if (CrashHandler.instance != null) {
                    CrashHandler.instance.handleUncaught(thread, throwable);
                }
            } finally {
                current.uncaughtException(thread, throwable);
            }
        };
    }

    /** A handler that runs {@code callback} (if any) first, then the crash handler. */
    public static Thread.UncaughtExceptionHandler hookWith(final CrashHandler handler, final Thread.UncaughtExceptionHandler callback) {
        return (thread, throwable) -> {
            if (callback != null) {
                try {
                    callback.uncaughtException(thread, throwable);
                } catch (Throwable ignored) {
                }
            }
            handler.uncaughtException(thread, throwable);
        };
    }
}
