/*
 * On creation, calls the superclass handler before anything else, then sets one fixed layout
 * resource as content.
 */
package com.calnofen.wnwdbotgptcts.congregationDodgex23;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class PoiseCricketa0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i4);

    }
}
