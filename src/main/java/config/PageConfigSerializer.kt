/*
 * Reads and writes PageConfig as a six-element kotlinx.serialization structure, and leaves out any
 * field equal to its default unless the format asks for defaults. The descriptor fixes each
 * element's name and position. serialize, deserialize and childSerializers all pick element
 * serializers by those positions, so moving an element means changing all four together. Decoding
 * records which elements it saw in a bitmask and gives each missing element the same default that
 * serialize compares against.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PageConfigSerializer : GeneratedSerializer<PageConfig> {
    /**
     * The element count of 6 must match the six addElement calls; true marks each element
     * optional, so input may leave it out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.home.data.config.PageConfig", this, 6).apply {
            // Indices follow call order: pageCount 0, pageTypes 1, homeTabIndex 2, widgetPageApps
            // 3, canvasLayouts 4, widgetProviders 5.
            addElement("pageCount", true)
            addElement("pageTypes", true)
            addElement("homeTabIndex", true)
            addElement("widgetPageApps", true)
            addElement("canvasLayouts", true)
            addElement("widgetProviders", true)
        }

    override fun serialize(encoder: Encoder, value: PageConfig) {
        // Indexed by element position; the null slots are the two Int elements, which are written
        // with encodeIntElement instead.
        val serializers = arrayOf(null, lazyOf(ListSerializer(String.serializer())), null, lazyOf(MapSerializer(String.serializer(), String.serializer())), lazyOf(MapSerializer(String.serializer(), String.serializer())), lazyOf(MapSerializer(String.serializer(), String.serializer())))
        encoder.beginStructure(descriptor).run {
            // An element is written only if the format wants defaults or the value differs from
            // its default: pageCount 1 is skipped, pageCount 3 is written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.pageCount != 1)
                encodeIntElement(descriptor, 0, value.pageCount)
            if (shouldEncodeElementDefault(descriptor, 1) || value.pageTypes != listOf("APPS_TAB"))
                encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<Any?>, value.pageTypes)
            if (shouldEncodeElementDefault(descriptor, 2) || value.homeTabIndex != 0)
                encodeIntElement(descriptor, 2, value.homeTabIndex)
            // Map equality compares contents, so any empty map counts as the default for both map
            // fields.
            val defaultMap = emptyMap<String, String>()
            if (shouldEncodeElementDefault(descriptor, 3) || value.widgetPageApps != defaultMap)
                encodeSerializableElement(descriptor, 3, serializers[3]!!.value as KSerializer<Any?>, value.widgetPageApps)
            if (shouldEncodeElementDefault(descriptor, 4) || value.canvasLayouts != defaultMap)
                encodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<Any?>, value.canvasLayouts)
            // widgetProviders defaults to null, not empty, so an empty map is still written.
            if (shouldEncodeElementDefault(descriptor, 5) || value.widgetProviders != null)
                encodeNullableSerializableElement(descriptor, 5, serializers[5]!!.value as KSerializer<Any?>, value.widgetProviders)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PageConfig {
        val serializers = arrayOf(null, lazyOf(ListSerializer(String.serializer())), null, lazyOf(MapSerializer(String.serializer(), String.serializer())), lazyOf(MapSerializer(String.serializer(), String.serializer())), lazyOf(MapSerializer(String.serializer(), String.serializer())))
        val reader = decoder.beginStructure(descriptor)
        var decodedPageCount: Int = 0
        var decodedPageTypes: Any? = null
        var decodedHomeTabIndex: Int = 0
        var decodedWidgetPageApps: Map<*, *>? = null
        var decodedCanvasLayouts: Map<*, *>? = null
        var decodedWidgetProviders: Map<*, *>? = null
        // Bit n is set once element n has been read; six bits in all.
        var presentMask = 0
        // A sequential decoder delivers all six elements in descriptor order, so every bit is set
        // at once (63 has all six low bits set).
        if (reader.decodeSequentially()) {
            decodedPageCount = reader.decodeIntElement(descriptor, 0)
            decodedPageTypes = reader.decodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<Any?>, null)
            decodedHomeTabIndex = reader.decodeIntElement(descriptor, 2)
            decodedWidgetPageApps = reader.decodeSerializableElement(descriptor, 3, serializers[3]!!.value as KSerializer<Any?>, null) as Map<*, *>?
            decodedCanvasLayouts = reader.decodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<Any?>, null) as Map<*, *>?
            decodedWidgetProviders = reader.decodeNullableSerializableElement(descriptor, 5, serializers[5]!!.value as KSerializer<Any?>, null) as Map<*, *>?
            presentMask = 63
        } else {
            // Otherwise elements arrive in any order until -1; a repeated index is decoded again
            // with the earlier value passed in.
            decodeLoop@ while (true) {
                when (val index = reader.decodeElementIndex(descriptor)) {
                    -1 -> break@decodeLoop
                    0 -> {
                        decodedPageCount = reader.decodeIntElement(descriptor, 0)
                        // The bit, not the value, decides the default: a decoded pageCount of 0 is
                        // kept rather than replaced by 1.
                        presentMask = presentMask or 1
                    }
                    1 -> {
                        decodedPageTypes = reader.decodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<Any?>, decodedPageTypes)
                        presentMask = presentMask or 2
                    }
                    2 -> {
                        decodedHomeTabIndex = reader.decodeIntElement(descriptor, 2)
                        presentMask = presentMask or 4
                    }
                    3 -> {
                        decodedWidgetPageApps = reader.decodeSerializableElement(descriptor, 3, serializers[3]!!.value as KSerializer<Any?>, decodedWidgetPageApps) as Map<*, *>?
                        presentMask = presentMask or 8
                    }
                    4 -> {
                        decodedCanvasLayouts = reader.decodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<Any?>, decodedCanvasLayouts) as Map<*, *>?
                        presentMask = presentMask or 16
                    }
                    5 -> {
                        // An explicit null still sets bit 32, giving the same null as a missing
                        // element.
                        decodedWidgetProviders = reader.decodeNullableSerializableElement(descriptor, 5, serializers[5]!!.value as KSerializer<Any?>, decodedWidgetProviders) as Map<*, *>?
                        presentMask = presentMask or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        reader.endStructure(descriptor)
        // Missing elements take serialize's defaults: input holding only homeTabIndex 2 yields
        // pageCount 1, pageTypes [APPS_TAB], empty maps and null widgetProviders.
        return PageConfig(
            pageCount = if (presentMask and 1 == 0) 1 else decodedPageCount,
            pageTypes = if (presentMask and 2 == 0) listOf("APPS_TAB") else decodedPageTypes as List<String>,
            homeTabIndex = if (presentMask and 4 == 0) 0 else decodedHomeTabIndex,
            widgetPageApps = if (presentMask and 8 == 0) emptyMap() else decodedWidgetPageApps as Map<String, String>,
            canvasLayouts = if (presentMask and 16 == 0) emptyMap() else decodedCanvasLayouts as Map<String, String>,
            widgetProviders = if (presentMask and 32 == 0) null else decodedWidgetProviders as Map<String, String>?
        )
    }

    /**
     * One serializer per element in descriptor order, with widgetProviders made nullable to match
     * how it is encoded and decoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = arrayOf(null, lazyOf(ListSerializer(String.serializer())), null, lazyOf(MapSerializer(String.serializer(), String.serializer())), lazyOf(MapSerializer(String.serializer(), String.serializer())), lazyOf(MapSerializer(String.serializer(), String.serializer())))
        val intSerializer = Int.serializer()
        return arrayOf(
            intSerializer,
            serializers[1]!!.value,
            intSerializer,
            serializers[3]!!.value,
            serializers[4]!!.value,
            (serializers[5]!!.value as KSerializer<Any>).nullable,
        )
    }
}
