/*
 * Applies the result of a chat operation to the fragment in two separate steps. First, type picks
 * at most one action: 1 shows content as a toast, 2 shows a fixed toast message, and 3 and 4 add a
 * ChatRecord for the current session holding an image string resource or content. Then chatId is
 * compared with fixed strings, either to remove the adapter's last item or to preload an ad with
 * show and tag callbacks. The two steps do not depend on each other.
 */
package app.client.core.feature.chat

import app.client.core.feature.chat.ChatFragment.Companion.getAdapter
import app.client.core.feature.chat.ChatFragment.Companion.getSessionId

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils

import platform.base.app.config.ObfuscatedStrings
import app.common.core.service.AdService
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord
import app.core.common.entry.Constants

import platform.context.core.AppContext

class SaveHistoryCoroutine(
    private val type: Int,
    private val content: String?,
    private val fragment: ChatFragment,
    private val chatId: String?
) {
    suspend operator fun invoke() {
        // Each branch has a guard: 1 needs non-empty content and 2 needs an attached fragment. Any
        // other type, or a failed guard, goes straight to the chatId step.
        if (type == 1 && !TextUtils.isEmpty(content)) {
            ToastUtils.showShort(content)
        } else if (type == 2 && fragment.context != null) {
            ToastUtils.showShort(ObfuscatedStrings.decode(""))
        } else if (type == 3 && !TextUtils.isEmpty(getSessionId(fragment))) {
            // Records are added only while the fragment has a non-empty session id, and the id is
            // read again to build the record.
            fragment.addRecord(
                ChatRecord(
                    getSessionId(fragment),
                    AdService.getInstance().getId(), 0, System.currentTimeMillis(),
                    fragment.getString(Constants.IMAGE_KEY), 0
                )
            )
        } else if (type == 4 && !TextUtils.isEmpty(getSessionId(fragment))) {
            fragment.addRecord(
                ChatRecord(
                    getSessionId(fragment),
                    AdService.getInstance().getId(), 0, System.currentTimeMillis(),
                    content, 0
                )
            )
        }

        // A null chatId never equals a decoded string, so the removal and the preload are both
        // skipped.
        if (ObfuscatedStrings.decode("") == chatId) {
            // Drop the last record from the list
            if (getAdapter(fragment).data != null && getAdapter(fragment).data.size > 0) {
                val records = getAdapter(fragment).data
                // For example, with 5 items the one at index 4 is passed with its position 4 for
                // removal; an empty list removes nothing.
                val lastRecord = records[getAdapter(fragment).data.size - 1]
                getAdapter(fragment).removeMessage(
                    lastRecord,
                    getAdapter(fragment).data.size - 1
                )
            }
        } else if (ObfuscatedStrings.decode("") == chatId || ObfuscatedStrings.decode("") == chatId) {
            // The two callbacks are handed to AdService, which decides when either one runs.
            AdService.getInstance().preload(
                AppContext.get(),
                ShowAdAction(fragment),
                ShowMessageAction(fragment)
            )
        }
    }
}
