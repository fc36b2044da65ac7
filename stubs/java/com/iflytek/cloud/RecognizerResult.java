// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only the members the app
// calls, doing plain work so the code runs (no speech engine).
package com.iflytek.cloud;

/** A recognition result: JSON in the SDK's form, {"ws":[{"cw":[{"w":"text"}]}]}. */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
