package report

import android.content.Context
import android.provider.Settings

/** A secure system setting's text, or the default (or "") when it is not set. */
object SettingsReader {
    fun read(context: Context, key: String, defaultValue: String?): String =
        Settings.Secure.getString(context.contentResolver, key) ?: defaultValue ?: ""
}
