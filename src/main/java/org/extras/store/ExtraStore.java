package org.extras.store;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import platform.context.core.AppContext;

/** Extra text values that go with every report payload (the "extras" preferences). */
public final class ExtraStore {
    public static Map<String, ?> getAll() {
        Context context = AppContext.getContext();
        return context == null ? Collections.emptyMap() : context.getSharedPreferences("extras", Context.MODE_PRIVATE).getAll();
    }
}
