/*
 * Routes debug, warning, error and stack-trace logging to whichever Logger sits in the static
 * logger field, passing tag, message and arguments through unchanged; while the field is null
 * every call does nothing. Formatting and output are left wholly to the Logger implementation.
 */
package lib.ui.common;

/**
 * Log的扩展类，支持自定义Logger功能
 */
public class DelegatingLog
{
    /**
     * Null until assigned; one assignment redirects logging for all callers of the class.
     */
    public static Logger logger;

    public static void debug(String tag, String msg, Object... args)
    {
        // Each method reads the field once into a local, so a reset to null between the check and
        // the call cannot throw NullPointerException.
        Logger current = logger;
        if(current != null)
        {
            current.d(tag, msg, args);
        }
    }

    public static void errorWithStack(String tag, Throwable throwable, String msg, Object... args)
    {
        Logger current = logger;
        if(current != null)
        {
            current.printErrStackTrace(tag, throwable, msg, args);
        }
    }

    public static void warn(String tag, String msg, Object... args)
    {
        Logger current = logger;
        if(current != null)
        {
            current.w(tag, msg, args);
        }
    }

    public static void error(String tag, String msg, Object... args)
    {
        Logger current = logger;
        if(current != null)
        {
            current.e(tag, msg, args);
        }
    }

    public interface Logger
    {
        void d(String tag, String msg, Object... args);

        void e(String tag, String msg, Object... args);

        void w(String tag, String msg, Object... args);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... args);
    }
}
