/*
 * On creation, runs the base Activity setup and then sets one fixed layout resource as the whole
 * view.
 */
package com.calnofen.wnwdbotgptcts.convergenceNegligiblep15;

import android.app.Activity;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

public class CommendationTurtlef5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ih);

    }
}
