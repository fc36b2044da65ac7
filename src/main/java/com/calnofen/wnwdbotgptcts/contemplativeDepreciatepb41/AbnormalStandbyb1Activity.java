/*
 * Holds no state; onCreate runs the base lifecycle step, then inflates one fixed layout as the
 * screen.
 */
package com.calnofen.wnwdbotgptcts.contemplativeDepreciatepb41;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class AbnormalStandbyb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ib);
    }
}
