/*
 * Activity with no fields or handlers beyond onCreate, which calls super, then sets one layout as
 * content.
 */
package com.calnofen.wnwdbotgptcts.constituencyAgonyo14;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class NumericalCeramicf5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i9);

    }
}
