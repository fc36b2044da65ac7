/*
 * A scroll listener that passes the RecyclerView to ListHelper.handleScroll on each scroll-state
 * change, after the default handling.
 */
package app.client.core.feature.chat

import androidx.recyclerview.widget.RecyclerView

import com.common.view.util.ListHelper

class ScrollStateListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        ListHelper.handleScroll(recyclerView)
    }
}
