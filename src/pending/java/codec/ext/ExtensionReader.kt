package codec.ext

import androidx.lifecycle.w0_2
import app.errors.buildUnexpectedByteError
import app.input.ChipResult
import app.reporting.ErrorReporter
import app.types.ExtensionTypes
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.AbstractDecoder

/** Reads extension types for msgpack. */
class ExtensionReader : AbstractDecoder(), ByteSource {

    /**
     * reader supplies every byte this class consumes; readByte below reads from context instead.
     */
    lateinit var reader: ChipResult

    /** The decoder context this reader belongs to. */
    lateinit var context: DecoderDelegate

    /** How many bytes this field should read. */
    var length: Int? = null

    /**
     * Type of the extension block currently being read. Required to check if its supported, or needs a length prefix, or if its
     * fixed-size.
     */
    var extensionType: Byte? = null

    /** How far into the extension block this reader is; grows with every field read. */
    var state: Int = State.READ_TYPE

    lateinit var serializersModule: w0_2

    override fun b(): w0_2 {
        return serializersModule
    }

    override fun C(descriptor: SerialDescriptor): Int {
        // Zero until a length is known, whether from a fixed-size type or a read length prefix.
        return length ?: 0
    }

    object State {

        /** The first time this reader is called, it needs to return the type of the extension block. */
        const val READ_TYPE = 0

        /** Reads the byte following the type. For blocks without a fixed size, the length is read first. */
        const val READ_HEADER_FIELD = 1
    }

    /**
     * Returns the next byte from the decoder context.
     */
    override fun readByte(): Byte {
        return context.dataBuffer.peek()
    }

    /**
     * Returns the extension type first, then the byte following it.
     *
     * For blocks without a fixed size, the length is read and stored in [length] before that byte.
     */
    override fun D(): Byte {
        return when (state) {

            State.READ_TYPE -> {
                // The first byte must be one of ExtensionTypes.typeBytes, otherwise decoding fails
                // here.
                val type = reader.readByte()
                state++
                when (type in ExtensionTypes.typeBytes) {
                    true -> {
                        extensionType = type

                        // Fixed-size blocks have a known length.
                        if (extensionType in ExtensionTypes.fixedSizes) {
                            length = ExtensionTypes.fixedSizes[extensionType]
                        }

                        type
                    }

                    else -> throw buildUnexpectedByteError(reader, "Unexpected byte: $type. Expected extension type byte!")
                }
            }

            State.READ_HEADER_FIELD -> {
                when (length) {

                    null -> {
                        // Only types without a fixed size reach this branch; lengthSizes gives how
                        // many length bytes follow the type; state moves on to the payload field.
                        val numBytesOfLen = ExtensionTypes.lengthSizes[extensionType]!!
                        this.state++
                        val bytes = reader.readBytes(numBytesOfLen)

                        var longValue = 0x0000_0000_0000_0000L

                        // The length is stored big-endian.
                        for ((index, byte) in bytes.withIndex()) {
                            // Masking with 0xff stops bytes of 0x80 and above from sign-extending;
                            // bytes 0x01 0x2C become 0x012C = 300.
                            val shifted = ((byte.toLong() and 0xffL) shl (8 * (bytes.size - (1 + index))))
                            longValue = longValue or shifted
                        }

                        // length is an Int, so a 4-byte prefix such as 0xFFFFFFFF = 4294967295 is
                        // rejected here.
                        if (longValue < 0L || longValue > Int.MAX_VALUE.toLong()) {
                            throw buildUnexpectedByteError(reader, "Unexpected extension length: $longValue. Expected a value between 0 and ${Int.MAX_VALUE}!")
                        }

                        // targetType is fixed to Int, so only the Int branch is taken and the cast
                        // below holds.
                        val targetType: KClass<*> = Int::class
                        val number: Number = when (targetType) {
                            Byte::class -> longValue.toInt().toByte()
                            Short::class -> longValue.toInt().toShort()
                            Int::class -> longValue.toInt()
                            Long::class -> longValue
                            else -> {
                                ErrorReporter.reportUnsupportedType(Int::class, bytes.toList())
                                return 0
                            }
                        }
                        this.length = number as Int

                        // The byte after the length prefix is returned as the header field.
                        reader.readByte()
                    }

                    else -> {
                        val byte = reader.readByte()
                        state++
                        byte
                    }
                }
            }

            else -> throw AssertionError()
        }
    }

    override fun w(): Boolean {
        return false
    }

    override fun B(deserializer: DeserializationStrategy<Any?>): Any? {
        // length must already be set by D, through a fixed size or a read prefix; the payload is
        // exactly that many bytes.
        state++
        val bytes = reader.readBytes(length!!)
        return bytes
    }

    override fun j(descriptor: SerialDescriptor): Int {
        // state serves as the field index while it is at most 2; any higher value ends decoding.
        return when (state <= 2) {
            true -> state
            // No more fields to decode.
            else -> -1
        }
    }
}
