/*
 * Base for launching a page: subclasses hold launch Params and a LaunchHandler and receive results
 * through onActivityResult. Params groups context, message, category, action, MIME type, URI and
 * key, and its subclasses implement resolve to produce a String.
 */
package app.res;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import sdk.core.ui.launch.LaunchHandler;

/**
 * 页面启动类
 */
public abstract class ActivityLauncher {

    public Params params;

    public LaunchHandler handler;

    public abstract void onActivityResult(
            int requestCode, int resultCode, Intent data
    );

    // 页面启动参数
    public static abstract class Params {

        public Context context;

        public String message;

        public String category;

        public String action;

        public String mimeType;

        public Uri uri;

        public String key;

        public abstract String resolve();
    }
}
