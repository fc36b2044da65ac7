package chatgpt;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/** The account page's settings button: the app's settings page of the system (the app has no settings screen of its own). */
public final class SettingsNavigator {
    public static final SettingsNavigator instance = new SettingsNavigator();

    public void open(Fragment fragment) {
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
    }
}
