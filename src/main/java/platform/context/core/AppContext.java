package platform.context.core;

import android.app.Application;
import android.content.Context;

/** Holds the application context; the app sets it once as it starts. */
public final class AppContext {
    private static Application application;
    private static long startTimeMillis;

    /** Told of the app-wide events it was added for. */
    public interface Listener {
        void onEvent(String event);
    }

    private static final java.util.List<Object[]> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void addListener(Listener listener, String event) {
        listeners.add(new Object[]{listener, event});
    }

    /** Tells the listeners added for {@code event}. */
    public static void sendEvent(String event) {
        for (Object[] entry : listeners) {
            if (entry[1].equals(event)) {
                ((Listener) entry[0]).onEvent(event);
            }
        }
    }

    /** Whether this is the app's main process (the one named as the package). */
    public static boolean isMainProcess() {
        return application != null && application.getPackageName().equals(Application.getProcessName());
    }

    public static void init(Context context) {
        // An application that is still attaching has no application context yet: it is its own
        Application app = context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
        if (application != app) {
            application = app;
            startTimeMillis = System.currentTimeMillis();
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context get() {
        return application;
    }

    /** A string of the preferences file {@code file}. */
    public static String getString(String file, String key, String defaultValue) {
        return application.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static String getPackageName() {
        return application.getPackageName();
    }

    /** When {@link #init} ran, in {@link System#currentTimeMillis()} time. */
    public static long getStartTimeMillis() {
        return startTimeMillis;
    }

    /** The device's id for this app (Settings.Secure.ANDROID_ID). */
    public static String getClientId() {
        return android.provider.Settings.Secure.getString(application.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }
}
