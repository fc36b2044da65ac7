/*
 * Activity whose creation forwards the saved bundle to the base class, then inflates one fixed
 * layout as content.
 */
package com.calnofen.wnwdbotgptcts.convergenceNegligiblep15;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class LyricalRecurrencea0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ij);

    }
}
