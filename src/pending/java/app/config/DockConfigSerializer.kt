/*
 * Reads and writes DockConfig as a structure of six optional elements: two lists, an int color, a
 * size string, a visibility flag and an app limit. deserialize records each element it reads as
 * one bit in a mask, then sets every DockConfig property, using the decoded value or a fixed
 * default. serialize writes an element only when it differs from that same default or the encoder
 * asks for defaults. The descriptor, childSerializers and both methods must keep the same index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object DockConfigSerializer : GeneratedSerializer<DockConfig> {
    /**
     * Each list serializer is built once and shared by the descriptor, childSerializers,
     * deserialize and serialize, so every element index uses the same serializer.
     */
    private val appsSerializer = ListSerializer(String.serializer())
    private val visiblePagesSerializer = ListSerializer(Int.serializer())

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("jr.brian.home.data.config.DockConfig") {
            // Element order sets the indices: apps is 0 and maxApps is 5. Every element is marked
            // optional, so any key may be missing.
            element("apps", appsSerializer.descriptor, isOptional = true)
            element("colorArgb", Int.serializer().descriptor, isOptional = true)
            element("size", String.serializer().descriptor, isOptional = true)
            element("visible", Boolean.serializer().descriptor, isOptional = true)
            element("visiblePages", visiblePagesSerializer.descriptor, isOptional = true)
            element("maxApps", Int.serializer().descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        appsSerializer,
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
        visiblePagesSerializer,
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): DockConfig {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var v0: List<String>? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Boolean? = null
        var v4: List<Int>? = null
        var v5: Int? = null
        // Bits 0 to 5 track which of apps, colorArgb, size, visible, visiblePages and maxApps were
        // read.
        var mask = 0
        
        // A sequential decoder supplies all six elements in order, so the mask becomes 63 (binary
        // 111111) and no default is used.
        if (dec.decodeSequentially()) {
            v0 = dec.decodeSerializableElement(desc, 0, appsSerializer, v0)
            v1 = dec.decodeIntElement(desc, 1)
            v2 = dec.decodeStringElement(desc, 2)
            v3 = dec.decodeBooleanElement(desc, 3)
            v4 = dec.decodeSerializableElement(desc, 4, visiblePagesSerializer, v4)
            v5 = dec.decodeIntElement(desc, 5)
            mask = 63
        } else while (true) {
            // Any index outside 0 to 5 ends decoding with UnknownFieldException. A repeated key
            // overwrites the earlier value.
            when (val index = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    v0 = dec.decodeSerializableElement(desc, 0, appsSerializer, v0)
                    mask = mask or 1
                }
                1 -> {
                    v1 = dec.decodeIntElement(desc, 1)
                    mask = mask or 2
                }
                2 -> {
                    v2 = dec.decodeStringElement(desc, 2)
                    mask = mask or 4
                }
                3 -> {
                    v3 = dec.decodeBooleanElement(desc, 3)
                    mask = mask or 8
                }
                4 -> {
                    v4 = dec.decodeSerializableElement(desc, 4, visiblePagesSerializer, v4)
                    mask = mask or 16
                }
                5 -> {
                    v5 = dec.decodeIntElement(desc, 5)
                    mask = mask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        
        // Elements missing from the input fall back to their defaults
        return DockConfig().apply {
            // For input holding only size "LARGE" and visible false, mask is 4 or 8 = 12. So size
            // is "LARGE" and visible is false, while apps and visiblePages are empty lists,
            // colorArgb is -16777216 and maxApps is 5.
            apps = if ((mask and 1) == 0) emptyList() else v0!!
            colorArgb = if ((mask and 2) == 0) -16777216 else v1!!
            size = if ((mask and 4) == 0) "MEDIUM" else v2!!
            visible = if ((mask and 8) == 0) true else v3!!
            visiblePages = if ((mask and 16) == 0) emptyList() else v4!!
            maxApps = if ((mask and 32) == 0) 5 else v5!!
        }
    }

    override fun serialize(encoder: Encoder, value: DockConfig) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        if (enc.shouldEncodeElementDefault(desc, 0) || value.apps != emptyList<String>()) enc.encodeSerializableElement(desc, 0, appsSerializer, value.apps)
        if (enc.shouldEncodeElementDefault(desc, 1) || value.colorArgb != -16777216) enc.encodeIntElement(desc, 1, value.colorArgb)
        if (enc.shouldEncodeElementDefault(desc, 2) || value.size != "MEDIUM") enc.encodeStringElement(desc, 2, value.size)
        // The default for visible is true, so the flag is written only when false unless defaults
        // are requested.
        if (enc.shouldEncodeElementDefault(desc, 3) || !value.visible) enc.encodeBooleanElement(desc, 3, value.visible)
        // List elements are compared by content, so an empty list is skipped whatever its concrete
        // type.
        if (enc.shouldEncodeElementDefault(desc, 4) || value.visiblePages != emptyList<Int>()) enc.encodeSerializableElement(desc, 4, visiblePagesSerializer, value.visiblePages)
        if (enc.shouldEncodeElementDefault(desc, 5) || value.maxApps != 5) enc.encodeIntElement(desc, 5, value.maxApps)
        enc.endStructure(desc)
    }
}
