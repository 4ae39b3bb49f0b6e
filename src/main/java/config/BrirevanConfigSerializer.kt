/*
 * Converts BrirevanConfig to and from a structure of seven optional elements under the serial name
 * in the descriptor. serialize writes an element only when the format asks for defaults or the
 * value differs from its default. deserialize records which elements arrived in a bitmask, one bit
 * per element index, and fills each missing element with the same default that serialize compares
 * against. The descriptor's element order sets the indices used by serialize, deserialize, the
 * mask bits and childSerializers, so reordering one means changing all four.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

@OptIn(InternalSerializationApi::class)
object BrirevanConfigSerializer : GeneratedSerializer<BrirevanConfig> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.example.home.data.config.BrirevanConfig") {
        // Marking each element optional lets input leave it out; deserialize then supplies the
        // default.
        element("version", serialDescriptor<Int>(), isOptional = true)
        element("exportedAt", serialDescriptor<String>(), isOptional = true)
        element("ui", serialDescriptor<UiConfig>(), isOptional = true)
        element("app", serialDescriptor<AppConfig>(), isOptional = true)
        element("page", serialDescriptor<PageConfig>(), isOptional = true)
        element("feature", serialDescriptor<FeatureConfig>(), isOptional = true)
        element("system", serialDescriptor<SystemConfig>(), isOptional = true)
      }
  override fun serialize(encoder: Encoder, value: BrirevanConfig) {
    encoder.encodeStructure(descriptor) {
      // Version 93 is the default, matching the fallback in deserialize. With a format that skips
      // defaults, version 93 writes nothing and reads back as 93, while 94 is written out.
      if (shouldEncodeElementDefault(descriptor, 0) ||
          value.version != 93)
          encodeIntElement(descriptor, 0, value.version)
      if (shouldEncodeElementDefault(descriptor, 1) ||
          value.exportedAt != "")
          encodeStringElement(descriptor, 1, value.exportedAt)
      // Each nested config is compared with a newly built default instance using its equals, so
      // that equality decides whether the element is written.
      if (shouldEncodeElementDefault(descriptor, 2) || value.ui != UiConfig())
          encodeSerializableElement(descriptor, 2, UiConfig.serializer(), value.ui)
      if (shouldEncodeElementDefault(descriptor, 3) || value.app != AppConfig())
          encodeSerializableElement(descriptor, 3, AppConfig.serializer(), value.app)
      if (shouldEncodeElementDefault(descriptor, 4) || value.page != PageConfig())
          encodeSerializableElement(descriptor, 4, PageConfig.serializer(), value.page)
      if (shouldEncodeElementDefault(descriptor, 5) || value.feature != FeatureConfig())
          encodeSerializableElement(descriptor, 5, FeatureConfig.serializer(), value.feature)
      if (shouldEncodeElementDefault(descriptor, 6) || value.system != SystemConfig())
          encodeSerializableElement(descriptor, 6, SystemConfig.serializer(), value.system)
    }
  }

  override fun deserialize(decoder: Decoder): BrirevanConfig {
    return decoder.decodeStructure(descriptor) {
      // Bit n set means element n was decoded. 127 is 0b1111111, which marks all seven elements.
      var seen = 0
      // These starting values are only placeholders: each one is either overwritten by a decoded
      // value or replaced by a default below.
      var parResult0 = 0
      var parResult1 = ""
      var parResult2: UiConfig? = null
      var parResult3: AppConfig? = null
      var parResult4: PageConfig? = null
      var parResult5: FeatureConfig? = null
      var parResult6: SystemConfig? = null
      // Sequential decoding reads indices 0 through 6 in order with no index lookups, so every
      // element counts as present.
      if (decodeSequentially()) {
        parResult0 = decodeIntElement(descriptor, 0)
        parResult1 = decodeStringElement(descriptor, 1)
        parResult2 = decodeSerializableElement(descriptor, 2, UiConfig.serializer(), parResult2)
        parResult3 = decodeSerializableElement(descriptor, 3, AppConfig.serializer(), parResult3)
        parResult4 =
            decodeSerializableElement(descriptor, 4, PageConfig.serializer(), parResult4)
        parResult5 =
            decodeSerializableElement(descriptor, 5, FeatureConfig.serializer(), parResult5)
        parResult6 =
            decodeSerializableElement(descriptor, 6, SystemConfig.serializer(), parResult6)
        seen = 127
      } else
          while (true) {
            // Otherwise indices arrive in any order until DECODE_DONE. A repeated index overwrites
            // the earlier value, and nested elements pass their previous value in as the old
            // value.
            when (val index = decodeElementIndex(descriptor)) {
              CompositeDecoder.DECODE_DONE -> break
              0 -> {
                parResult0 = decodeIntElement(descriptor, 0)
                seen = seen or 1
              }
              1 -> {
                parResult1 = decodeStringElement(descriptor, 1)
                seen = seen or 0b10
              }
              2 -> {
                parResult2 =
                    decodeSerializableElement(descriptor, 2, UiConfig.serializer(), parResult2)
                seen = seen or 0b100
              }
              3 -> {
                parResult3 =
                    decodeSerializableElement(descriptor, 3, AppConfig.serializer(), parResult3)
                seen = seen or 0b1000
              }
              4 -> {
                parResult4 =
                    decodeSerializableElement(descriptor, 4, PageConfig.serializer(), parResult4)
                seen = seen or 0b10000
              }
              5 -> {
                parResult5 =
                    decodeSerializableElement(descriptor, 5, FeatureConfig.serializer(), parResult5)
                seen = seen or 0b100000
              }
              6 -> {
                parResult6 =
                    decodeSerializableElement(descriptor, 6, SystemConfig.serializer(), parResult6)
                seen = seen or 0b1000000
              }
              else -> throw UnknownFieldException(index)
            }
          }
      // Each !! follows a set bit, and a bit is set only right after its slot is assigned. For
      // example, input holding only version 5 gives seen = 1, version 5 and default values for the
      // other six.
      BrirevanConfig(
          version = if ((seen and 1) == 0) 93 else parResult0,
          exportedAt = if ((seen and 0b10) == 0) "" else parResult1,
          ui = if ((seen and 0b100) == 0) UiConfig() else parResult2!!,
          app = if ((seen and 0b1000) == 0) AppConfig() else parResult3!!,
          page = if ((seen and 0b10000) == 0) PageConfig() else parResult4!!,
          feature = if ((seen and 0b100000) == 0) FeatureConfig() else parResult5!!,
          system = if ((seen and 0b1000000) == 0) SystemConfig() else parResult6!!,
      )
    }
  }

  /**
   * The order must match the descriptor's element indices 0 through 6.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          Int.serializer(),
          String.serializer(),
          UiConfig.serializer(),
          AppConfig.serializer(),
          PageConfig.serializer(),
          FeatureConfig.serializer(),
          SystemConfig.serializer(),
      )
}
