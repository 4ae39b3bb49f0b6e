package ping

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * What a device gives the peers it meets: the extra_profile bytes PingService starts with, written
 * to a peer's ping characteristic and notified back. No file names its two fields, which the
 * service's default leaves empty; they are kept as the name and message an encounter shows.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class PingProfile(val name: String? = null, val message: String? = null) {
    /** The Java form of the defaults: each set bit of [defaults] leaves its field at its default. */
    constructor(name: String?, message: String?, defaults: Int) :
        this(if (defaults and 1 != 0) null else name, if (defaults and 2 != 0) null else message)

    /** A binary form, as PingDecoder reads one: kotlinx's protocol buffers. */
    fun encode(): ByteArray = ProtoBuf.encodeToByteArray(serializer(), this)

    companion object {
        /** Null when the bytes are no profile. */
        fun parse(bytes: ByteArray): PingProfile? =
            runCatching { ProtoBuf.decodeFromByteArray(serializer(), bytes) }.getOrNull()
    }
}
