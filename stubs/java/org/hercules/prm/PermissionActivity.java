// Stand-in for the maker's permission screen (org.hercules, not served), written from its one caller (a subclass
// named in the manifest): it asks the system for the permissions named in its intent that the app does not hold yet,
// then finishes with RESULT_OK if all are held, RESULT_CANCELED if one is denied (or the request is interrupted).
package org.hercules.prm;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {
    /** The intent's String[] extra of the permissions to ask for. */
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] asked = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        List<String> missing = new ArrayList<>();
        if (asked != null) {
            for (String permission : asked) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            setResult(RESULT_OK);
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = grantResults.length > 0; // an interrupted request has no results
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        setResult(allGranted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
