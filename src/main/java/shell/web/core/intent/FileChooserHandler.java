/*
 * Serves a WebView file-chooser request. onShowFileChooser stores the page's callback, builds
 * candidate intents from the first accepted type and starts one activity with request code 4375.
 * onActivityResult turns the matching result into a Uri array for that callback. Some candidates
 * write into a new file in app storage, exposed through FileProvider, and that file's Uri is kept
 * in pendingUri as the fallback result. callback and pendingUri belong to the single open request;
 * deliver clears both and answers the callback at most once. The host activity must forward its
 * results to onActivityResult.
 */
package shell.web.core.intent;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import java.io.File;
import java.io.IOException;

import platform.base.app.config.ObfuscatedStrings;

import browser.web.core.StringIds;
import shell.web.core.toast.ToastHelper;
import androidx.core.content.FileProvider;

/**
 * 文件选择器
 */
public class FileChooserHandler {
    /**
     * Only gates the error log in onShowFileChooser.
     */
    public static boolean debug = false;

    public Activity activity;
    /**
     * Output Uri set by createOutputIntent. It becomes the result when an OK result carries no Uri
     * of its own, and deliver clears it.
     */
    public Uri pendingUri;
    /** The caller's callback of the chooser now open; it gets the chosen files (null when none). */
    public ValueCallback<Uri[]> callback;

    public FileChooserHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Joins a fixed prefix, the package name and a fixed suffix. The same string is the
     * FileProvider authority in createTempFileUri and the clip label in createOutputIntent.
     */
    public static String getAuthority(Context context) {
        final StringBuilder sb = new StringBuilder();
        sb.append(ObfuscatedStrings.decode(""));
        sb.append(context.getPackageName());
        sb.append(ObfuscatedStrings.decode(""));
        return sb.toString();
    }

    /**
     * 创建带输出Uri的意图对象。
     *
     * @param uri 输出文件的Uri
     */
    @SuppressLint("NewApi")
    public final Intent createOutputIntent(Uri uri) {
        if (uri == null) throw new IllegalArgumentException();
        // Stored before the intent is built, so onActivityResult can fall back to it.
        pendingUri = uri;
        final Intent intent = new Intent(ObfuscatedStrings.decode(""));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(ObfuscatedStrings.decode(""), pendingUri);
        // The read and write grant flags also cover the Uris in an intent's ClipData, so the
        // receiving app may write to pendingUri.
        intent.setClipData(ClipData.newUri(activity.getContentResolver(), getAuthority(activity), pendingUri));
        return intent;
    }

    /**
     * 按接受类型创建文件选择器所用的意图对象（从android 5.0开始）
     */
    @TargetApi(21)
    public final Intent[] createIntents(WebChromeClient.FileChooserParams params) {
        String accept = ObfuscatedStrings.decode("");
        final String[] acceptTypes = params.getAcceptTypes();
        // Only the first accept type decides; when none is given, the default string set above is
        // used.
        if (acceptTypes != null && acceptTypes.length > 0) accept = acceptTypes[0];
        final Intent[] intents;
        if (accept.equals(ObfuscatedStrings.decode(""))) {
            final Uri outputUri = createTempFileUri(ObfuscatedStrings.decode(""));
            final Intent outputIntent = createOutputIntent(outputUri);
            intents = new Intent[]{outputIntent};
        } else if (accept.equals(ObfuscatedStrings.decode(""))) {
            final Intent secondaryIntent = createSecondaryIntent();
            intents = new Intent[]{secondaryIntent};
        } else if (accept.equals(ObfuscatedStrings.decode(""))) {
            final Intent tertiaryIntent = createTertiaryIntent();
            intents = new Intent[]{tertiaryIntent};
        } else {
            // Any other type offers all three candidates. Each output intent built here also
            // creates a new empty temp file on disk.
            final Uri outputUri = createTempFileUri(ObfuscatedStrings.decode(""));
            final Intent outputIntent = createOutputIntent(outputUri);
            final Intent secondaryIntent = createSecondaryIntent();
            final Intent tertiaryIntent = createTertiaryIntent();
            intents = new Intent[]{outputIntent, secondaryIntent, tertiaryIntent};
        }
        return intents;
    }

    public final Intent createSecondaryIntent() {
        return new Intent(ObfuscatedStrings.decode(""));
    }

    public final Intent createTertiaryIntent() {
        return new Intent(ObfuscatedStrings.decode(""));
    }

    /**
     * 打开合适的选择器接收和处理传递的意图
     */
    public final void launchIntent(Intent intent) {
        try {
            // 4375 must match the request code checked in onActivityResult.
            activity.startActivityForResult(intent, 4375);
        } catch (ActivityNotFoundException e) {
            ToastHelper.show(activity, activity.getText(StringIds.retryLabel));
            // Answers the page with null, so its pending request gets a reply.
            deliver(null);
        }
    }

    @TargetApi(21)
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        // Replaces any earlier callback, so only the latest one gets a result.
        callback = filePathCallback;
        try {
            final Intent[] intents = createIntents(params);
            assert intents != null && intents.length > 0;
            final Intent intentToLaunch;
            // A capture request that maps to a single intent is launched directly. Otherwise a
            // wrapping intent carries the candidate array and FileChooserParams.createIntent() as
            // extras.
            if (params.isCaptureEnabled() && intents.length == 1) {
                intentToLaunch = intents[0];
            } else {
                intentToLaunch = new Intent(ObfuscatedStrings.decode(""));
                intentToLaunch.putExtra(ObfuscatedStrings.decode(""), intents);
                intentToLaunch.putExtra(ObfuscatedStrings.decode(""), params.createIntent());
            }
            launchIntent(intentToLaunch);
        } catch (Exception e) {
            if (debug) Log.e(ObfuscatedStrings.decode(""), "", e);
        }
    }

    /**
     * The chooser's result from the activity's onActivityResult: the picked file(s), else the camera's file at
     * pendingUri, go to the callback; a cancel gives it null. Returns whether the result was the chooser's.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 4375) return false;
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {
            ClipData clip = data == null ? null : data.getClipData();
            // Results are taken in priority order: the single data Uri, then every ClipData item
            // (three clip items give a three-element array), then pendingUri.
            if (data != null && data.getData() != null) {
                result = new Uri[]{data.getData()};
            } else if (clip != null && clip.getItemCount() > 0) {
                result = new Uri[clip.getItemCount()];
                for (int i = 0; i < result.length; i++) result[i] = clip.getItemAt(i).getUri();
            } else if (pendingUri != null) {
                result = new Uri[]{pendingUri};
            }
        }
        deliver(result);
        return true;
    }

    private void deliver(Uri[] result) {
        // Both fields are cleared before the call, so a callback that opens a new chooser keeps
        // its new state and no callback is answered twice.
        final ValueCallback<Uri[]> waiting = callback;
        callback = null;
        pendingUri = null;
        if (waiting != null) waiting.onReceiveValue(result);
    }

    public void detach() {
        // After this, createTempFileUri returns null.
        activity = null;
    }

    public final Uri createTempFileUri(String extension) {
        if (activity != null) {
            try {
                final File directory = new File(activity.getFilesDir(), ObfuscatedStrings.decode(""));
                // The directory is created on first use, and a failure to create it throws.
                if (!directory.exists() && !directory.mkdir()) throw new RuntimeException(ObfuscatedStrings.decode(""));
                // The prefix is the current time in milliseconds, well over the three characters
                // File.createTempFile requires. The extension becomes the file suffix.
                final File tempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), extension, directory);
                return FileProvider.getUriForFile(activity, getAuthority(activity), tempFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
