// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only the members the app
// calls, doing plain work so the code runs (no speech engine).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "Listens" by handing back the text it was given ({@link #heard}, empty by default) as one result in the
 * SDK's JSON form, on the next main-loop turn.
 */
public class SpeechRecognizer {
    /** What the stand-in microphone hears. */
    public static String heard = "";
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable session;

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(0);
        }
        return new SpeechRecognizer();
    }

    public int startListening(RecognizerListener listener) {
        cancel();
        String text = heard;
        session = () -> {
            session = null;
            listener.onBeginOfSpeech();
            try {
                JSONObject word = new JSONObject().put("w", text);
                JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
                String json = new JSONObject().put("sn", 1).put("ls", true)
                        .put("ws", new JSONArray().put(segment)).toString();
                listener.onResult(new RecognizerResult(json), true);
            } catch (Exception e) {
                listener.onError(new SpeechError(e.toString()));
            }
            listener.onEndOfSpeech();
        };
        main.post(session);
        return 0;
    }

    public void cancel() {
        if (session != null) {
            main.removeCallbacks(session);
            session = null;
        }
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
