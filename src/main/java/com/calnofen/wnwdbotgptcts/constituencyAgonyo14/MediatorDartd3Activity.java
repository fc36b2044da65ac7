/*
 * Displays one fixed layout: the base onCreate runs first, and the layout then becomes the
 * activity's content.
 */
package com.calnofen.wnwdbotgptcts.constituencyAgonyo14;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class MediatorDartd3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i8);

    }
}
