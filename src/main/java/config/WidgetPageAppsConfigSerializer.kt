/*
 * Converts WidgetPageAppsConfig to and from two optional elements, visibleApps and appsFirst.
 * serialize leaves out each element that equals its default unless the format asks for defaults.
 * deserialize tracks the elements it finds in a two-bit mask and gives missing ones the same
 * defaults, an empty list and false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The list serializer is a ListSerializer of strings, built where it is used.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object WidgetPageAppsConfigSerializer : GeneratedSerializer<WidgetPageAppsConfig> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.example.home.data.config.WidgetPageAppsConfig") {
        element("visibleApps", serialDescriptor<List<String>>(), isOptional = true)
        element("appsFirst", serialDescriptor<Boolean>(), isOptional = true)
      }
  override fun serialize(encoder: Encoder, value: WidgetPageAppsConfig) {
    encoder.encodeStructure(descriptor) {
      // List equality compares contents, so any empty list counts as the default and is skipped.
      if (shouldEncodeElementDefault(descriptor, 0) ||
          value.visibleApps != emptyList<String>())
          encodeSerializableElement(
              descriptor,
              0,
              ListSerializer(String.serializer()),
              value.visibleApps,
          )
      // Since false is the default, only true is written when defaults are off, and a missing
      // value reads back as false.
      if (shouldEncodeElementDefault(descriptor, 1) ||
          value.appsFirst)
          encodeBooleanElement(descriptor, 1, value.appsFirst)
    }
  }

  override fun deserialize(decoder: Decoder): WidgetPageAppsConfig {
    return decoder.decodeStructure(descriptor) {
      // Bit 0 is visibleApps and bit 1 is appsFirst, so 3 means both were read.
      var seen = 0
      var parResult0: List<String>? = null
      var parResult1 = false
      // In sequential mode both elements are read in index order with no lookups.
      if (decodeSequentially()) {
        parResult0 =
            decodeSerializableElement(
                descriptor,
                0,
                ListSerializer(String.serializer()),
                parResult0,
            )
        parResult1 = decodeBooleanElement(descriptor, 1)
        seen = 3
      } else
          while (true) {
            // A repeated visibleApps passes the earlier list in as the old value. An index other
            // than 0 or 1 throws.
            when (val index = decodeElementIndex(descriptor)) {
              CompositeDecoder.DECODE_DONE -> break
              0 -> {
                parResult0 =
                    decodeSerializableElement(
                        descriptor,
                        0,
                        ListSerializer(String.serializer()),
                        parResult0,
                    )
                seen = seen or 1
              }
              1 -> {
                parResult1 = decodeBooleanElement(descriptor, 1)
                seen = seen or 0b10
              }
              else -> throw UnknownFieldException(index)
            }
          }
      // For example, input holding only appsFirst = true gives seen = 0b10, so visibleApps becomes
      // an empty list.
      WidgetPageAppsConfig(
          visibleApps = if ((seen and 1) == 0) emptyList() else parResult0!!,
          appsFirst = if ((seen and 0b10) == 0) false else parResult1,
      )
    }
  }

  /**
   * The order must match descriptor indices 0 and 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          ListSerializer(String.serializer()),
          Boolean.serializer(),
      )
}
