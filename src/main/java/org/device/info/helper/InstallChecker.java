package org.device.info.helper;

import android.content.Context;

import platform.context.core.AppContext;

/** Whether the app came from outside a store (no installer is recorded). */
public final class InstallChecker {
    public static boolean isFromUnknownSource() {
        Context context = AppContext.getContext();
        return context == null || InstallerInfo.getInstaller(context).isEmpty();
    }
}
