package report

import com.google.flatbuffers.FlatBufferBuilder

/** Writes one key/value entry (two string offsets) as a FlatBuffers table and gives its offset. */
object EntryWriter {
    fun writeEntry(builder: FlatBufferBuilder, keyOffset: Int, valueOffset: Int): Int {
        builder.startTable(2)
        builder.addOffset(0, keyOffset, 0)
        builder.addOffset(1, valueOffset, 0)
        return builder.endTable()
    }
}
