package app.transport.core

import android.content.Context
import java.io.DataOutputStream

/**
 * A payload the report code writes for the server: its name, its type and seed bytes, whether it is buffered and
 * carries extras, and the header it writes first. Subclasses give their own.
 */
open class DeflatedPayload(val context: Context, name: String) {
    open val name: String = name

    open val type: Byte
        get() = 0

    open val seed: Byte
        get() = 0

    open fun needsBuffering(): Boolean = false

    open fun hasExtras(): Boolean = false

    open fun writeHeader(out: DataOutputStream?) {}
}
