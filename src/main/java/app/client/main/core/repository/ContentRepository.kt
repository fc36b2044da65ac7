package app.client.main.core.repository

import app.assistant.core.feature.request.ReportManager
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.resume

/** Generated pages (PageSelectActivity): each page is an answer of the chat answer service, asked through the chat tab's client. */
class ContentRepository private constructor() {

    /** One page on [topic] in the style [pageId]; null when the service fails. */
    suspend fun fetchConfig(topic: String, time: Long, pageId: Int): String? = suspendCancellableCoroutine { cont ->
        val page = JSONObject().put("topic", topic).put("style", pageId)
        ReportManager.getInstance().requestChat(JSONArray().put(page), topic, pageId.toString(), time.toString(),
            object : ReportManager.ResultCallback<String> {
                override fun onSuccess(result: String) = cont.resume(result)

                override fun onError(status: String, msg: String) = cont.resume(null)
            })
    }

    companion object {
        private val instance = ContentRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
