/*
 * Creation hands the saved state to the base class, then inflates one fixed layout resource as the
 * view.
 */
package com.calnofen.wnwdbotgptcts.constituencyAgonyo14;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class EvadeEvacuatec2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i7);

    }
}
