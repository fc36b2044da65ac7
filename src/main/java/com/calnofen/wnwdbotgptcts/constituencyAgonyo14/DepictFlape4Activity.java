/*
 * Activity that calls the base onCreate and then sets one fixed layout as its entire content.
 */
package com.calnofen.wnwdbotgptcts.constituencyAgonyo14;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class DepictFlape4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i6);

    }
}
