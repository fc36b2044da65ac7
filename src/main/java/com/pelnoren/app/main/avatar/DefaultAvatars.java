package com.pelnoren.app.main.avatar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.core.common.entry.DrawableRes;

/** The avatar a chat shows where it has no picture of its own: the app's placeholder, whatever the chat. */
public final class DefaultAvatars {
    public static Drawable get(Context context, String chatId) {
        return ContextCompat.getDrawable(context, DrawableRes.placeholderAvatar);
    }
}
