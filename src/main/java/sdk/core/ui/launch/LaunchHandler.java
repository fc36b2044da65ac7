package sdk.core.ui.launch;

/** The handler an app.res.ActivityLauncher holds; no caller asks anything of it. */
public interface LaunchHandler {
}
