/*
 * Activity with no state of its own; creation calls super, then inflates one fixed layout as view.
 */
package com.calnofen.wnwdbotgptcts.denoteSocketc2;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class CoincidePatronisee4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.io);

    }
}
