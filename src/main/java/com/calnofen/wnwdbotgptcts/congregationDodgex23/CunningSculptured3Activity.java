/*
 * Activity whose only behaviour is to call the base onCreate and then set one fixed layout as
 * content.
 */
package com.calnofen.wnwdbotgptcts.congregationDodgex23;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class CunningSculptured3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i1);

    }
}
