package org.transport.util;

import android.content.Context;

import java.io.File;

/** A payload's file name as a path in the app's files directory. */
public final class PathResolver {
    public static String resolve(Context context, String name) {
        return new File(context.getFilesDir(), name).getPath();
    }
}
