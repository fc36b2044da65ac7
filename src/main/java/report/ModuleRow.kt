package report

/** A stored module row: its name, type, level, creation time and its values. */
class ModuleRow(val name: String, val type: Int, val level: Int, val createdAt: Long, private val items: IntArray) {
    val count: Int
        get() = items.size

    fun getValue(index: Int): Int = items[index]
}
