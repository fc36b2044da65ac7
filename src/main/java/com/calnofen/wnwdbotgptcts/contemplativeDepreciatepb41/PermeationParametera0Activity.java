/*
 * On creation, lets the base class apply any saved state, then inflates one fixed layout as its
 * view.
 */
package com.calnofen.wnwdbotgptcts.contemplativeDepreciatepb41;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class PermeationParametera0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ie);
    }
}
