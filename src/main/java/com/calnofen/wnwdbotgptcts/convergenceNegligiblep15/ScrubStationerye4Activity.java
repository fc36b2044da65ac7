/*
 * On creation, calls the base handler before inflating one fixed layout resource as this
 * activity's entire content.
 */
package com.calnofen.wnwdbotgptcts.convergenceNegligiblep15;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class ScrubStationerye4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.il);

    }
}
