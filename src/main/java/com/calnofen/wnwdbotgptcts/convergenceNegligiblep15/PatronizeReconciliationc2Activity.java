/*
 * Stateless screen: onCreate performs the superclass call, then installs one fixed layout resource
 * as its view.
 */
package com.calnofen.wnwdbotgptcts.convergenceNegligiblep15;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class PatronizeReconciliationc2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ik);

    }
}
