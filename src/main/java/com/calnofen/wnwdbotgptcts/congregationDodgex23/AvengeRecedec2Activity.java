/*
 * On creation, runs the base Activity setup first, then inflates one fixed layout resource as its
 * whole view.
 */
package com.calnofen.wnwdbotgptcts.congregationDodgex23;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class AvengeRecedec2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i0);

    }
}
