/*
 * On creation, lets the superclass run its setup, then installs one fixed layout resource as the
 * screen.
 */
package com.calnofen.wnwdbotgptcts.denoteSocketc2;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class PerplexAspirationa0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip);

    }
}
