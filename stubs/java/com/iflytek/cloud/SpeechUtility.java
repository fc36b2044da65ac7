// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only the members the app
// calls, doing plain work so the code runs (no speech engine).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    public final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
