/*
 * Reads and writes BrirevanConfig as a structure of seven elements, any of which may be missing
 * from the input. The descriptor fixes each element's name and index (0 to 6), and
 * childSerializers lists the serializer for each index in that same order. deserialize sets one
 * bit in an int mask for each element it reads and uses defaults for the rest. serialize leaves
 * out any element still equal to its default, unless the encoder asks for defaults. All four
 * members rely on the same index order, so adding or moving an element means changing each of them
 * and the mask bits together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object BrirevanConfigSerializer : GeneratedSerializer<BrirevanConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("jr.brian.home.data.config.BrirevanConfig") {
            element("version", Int.serializer().descriptor, isOptional = true)
            element("exportedAt", String.serializer().descriptor, isOptional = true)
            element("ui", UiConfig.serializer().descriptor, isOptional = true)
            element("app", AppConfigSerializer.descriptor, isOptional = true)
            element("page", PageConfigSerializer.descriptor, isOptional = true)
            element("feature", FeatureConfigSerializer.descriptor, isOptional = true)
            element("system", SystemConfigSerializer.descriptor, isOptional = true)
        }

    /**
     * Entry i must be the same serializer that deserialize and serialize use for element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        UiConfig.serializer(),
        AppConfigSerializer,
        PageConfigSerializer,
        FeatureConfigSerializer,
        SystemConfigSerializer
    )

    override fun deserialize(decoder: Decoder): BrirevanConfig {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var v0: Int? = null
        var v1: String? = null
        var v2: UiConfig? = null
        var v3: AppConfig? = null
        var v4: PageConfig? = null
        var v5: FeatureConfig? = null
        var v6: SystemConfig? = null
        // Bit i is set once element i has been read, so bit 0 stands for version and bit 6 for
        // system. A clear bit later selects the default.
        var mask = 0
        
        // In sequential mode the decoder supplies all seven elements in descriptor order, so all
        // seven bits are set together (127 is binary 1111111).
        if (dec.decodeSequentially()) {
            v0 = dec.decodeIntElement(desc, 0)
            v1 = dec.decodeStringElement(desc, 1)
            v2 = dec.decodeSerializableElement(desc, 2, UiConfig.serializer(), v2)
            v3 = dec.decodeSerializableElement(desc, 3, AppConfigSerializer, v3)
            v4 = dec.decodeSerializableElement(desc, 4, PageConfigSerializer, v4)
            v5 = dec.decodeSerializableElement(desc, 5, FeatureConfigSerializer, v5)
            v6 = dec.decodeSerializableElement(desc, 6, SystemConfigSerializer, v6)
            mask = 127
        } else while (true) {
            // Elements may arrive in any order or be absent. A repeated key is decoded again with
            // the earlier value passed in, and the last result is kept.
            when (val index = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    v0 = dec.decodeIntElement(desc, 0)
                    mask = mask or 1
                }
                1 -> {
                    v1 = dec.decodeStringElement(desc, 1)
                    mask = mask or 2
                }
                2 -> {
                    v2 = dec.decodeSerializableElement(desc, 2, UiConfig.serializer(), v2)
                    mask = mask or 4
                }
                3 -> {
                    v3 = dec.decodeSerializableElement(desc, 3, AppConfigSerializer, v3)
                    mask = mask or 8
                }
                4 -> {
                    v4 = dec.decodeSerializableElement(desc, 4, PageConfigSerializer, v4)
                    mask = mask or 16
                }
                5 -> {
                    v5 = dec.decodeSerializableElement(desc, 5, FeatureConfigSerializer, v5)
                    mask = mask or 32
                }
                6 -> {
                    v6 = dec.decodeSerializableElement(desc, 6, SystemConfigSerializer, v6)
                    mask = mask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        
        // Elements missing from the input fall back to their defaults
        return BrirevanConfig().apply {
            // The !! cannot fail, because a bit is set only right after its variable is assigned.
            // For input holding only version 3 and ui, mask is 1 or 4 = 5, so version is 3,
            // exportedAt is "" and app through system are newly constructed.
            version = if ((mask and 1) == 0) 1 else v0!!
            exportedAt = if ((mask and 2) == 0) "" else v1!!
            ui = if ((mask and 4) == 0) UiConfig() else v2!!
            app = if ((mask and 8) == 0) AppConfig() else v3!!
            page = if ((mask and 16) == 0) PageConfig() else v4!!
            feature = if ((mask and 32) == 0) FeatureConfig() else v5!!
            system = if ((mask and 64) == 0) SystemConfig() else v6!!
        }
    }

    /**
     * The defaults checked here must match those in deserialize, or a value would change on a
     * round trip. Version 1 is omitted unless defaults are requested, while version 2 is always
     * written.
     */
    override fun serialize(encoder: Encoder, value: BrirevanConfig) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        if (enc.shouldEncodeElementDefault(desc, 0) || value.version != 1) enc.encodeIntElement(desc, 0, value.version)
        if (enc.shouldEncodeElementDefault(desc, 1) || value.exportedAt != "") enc.encodeStringElement(desc, 1, value.exportedAt)
        // Nested configs are compared with newly built instances, so the check depends on each
        // type's equals. For UiConfig, a data class, that means a field-by-field comparison.
        if (enc.shouldEncodeElementDefault(desc, 2) || value.ui != UiConfig()) enc.encodeSerializableElement(desc, 2, UiConfig.serializer(), value.ui)
        if (enc.shouldEncodeElementDefault(desc, 3) || value.app != AppConfig()) enc.encodeSerializableElement(desc, 3, AppConfigSerializer, value.app)
        if (enc.shouldEncodeElementDefault(desc, 4) || value.page != PageConfig()) enc.encodeSerializableElement(desc, 4, PageConfigSerializer, value.page)
        if (enc.shouldEncodeElementDefault(desc, 5) || value.feature != FeatureConfig()) enc.encodeSerializableElement(desc, 5, FeatureConfigSerializer, value.feature)
        if (enc.shouldEncodeElementDefault(desc, 6) || value.system != SystemConfig()) enc.encodeSerializableElement(desc, 6, SystemConfigSerializer, value.system)
        enc.endStructure(desc)
    }
}
