/*
 * Shows one fixed layout: creation calls the base Activity handler, then installs that layout as
 * content.
 */
package com.calnofen.wnwdbotgptcts.contemplativeDepreciatepb41;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class MobilizeIndignationf5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id);
    }
}
