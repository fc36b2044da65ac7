/*
 * Forces StartupGate.Holder to be initialised once StartupGate's static field is first read,
 * through begin$, which always returns true.
 */
package app.common.core.service;

public interface StartupGate {
    public static boolean begin$ = StartupGate.begin$();

    public static boolean begin$() {
        // Reading the holder's instance initialises the holder class.
        StartupGate.Holder holder = StartupGate.Holder.INSTANCE;
        return true;
    }

    public final class Holder {

        public static final StartupGate.Holder INSTANCE = new StartupGate.Holder();
    }

}
