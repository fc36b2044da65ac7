package org.content.api.source

/** Where a payload is kept: its file name. */
interface PayloadSource {
    val path: String?
}
