package chatgpt;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import platform.base.app.config.ObfuscatedStrings;

import service.support.permission.PermissionPrefs;

public class PermissionRequestActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);

        if (ContextCompat.checkSelfPermission(this, ObfuscatedStrings.decode("")) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{ObfuscatedStrings.decode("")}, 1200);
            PermissionPrefs.saveRequestTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1200) {
            int permLength = permissions.length;
            for (int i = 0; i < permLength; i++) {
                if (permissions[i].equals(ObfuscatedStrings.decode(""))) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionPrefs.onPermissionGranted(this);
                    }
                }
            }
        }
        System.currentTimeMillis();
        PermissionPrefs.clearRequestTime();
        finish();
    }
}
