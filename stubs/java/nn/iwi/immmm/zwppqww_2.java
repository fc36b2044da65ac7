// Stand-in for the XXPermissions library (JitPack only, not served), under the name the code imports it by:
// with(activity) = wwpnqq, permission(list) = mmdqzwwqm, request(callback) = zzqw. It shows no system prompt and
// grants nothing: it reports the permissions the app already holds as granted and the others as denied.
package nn.iwi.immmm;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class zwppqww_2 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private zwppqww_2(Activity activity) {
        this.activity = activity;
    }

    public static zwppqww_2 wwpnqq(Activity activity) {
        return new zwppqww_2(activity);
    }

    public zwppqww_2 mmdqzwwqm(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void zzqw(zzqw_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean held = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            (held ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.zpim(granted, true);
        } else {
            callback.immmm(denied, false);
        }
    }
}
