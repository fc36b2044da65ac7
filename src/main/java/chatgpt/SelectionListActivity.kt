package chatgpt

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.main.ui.adapter.StringListAdapter

/** The generated pages (PageSelectActivity opens it): the texts that its intent carries, one a row, one selectable. */
open class SelectionListActivity : AppCompatActivity() {
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = StringListAdapter()
        val extras = intent.extras
        for (key in extras?.keySet().orEmpty()) {
            when (val value = extras!!.get(key)) {
                is String -> adapter.items.add(value)
                is ArrayList<*> -> value.forEach { adapter.items.add(it.toString()) }
            }
        }
        list = RecyclerView(this)
        list.layoutManager = layoutManager()
        list.adapter = adapter
        setContentView(list)
    }

    open fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)
}
