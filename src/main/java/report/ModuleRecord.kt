/*
 * Holds one module row, with name, type, level, times and a comma-separated list of ids, built
 * from scratch, from a ModuleSource or from a ModuleRow. It converts to ContentValues with the
 * name run through encode. toIntArray parses the id list back into numbers.
 */
package report

import android.content.ContentValues

/**
 * Record stored through ContentValues; the name is XOR-masked and Base64-encoded.
 */
class ModuleRecord {

    val name: String
    var type: Int
    var level: Int
    var createdAt: Long
    var timestamp: Long
    var values: String

    constructor(name: String) {
        this.name = name
        this.type = 0
        this.level = 0
        this.createdAt = 0
        this.timestamp = 0
        this.values = ""
    }

    constructor(name: String, type: Int, values: String, timestamp: Long, level: Int) {
        this.name = name
        this.type = type
        this.values = values
        this.timestamp = timestamp
        this.level = level
        this.createdAt = 0
    }

    constructor(source: ModuleSource) {
        this.name = DEFAULT_NAME
        this.type = 0
        this.level = 0
        this.createdAt = 0
        this.timestamp = 0
        this.values = source.values
    }

    /**
     * Joins the row's values with commas. For example, values 3 and 7 give "3,7". A comma goes in
     * only once something has been appended, so an empty first value adds no leading comma.
     */
    constructor(row: ModuleRow) {
        this.name = row.name
        this.type = row.type
        this.level = row.level
        this.createdAt = row.createdAt
        this.timestamp = 0
        val builder = StringBuilder()
        val count = row.count
        for (i in 0 until count) {
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(row.getValue(i).toString())
        }
        this.values = builder.toString()
    }

    /**
     * createdAt is not among the written columns, and only the name is encoded.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put("", encode(name))
        values.put("", type)
        values.put("", this.values)
        values.put("", timestamp)
        values.put("", level)
        return values
    }

    override fun toString(): String {
        return super.toString()
    }

    /**
     * Trailing empty parts are dropped, so "3,7," gives [3, 7] and "," gives an empty array. An
     * empty inner part such as "3,,7", or non-numeric text, throws NumberFormatException.
     */
    fun toIntArray(): IntArray? {
        if (values.isEmpty()) {
            return null
        }
        val parts = values.split(",")
        var lastIndex = parts.indexOfLast { it.isNotEmpty() }
        val ids = if (lastIndex >= 0) {
            parts.subList(0, lastIndex + 1)
        } else {
            emptyList<String>()
        }
        return ids.map { it.toInt() }.toIntArray()
    }

    companion object {
        @JvmStatic
        val DEFAULT_NAME = "module_m_b_a"
        /**
         * XOR with a fixed byte undoes itself, so decode(encode(s)) returns s. Base64.DEFAULT adds
         * line breaks, and decode accepts them.
         */
        fun encode(input: String): String {
            val bytes = input.toByteArray(Charsets.UTF_8)
            xorBytes(bytes)
            return android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
        }

        fun decode(input: String): String {
            val bytes = android.util.Base64.decode(input, android.util.Base64.DEFAULT)
            xorBytes(bytes)
            return String(bytes, Charsets.UTF_8)
        }

        /**
         * Changes the given array in place and returns that same array.
         */
        fun xorBytes(target: ByteArray): ByteArray {
            for (i in target.indices) {
                target[i] = (target[i].toInt() xor 35).toByte()
            }
            return target
        }

    }
}
