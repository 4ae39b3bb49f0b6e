package codec.ext

import androidx.lifecycle.w0_2
import app.backup.ChunkedBuffer
import app.errors.buildWriteFailure
import app.reporting.ErrorReporter
import app.types.ExtensionTypes
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.AbstractEncoder

/** Writes extension blocks for msgpack. */
class ExtensionWriter : AbstractEncoder() {

    /** Serializers module to use. */
    lateinit var serializersModule: w0_2

    /** The output buffer to write to. */
    lateinit var outputBuffer: ChunkedBuffer

    /** The current state. */
    var state: Int = State.WRITE_EXT_TYPE

    /** The extension type. */
    var extensionType: Byte? = null

    /** The extension size of a fixed-size type. */
    var size: Int? = null

    /** The byte following the type, written after the length of a block without a fixed size. */
    var trailingType: Byte? = null

    override fun b(): w0_2 {
        return serializersModule
    }

    object State {

        /**
         * If this writer needs to write the extension type
         */
        const val WRITE_EXT_TYPE = 0

        /**
         * If this writer needs to write the byte following the extension type, either right away
         * for a fixed-size extension block, or after the length of the block.
         */
        const val WRITE_LENGTH_FOLLOW_UP = 1
    }

    /**
     * Handles writing the extension type.
     */
    override fun l(b: Byte) {

        // The first call writes the type, the second handles the follow-up byte; state grows after
        // every call.
        when (state) {
            State.WRITE_EXT_TYPE -> {
                outputBuffer.addByte(b)
                extensionType = b
            }

            State.WRITE_LENGTH_FOLLOW_UP -> {

                // A fixed-size extension block has no length, so the byte is written right away.
                if (extensionType in ExtensionTypes.fixedSizes) {
                    outputBuffer.addByte(b)
                    size = ExtensionTypes.fixedSizes[extensionType]
                }

                // For types without a fixed size, size stays null and this byte waits in
                // trailingType until z has written the length.
                trailingType = b
            }
        }

        state++
    }

    /**
     * Writes the body of the extension block without encoding it.
     */
    override fun z(serializer: SerializationStrategy<Any?>, value: Any) {

        // A null size means the type has a length prefix; a set size means a fixed-size block
        // whose payload must match it exactly.
        when (size) {

            // Write payload size if its the first time this encoder is called.
            null -> {
                value as ByteArray
                size = value.size

                // -57, -56 and -55 are the extension types with a 1, 2 and 4 byte length.
                val maxSize: Number = when (extensionType) {
                    (-57).toByte() -> 255
                    (-56).toByte() -> 65535
                    (-55).toByte() -> 4294967295L
                    else -> throw buildWriteFailure(outputBuffer, "Unexpected extension type: $extensionType")
                }
                val maxLength = maxSize.toLong()
                // A 300-byte payload for the type with a 1-byte length exceeds 255 and fails
                // before anything else is written.
                if (size!! > maxLength) {
                    throw buildWriteFailure(outputBuffer, "Size ($size) too long for extension type ($maxLength)!")
                }

                // The length is written big-endian.
                val lengthBytes: ByteArray
                when (extensionType) {
                    (-57).toByte() -> {
                        // toByte keeps the low 8 bits; size 200 becomes -56, and the 0xff mask
                        // below restores 0xC8.
                        val lengthValue = size!!.toByte()
                        val numberType: KClass<*> = Byte::class
                        val byteCount = when (numberType) {
                            Byte::class -> 1
                            Short::class -> 2
                            Int::class -> 4
                            Long::class -> 8
                            else -> {
                                ErrorReporter.reportFailure("Can't split number of type ${Byte::class} to bytes!")
                                return
                            }
                        }
                        lengthBytes = ByteArray(byteCount)
                        for (index in 0 until byteCount) {
                            // The most significant byte goes to index 0; size 300 as a Short gives
                            // 0x01, 0x2C.
                            lengthBytes[byteCount - (index + 1)] = ((lengthValue.toLong() shr (index * 8)) and 0xffL).toByte()
                        }
                    }

                    (-56).toByte() -> {
                        val lengthValue = size!!.toShort()
                        val numberType: KClass<*> = Short::class
                        val byteCount = when (numberType) {
                            Byte::class -> 1
                            Short::class -> 2
                            Int::class -> 4
                            Long::class -> 8
                            else -> {
                                ErrorReporter.reportFailure("Can't split number of type ${Short::class} to bytes!")
                                return
                            }
                        }
                        lengthBytes = ByteArray(byteCount)
                        for (index in 0 until byteCount) {
                            lengthBytes[byteCount - (index + 1)] = ((lengthValue.toLong() shr (index * 8)) and 0xffL).toByte()
                        }
                    }

                    (-55).toByte() -> {
                        val lengthValue = size!!
                        val numberType: KClass<*> = Int::class
                        val byteCount = when (numberType) {
                            Byte::class -> 1
                            Short::class -> 2
                            Int::class -> 4
                            Long::class -> 8
                            else -> {
                                ErrorReporter.reportFailure("Can't split number of type ${Int::class} to bytes!")
                                return
                            }
                        }
                        lengthBytes = ByteArray(byteCount)
                        for (index in 0 until byteCount) {
                            // Size 70000 as an Int gives 0x00, 0x01, 0x11, 0x70.
                            lengthBytes[byteCount - (index + 1)] = ((lengthValue.toLong() shr (index * 8)) and 0xffL).toByte()
                        }
                    }

                    else -> throw buildWriteFailure(outputBuffer, "Unexpected extension type: $extensionType")
                }

                // Order matters: length bytes, then the follow-up byte, then the payload, matching
                // the order the reader expects.
                outputBuffer.addBytes(lengthBytes)
                // trailingType is set by the second call to l; without it this throws.
                outputBuffer.addByte(trailingType!!)
            }

            else -> {
                value as ByteArray
                val sizeCopy = value.size
                // A mismatched fixed-size payload fails before any payload bytes are written.
                if (sizeCopy != size) {
                    throw buildWriteFailure(outputBuffer, "Invalid size for fixed size extension type! Expected $size" + " but found $sizeCopy")
                }
            }
        }

        // The payload is copied as-is after the header in both branches.
        outputBuffer.addBytes(value)
    }
}
