/*
 * Converts a JarnGameKeyConfig to and from a two-element kotlinx.serialization structure.
 * serialize writes systemId as element 0 and relativePath as element 1, each only when it is
 * non-empty or the encoder asks for defaults. deserialize reads both elements in order when the
 * decoder decodes sequentially; otherwise it loops over element indices and marks each one seen in
 * a bit mask. The shared descriptor fixes the names and indices that both paths depend on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import errors.ErrorReporter
import java.lang.invoke.VarHandle
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for JarnGameKeyConfig: two optional string elements, skipped when empty
// unless the format asks for defaults to be encoded.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object JarnGameKeyConfigSerializer: GeneratedSerializer<JarnGameKeyConfig?> {
    /**
     * The element count of 2 must match the two addElement calls below, because serialize and
     * deserialize use indices 0 and 1 directly.
     */
    private val generatedDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.JarnGameKeyConfig", this, 2)
    init {
        // Passing true marks the element optional, so a format may leave it out and deserialize
        // must handle a missing key.
        generatedDescriptor.addElement("systemId", true)
        generatedDescriptor.addElement("relativePath", true)
    }
    override fun serialize(encoder: Encoder, value: JarnGameKeyConfig?) {
        val item = value!!
        val childEncoder = encoder.beginStructure(generatedDescriptor)
        run {
            var field = item.relativePath
            // Despite the names, default holds systemId (element 0) and field holds relativePath
            // (element 1).
            val default = item.systemId
            generatedDescriptor.also { descriptor ->
                if(childEncoder.shouldEncodeElementDefault(descriptor, 0) || default!="") { childEncoder.encodeStringElement(descriptor, 0, default) }
                if(childEncoder.shouldEncodeElementDefault(descriptor, 1) || field!="") { childEncoder.encodeStringElement(descriptor, 1, field) }
            }
            childEncoder.endStructure(generatedDescriptor)
            return
        }
    }
    override fun deserialize(decoder: Decoder): JarnGameKeyConfig? {
        var field2: String
        var index: Int
        var field: String
        var flagBits: Int
        return generatedDescriptor.let {
            val childDecoder = decoder.beginStructure(it)
            field2 = ""
            field = ""
            if(childDecoder.decodeSequentially()) {
                field2 = childDecoder.decodeStringElement(it, 0)
                field = childDecoder.decodeStringElement(it, 1)
                // The value 3 sets both mask bits, so both values read in order are kept.
                index = 3
            } else {
                var keepReading = true
                flagBits = 0
                while (keepReading) {
                    val fieldIndex: Int = childDecoder.decodeElementIndex(it)
                    // -1 is the decoder's end-of-structure marker, and it stops the loop.
                    if(fieldIndex != -1) {
                        if(fieldIndex != 0) {
                            if(fieldIndex != 1) {
                                // An index other than 0 or 1 is reported, and the whole result is
                                // null instead of a partial object.
                                ErrorReporter.reportUnknownField(fieldIndex)
                                return null
                            }
                            field = childDecoder.decodeStringElement(it, 1)
                            flagBits = flagBits or 2
                        } else {
                            field2 = childDecoder.decodeStringElement(it, 0)
                            flagBits = flagBits or 1
                        }
                    } else {
                        keepReading = false
                    }
                }
                // Example: input holding only relativePath leaves flagBits at 2 (binary 10).
                // Below, systemId then becomes "" and relativePath keeps its decoded text.
                val centre = flagBits
                index = centre
            }
            childDecoder.endStructure(it)
            // Bit n of the mask marks element n as read; unread elements fall back to "".
            JarnGameKeyConfig(
                systemId = if((index and 1)==0) "" else field2,
                relativePath = if((index and 2)==0) "" else field
            ).apply {
                VarHandle.storeStoreFence()
            }
        }
    }
    /**
     * Gives one String serializer per element, in the same order as the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
    override val descriptor: SerialDescriptor
        get() = generatedDescriptor
}
