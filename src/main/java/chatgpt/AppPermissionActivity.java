package chatgpt;

import org.hercules.prm.PermissionActivity;

public class AppPermissionActivity extends PermissionActivity {
}
