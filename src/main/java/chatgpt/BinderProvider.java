package chatgpt;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import platform.base.app.config.ObfuscatedStrings;

import service.binder.core.BinderSupport;
import service.binder.core.BinderHolder;
import service.binder.core.ParcelableBinder;
import platform.context.core.AppContext;

public class BinderProvider extends ContentProvider {

    public static final String METHOD_NAME = ObfuscatedStrings.decode("");
    public static final String BINDER_KEY = ObfuscatedStrings.decode("");

    public static String authority(Context context) {
        return ObfuscatedStrings.decode("") + context.getPackageName();
    }

    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        if (METHOD_NAME.equals(method)) {
            Bundle bundle = new Bundle();
            BinderHolder.Stub binder = BinderHolder.create(getContext());
            if (BinderSupport.supportsBinder()) {
                bundle.putBinder(BINDER_KEY, binder);
            } else {
                bundle.putParcelable(BINDER_KEY, new ParcelableBinder(binder));
            }
            return bundle;
        }
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        AppContext.init(getContext());
        BinderSupport.enabled = true;
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }
}
