/*
 * Shows one fixed layout, inflated as content right after the base class onCreate has been called.
 */
package com.calnofen.wnwdbotgptcts.denoteSocketc2;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class PropagateEvaporatef5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iq);

    }
}
