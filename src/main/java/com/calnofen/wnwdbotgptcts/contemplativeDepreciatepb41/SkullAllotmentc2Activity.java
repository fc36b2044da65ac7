/*
 * Activity that calls the base onCreate, then sets its content from a raw integer layout resource
 * ID.
 */
package com.calnofen.wnwdbotgptcts.contemplativeDepreciatepb41;

import android.app.Activity;
import android.os.Bundle;

public class SkullAllotmentc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493218);
    }
}
