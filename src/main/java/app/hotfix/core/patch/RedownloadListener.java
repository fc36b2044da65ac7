/*
 * Listens for AppContext events and, when the message equals a decoded event name, posts
 * MSG_REDOWNLOAD to the PatchManager singleton's handler, which runs downloadPatch.
 */
package app.hotfix.core.patch;

import platform.base.app.config.ObfuscatedStrings;
import platform.context.core.AppContext;

/**
 * 热补丁消息
 */
public final class RedownloadListener implements AppContext.Listener {

    @Override
    public final void onEvent(String message) {
        if (ObfuscatedStrings.decode("").equals(message)) {
            PatchManager.getInstance().handler.sendEmptyMessage(PatchManager.HandlerMsg.MSG_REDOWNLOAD);
        }
    }

}
