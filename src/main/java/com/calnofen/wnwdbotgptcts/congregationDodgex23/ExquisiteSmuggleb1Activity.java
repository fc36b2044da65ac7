/*
 * Shows a single layout: onCreate defers to the base class first, then inflates that layout as the
 * screen.
 */
package com.calnofen.wnwdbotgptcts.congregationDodgex23;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class ExquisiteSmuggleb1Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i2);

    }
}
