/*
 * Activity holding no fields; creation calls the base lifecycle method, then installs one fixed
 * layout as its view.
 */
package com.calnofen.wnwdbotgptcts.congregationDodgex23;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class MindsetCylinderf5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i3);

    }
}
