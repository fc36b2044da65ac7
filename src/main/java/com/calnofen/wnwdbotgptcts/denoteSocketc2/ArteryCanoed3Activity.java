/*
 * Calls the base onCreate with the saved bundle, then sets one fixed layout resource as content.
 */
package com.calnofen.wnwdbotgptcts.denoteSocketc2;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class ArteryCanoed3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in);

    }
}
