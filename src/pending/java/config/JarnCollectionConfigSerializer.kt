/*
 * Encodes and decodes JarnCollectionConfig through a hand-written GeneratedSerializer with four
 * fields at indices 0 to 3: name, position, members and imagePath. The descriptor built in init is
 * shared by every method, and d supplies the serializer for each index, taking the members
 * serializer from JarnCollectionConfig.childSerializers. Decoding records in a bitmask which
 * indices arrived and fills the missing ones with defaults. Encoding leaves out fields equal to
 * those same defaults unless output.G is true, so both directions must keep the same default
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

public object JarnCollectionConfigSerializer : GeneratedSerializer<Any?> {
    private val descriptor: SerialDescriptor

    /**
     * The array order must match the element indices: 0 a string, 1 an int, 2 the members
     * serializer, 3 a nullable string.
     */
    override fun d(): Array<KSerializer<*>> {
        val childSerializers = JarnCollectionConfig.childSerializers
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(stringSerializer, Int.serializer(),
            childSerializers[2].value as KSerializer<*>, stringSerializer.nullable)
    }

    override fun e(): SerialDescriptor = descriptor

    override fun c(decoder: hd.e_2): Any? {
        val serialDesc: SerialDescriptor = descriptor
        val input: hd.c_2 = decoder.d(serialDesc)
        val childSerializers = JarnCollectionConfig.childSerializers
        // Bit 1 marks name, 2 position, 4 members and 8 imagePath; 15 means all four were read.
        var readMask: Int
        var name: String?
        var position: Int
        var members: List<Any?>?
        var imagePath: String?
        if (input.w()) {
            name = input.r(serialDesc, 0)
            position = input.G(serialDesc, 1)
            members = input.y(serialDesc, 2, childSerializers[2].value as KSerializer<*>, null) as List<Any?>?
            imagePath = input.A(serialDesc, 3, String.serializer(), null) as String?
            readMask = 15
        } else {
            var reading = true
            readMask = 0
            position = 0
            members = null
            name = null
            imagePath = null
            while (reading) {
                when (val readIndex = input.j(serialDesc)) {
                    -1 -> reading = false
                    0 -> {
                        name = input.r(serialDesc, 0)
                        readMask = readMask or 1
                    }
                    1 -> {
                        position = input.G(serialDesc, 1)
                        readMask = readMask or 2
                    }
                    2 -> {
                        // Passing the earlier members value means a repeated index 2 is read with
                        // the previous result as its starting value.
                        members = input.y(serialDesc, 2, childSerializers[2].value as KSerializer<*>, members) as List<Any?>?
                        readMask = readMask or 4
                    }
                    3 -> {
                        imagePath = input.A(serialDesc, 3, String.serializer(), imagePath) as String?
                        readMask = readMask or 8
                    }
                    else -> {
                        throw UnknownFieldException(readIndex)
                        return null
                    }
                }
            }
        }
        input.a(serialDesc)
        // A field whose bit is unset gets its default. For example, if only index 1 arrives with
        // 7, readMask is 2 and the result has name "", position 7, an empty members list and a
        // null imagePath.
        val merged_result = JarnCollectionConfig()
        merged_result.name = if ((readMask and 1) == 0) "" else name as String
        merged_result.position = if ((readMask and 2) == 0) 0 else position
        merged_result.members = if ((readMask and 4) == 0) emptyList() else members as List<JarnIconConfig>
        merged_result.imagePath = if ((readMask and 8) == 0) null else imagePath
        return merged_result
    }

    public override fun a(encoder: hd.f_2, obj: Any?) {
        // obj must be a JarnCollectionConfig, otherwise the cast throws ClassCastException.
        val value = obj as JarnCollectionConfig
        val serialDesc: SerialDescriptor = descriptor
        val output: hd.d_2 = encoder.d(serialDesc)
        val childSerializers = JarnCollectionConfig.childSerializers
        if (output.G(serialDesc) || value.name != "") {
            output.A(serialDesc, 0, value.name)
        }
        if (output.G(serialDesc) || value.position != 0) {
            output.y(1, value.position, serialDesc)
        }
        // The comparison uses list equality, so any empty members list counts as the default and
        // is skipped.
        if (output.G(serialDesc) || value.members != emptyList<Any>()) {
            output.r(serialDesc, 2, childSerializers[2].value as KSerializer<Any?>, value.members)
        }
        if (output.G(serialDesc) || value.imagePath != null) {
            output.e(serialDesc, 3, String.serializer(), value.imagePath)
        }
        output.a(serialDesc)
    }

    init {
        // Element names are added in the same order as the indices 0 to 3 that c and a use.
        val result = PluginGeneratedSerialDescriptor("com.example.home.data.config.JarnCollectionConfig", this, 4)
        result.k("name", true)
        result.k("position", true)
        result.k("members", true)
        result.k("imagePath", true)
        descriptor = result
    }
}
