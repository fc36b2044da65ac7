// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only the members the app
// calls, doing plain work so the code runs (no speech engine).
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
