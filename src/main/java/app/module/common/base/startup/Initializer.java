package app.module.common.base.startup;

import android.app.Application;

/** A part that sets itself up as the app starts. */
public abstract class Initializer {
    public abstract void initialize(Application application);
}
