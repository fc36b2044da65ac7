package sdk.core.install;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the distribution SDK's install step (not served): notes the package to be installed, installs nothing. */
public final class InstallUtil {
    public static final List<String> prepared = new ArrayList<>();

    public static void prepareInstall(Context context, String packageName) {
        prepared.add(packageName);
    }
}
