package stream

import java.io.DataOutputStream
import java.io.OutputStream

/** Writes a payload's binary fields (big-endian) to a stream. */
class EventLogger(out: OutputStream) : DataOutputStream(out)
