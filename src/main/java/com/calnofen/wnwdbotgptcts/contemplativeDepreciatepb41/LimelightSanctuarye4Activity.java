/*
 * Activity that, when created, calls the superclass first and then sets one fixed layout as its
 * view.
 */
package com.calnofen.wnwdbotgptcts.contemplativeDepreciatepb41;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class LimelightSanctuarye4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ic);
    }
}
