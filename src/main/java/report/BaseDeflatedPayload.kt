/*
 * Base for deflated payloads whose body is a FlatBuffer describing the device and the app. The
 * instance members give the transport its buffering flags, a fixed two-byte header, a type and
 * seed byte, and a name resolved from the PayloadSource path. The instance and companion helpers
 * each write one device or app value into a caller's FlatBufferBuilder and return its offset, or
 * an array of offsets, for a table built afterwards. appendStats adds timing data to a JSON object
 * instead of the buffer.
 */
package report

import android.content.Context
import app.transport.core.DeflatedPayload
import java.io.DataOutputStream
import com.google.flatbuffers.FlatBufferBuilder
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.device.info.AppContext
import org.device.info.helper.IdProvider
import org.device.info.helper.InstallChecker
import org.device.info.helper.InstallerInfo
import org.device.info.helper.TimeConverter
import org.device.info.helper.TimingStats
import org.extras.store.ExtraStore
import org.transport.util.PathResolver
import org.transport.util.StringListWriter
import org.content.api.source.PayloadSource

/**
 * Base payload that writes device and app details into a FlatBuffer.
 */
abstract class BaseDeflatedPayload : DeflatedPayload {

    val source: PayloadSource

    constructor(context: Context, name: String, source: PayloadSource) : super(context, name) {
        this.source = source
    }

    override fun needsBuffering(): Boolean = true

    override fun hasExtras(): Boolean = true

    /**
     * Resolved through PathResolver on every read. Throws if the source has no path.
     */
    override val name: String
        get() {
            val sourceName = source.path!!
            return PathResolver.resolve(context, sourceName)
        }

    /**
     * DataOutputStream writes the short big-endian as two bytes. A null stream throws.
     */
    override fun writeHeader(out: DataOutputStream?) {
        out!!.writeShort(0x2018)
    }

    override val type: Byte
        get() = 6

    override val seed: Byte
        get() = 0x65

    fun writeSettingValue(builder: FlatBufferBuilder): Int {
        val value = SettingsReader.read(context, "", null)
        return builder.createString(value)
    }

    fun writeOaid(builder: FlatBufferBuilder): Int {
        return builder.createString(IdProvider.getOaid(context))
    }

    fun writePackageName(builder: FlatBufferBuilder): Int {
        return builder.createString(context.packageName)
    }

    fun writeInstallerPackage(builder: FlatBufferBuilder): Int {
        // Installs from an unknown source write an empty string and skip the InstallerInfo lookup.
        val installer = if (InstallChecker.isFromUnknownSource()) {
            ""
        } else {
            InstallerInfo.getInstaller(context)
        }
        return builder.createString(installer)
    }

    fun writeAdvertisingId(builder: FlatBufferBuilder): Int {
        return builder.createString(IdProvider.getAdvertisingId(context))
    }

    /**
     * These helpers only create strings and vectors. By FlatBuffers rules, they must be called
     * before startTable for the table that references the returned offsets.
     */
    companion object {

        @JvmStatic
        fun writeDeviceId(builder: FlatBufferBuilder): Int {
            return builder.createString(AppContext.getDeviceId())
        }

        @JvmStatic
        fun writeListOffsets(builder: FlatBufferBuilder): IntArray? {
            // Returns null, writing nothing, when no ABI list is available.
            val abis = AppContext.getAbiList() ?: return null
            return StringListWriter.write(builder, abis)
        }

        @JvmStatic
        fun writeAppId(builder: FlatBufferBuilder): Int {
            return builder.createString(AppContext.getAppId())
        }

        @JvmStatic
        fun writeChannel(builder: FlatBufferBuilder): Int {
            return builder.createString(AppContext.getChannel())
        }

        @JvmStatic
        fun writeMapOffsets(builder: FlatBufferBuilder): IntArray? {
            val data = ExtraStore.getAll()
            // A null or empty store returns null. Otherwise the result holds one entry offset per
            // key, in map iteration order. For example, two entries create four strings and two
            // entries.
            val count = data?.size ?: 0
            if (count <= 0) {
                return null
            }
            val offsets = IntArray(count)
            var index = 0
            for (key in data!!.keys) {
                // A value that is not a CharSequence throws ClassCastException here, after earlier
                // entries are already in the builder.
                val value = data[key] as CharSequence
                val keyOffset = builder.createString(key)
                val valueOffset = builder.createString(value)
                offsets[index++] = EntryWriter.writeEntry(builder, keyOffset, valueOffset)
            }
            return offsets
        }

        @JvmStatic
        fun writeAppName(builder: FlatBufferBuilder): Int {
            return builder.createString(AppContext.getAppName())
        }

        @JvmStatic
        fun writeDeviceModel(builder: FlatBufferBuilder): Int {
            return builder.createString(AppContext.getModel())
        }

        @JvmStatic
        fun writeLocale(builder: FlatBufferBuilder): Int {
            return builder.createString(Locale.getDefault().toString())
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun appendStats(target: JSONObject): Boolean {
            val now = System.currentTimeMillis()
            // This skips runs within five seconds of the last update. For example, with now at
            // 12000 and a last update at 8000, the gap is 4000, which is 5000 or less, so it
            // returns false and leaves target untouched.
            if (now - AppContext.getLastUpdateTime() <= 5000) {
                return false
            }
            // Missing stats for the session also return false before target is changed.
            val stats = TimingStats.of(AppContext.getSessionId()) ?: return false
            target.put("", "")
            // Malformed JSON in the stats throws JSONException, possibly after earlier puts have
            // already changed target.
            target.put("", JSONObject(stats.firstJson))
            target.put("", JSONObject(stats.secondJson))
            // target is filled even when this returns false, that is, when elapsed is zero or
            // negative.
            return stats.elapsed > 0
        }

        @JvmStatic
        fun getTimeout(): Short {
            // toShort keeps only the low 16 bits, so converted values above 32767 wrap around.
            return TimeConverter.convert(TimeUnit.MINUTES).toShort()
        }
    }
}
