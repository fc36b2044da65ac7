// Stand-in for the vendor login SDK (not served): the result of a login step (the passport SDK's AuthResult):
// the account's token once signed in, and the service's message.
package sdk.login.core.api.model;

import android.app.Activity;
import android.widget.Toast;

public class LoginResult {
    public final String token;
    public final String message;

    public LoginResult(String token, String message) {
        this.token = token == null ? "" : token;
        this.message = message;
    }

    /** Goes on with the step on the activity: shows the service's message when asked to. */
    public void proceed(Activity activity, boolean showMessage) {
        if (showMessage && message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
