package chatgpt

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** PageSelectActivity's grid list: the texts that its intent carries, three a row (the page screen hands it none). */
class GridListActivity : SelectionListActivity() {
    override fun layoutManager(): RecyclerView.LayoutManager = GridLayoutManager(this, 3)
}
