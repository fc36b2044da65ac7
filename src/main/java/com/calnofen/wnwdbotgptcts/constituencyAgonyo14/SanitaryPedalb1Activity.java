/*
 * On creation, performs the required superclass call and then inflates one fixed layout resource
 * as its view.
 */
package com.calnofen.wnwdbotgptcts.constituencyAgonyo14;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class SanitaryPedalb1Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_);

    }
}
