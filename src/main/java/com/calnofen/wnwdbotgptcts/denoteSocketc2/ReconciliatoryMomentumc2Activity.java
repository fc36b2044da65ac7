/*
 * Activity whose only work on creation is the superclass call followed by setting one fixed
 * layout.
 */
package com.calnofen.wnwdbotgptcts.denoteSocketc2;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class ReconciliatoryMomentumc2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir);

    }
}
