// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only the members the app
// calls, doing plain work so the code runs (no speech engine).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** "Speaks" a text by calling its listener: begin and progress at once, completion on the next main-loop turn. */
public class SpeechSynthesizer {
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private Runnable completion;
    /** The text it was last given to speak. */
    public String text;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text;
        this.listener = listener;
        listener.onSpeakBegin();
        listener.onSpeakProgress(100, 0, text.length());
        completion = () -> {
            completion = null;
            listener.onCompleted(null);
        };
        main.post(completion);
        return 0;
    }

    public boolean isSpeaking() {
        return completion != null;
    }

    public void pauseSpeaking() {
        if (completion != null) {
            main.removeCallbacks(completion);
            completion = null;
            listener.onSpeakPaused();
        }
    }

    public void stopSpeaking() {
        if (completion != null) {
            main.removeCallbacks(completion);
            completion = null;
        }
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
