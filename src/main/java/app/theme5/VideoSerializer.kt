/*
 * Serializer for Video that maps eleven named elements to constructor parameters by index. The
 * descriptor fixes the names and indices, and childSerializers, deserialize and serialize all
 * address elements by those same indices, so their order must stay aligned. Decoding records which
 * elements appeared in a bit mask and fills absent optional ones with defaults. Encoding skips
 * optional elements that equal those same defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme5

import kotlin.collections.List
import app.launcher2.ArtKind
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VideoSerializer : GeneratedSerializer<Video> {
  /**
   * The boolean marks whether an element may be absent, so only id and rect are required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("video", this, 11).apply {
    addElement("id", false)
    addElement("rect", false)
    addElement("z", true)
    addElement("opacity", true)
    addElement("visibleWhen", true)
    addElement("delayMs", true)
    addElement("audio", true)
    addElement("fallback", true)
    addElement("corner", true)
    addElement("fallbacks", true)
    addElement("fit", true)
  }

  /**
   * Entry n serializes element n, for example index 7 is the nullable polymorphic fallback and
   * index 9 the list of fallbacks.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    ThemeRectSerializer.INSTANCE,
    Int.serializer(),
    Float.serializer(),
    ThemeVisibleWhen.serializer().nullable,
    Int.serializer(),
    Boolean.serializer(),
    PolymorphicSerializer(ArtSpec::class).nullable,
    Corner.serializer(),
    ListSerializer(PolymorphicSerializer(ArtSpec::class)),
    ArtFit.serializer(),
  )

  override fun deserialize(decoder: Decoder): Video {
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Each local is used only if its bit in seen is set; otherwise the constructor call
    // substitutes the default, so opacity's placeholder 0f is never used and 1f is.
    var fit: ArtFit? = null
    var id: String? = null
    var rect: ThemeRect? = null
    var z = 0
    var opacity = 0f
    var visibleWhen: ThemeVisibleWhen? = null
    var delayMs = 0
    var audio = false
    var fallback: ArtSpec? = null
    var corner: Corner? = null
    var fallbacks: List<ArtSpec>? = null
    // bit n of seen is set once element n has been read
    var seen = 0
    // In sequential mode every element arrives in index order, so all eleven are read directly and
    // seen becomes 2047, all eleven low bits set, which means no default is substituted later.
    if (input.decodeSequentially()) {
      id = input.decodeStringElement(descriptor, 0)
      rect = input.decodeSerializableElement(descriptor, 1, ThemeRectSerializer.INSTANCE, null)
      z = input.decodeIntElement(descriptor, 2)
      opacity = input.decodeFloatElement(descriptor, 3)
      visibleWhen = input.decodeNullableSerializableElement(descriptor, 4, ThemeVisibleWhen.serializer(), null)
      delayMs = input.decodeIntElement(descriptor, 5)
      audio = input.decodeBooleanElement(descriptor, 6)
      fallback = input.decodeNullableSerializableElement(descriptor, 7, PolymorphicSerializer(ArtSpec::class), null)
      corner = input.decodeSerializableElement(descriptor, 8, Corner.serializer(), null)
      fallbacks = input.decodeSerializableElement(descriptor, 9, ListSerializer(PolymorphicSerializer(ArtSpec::class)), null)
      fit = input.decodeSerializableElement(descriptor, 10, ArtFit.serializer(), null)
      seen = 2047
    } else {
      // Otherwise elements may come in any order or subset; the loop ends on DECODE_DONE, and an
      // index outside 0..10 throws UnknownFieldException.
      var reading = true
      while (reading) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> reading = false
          0 -> { id = input.decodeStringElement(descriptor, 0); seen = seen or 1 }
          // The value read so far is passed as the previous value in case the key repeats; OR-ing
          // the bit again leaves seen unchanged.
          1 -> { rect = input.decodeSerializableElement(descriptor, 1, ThemeRectSerializer.INSTANCE, rect); seen = seen or 2 }
          2 -> { z = input.decodeIntElement(descriptor, 2); seen = seen or 4 }
          3 -> { opacity = input.decodeFloatElement(descriptor, 3); seen = seen or 8 }
          4 -> { visibleWhen = input.decodeNullableSerializableElement(descriptor, 4, ThemeVisibleWhen.serializer(), visibleWhen); seen = seen or 0x10 }
          5 -> { delayMs = input.decodeIntElement(descriptor, 5); seen = seen or 0x20 }
          6 -> { audio = input.decodeBooleanElement(descriptor, 6); seen = seen or 0x40 }
          7 -> { fallback = input.decodeNullableSerializableElement(descriptor, 7, PolymorphicSerializer(ArtSpec::class), fallback); seen = seen or 0x80 }
          8 -> { corner = input.decodeSerializableElement(descriptor, 8, Corner.serializer(), corner); seen = seen or 0x100 }
          9 -> { fallbacks = input.decodeSerializableElement(descriptor, 9, ListSerializer(PolymorphicSerializer(ArtSpec::class)), fallbacks); seen = seen or 0x200 }
          10 -> { fit = input.decodeSerializableElement(descriptor, 10, ArtFit.serializer(), fit); seen = seen or 0x400 }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // id and rect are required
    if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
    // These defaults must match the ones serialize compares against, or an omitted element would
    // decode to a different value.
    return Video(
      id = id!!,
      rect = rect!!,
      z = if ((seen and 4) == 0) 0 else z,
      opacity = if ((seen and 8) == 0) 1f else opacity,
      visibleWhen = if ((seen and 0x10) == 0) null else visibleWhen,
      delayMs = if ((seen and 0x20) == 0) 0 else delayMs,
      audio = if ((seen and 0x40) == 0) false else audio,
      fallback = if ((seen and 0x80) == 0) GameMedia(ArtKind.Screenshot) else fallback,
      corner = if ((seen and 0x100) == 0) Corner.None else corner!!,
      fallbacks = if ((seen and 0x200) == 0) emptyList() else fallbacks!!,
      fit = if ((seen and 0x400) == 0) ArtFit.Crop else fit!!,
    )
  }

  override fun serialize(encoder: Encoder, value: Video) {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeSerializableElement(descriptor, 1, ThemeRectSerializer.INSTANCE, value.rect)
    // optional elements at their default are written only when the format asks for defaults
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.z != 0) output.encodeIntElement(descriptor, 2, value.z)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.opacity != 1f) output.encodeFloatElement(descriptor, 3, value.opacity)
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.visibleWhen != null) output.encodeNullableSerializableElement(descriptor, 4, ThemeVisibleWhen.serializer(), value.visibleWhen)
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.delayMs != 0) output.encodeIntElement(descriptor, 5, value.delayMs)
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.audio) output.encodeBooleanElement(descriptor, 6, value.audio)
    // A null fallback differs from the default, so it is written as an explicit null, which
    // decoding keeps as null.
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.fallback != GameMedia(ArtKind.Screenshot)) output.encodeNullableSerializableElement(descriptor, 7, PolymorphicSerializer(ArtSpec::class), value.fallback)
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.corner != Corner.None) output.encodeSerializableElement(descriptor, 8, Corner.serializer(), value.corner)
    // The comparison is by contents, so any empty list counts as the default and is skipped.
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.fallbacks != emptyList<ArtSpec>()) output.encodeSerializableElement(descriptor, 9, ListSerializer(PolymorphicSerializer(ArtSpec::class)), value.fallbacks)
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.fit != ArtFit.Crop) output.encodeSerializableElement(descriptor, 10, ArtFit.serializer(), value.fit)
    output.endStructure(descriptor)
  }
}
