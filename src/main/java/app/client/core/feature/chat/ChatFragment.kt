package app.client.core.feature.chat

import lib.app.core.analytics.event.DurationEvent
import platform.base.app.config.ObfuscatedStrings
import app.core.common.entry.BaseFragment
import app.chat.core.ui.adapter.ChatAdapter
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord

/**
 * 问答Fragment
 */
class ChatFragment : BaseFragment() {

    private fun startSession(bean: ChatRecord) {
        if (bean.isSend == 0) {
            setLoading(true)
            adapter.clearLastFlag()
            if (!bean.isFailed) {
                DurationEvent().also {
                    it.key = ObfuscatedStrings.decode("")
                    it.value = getSessionId().toString()
                }.build().report()
            }
        }
        adapter.addData(bean)
        scrollToBottom()
    }
}
