/*
 * Displays a single fixed layout, set as content only after the superclass onCreate has run with
 * the bundle.
 */
package com.calnofen.wnwdbotgptcts.convergenceNegligiblep15;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class GropeQuiverd3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ii);

    }
}
