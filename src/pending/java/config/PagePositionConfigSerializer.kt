/*
 * Converts PagePositionConfig to and from kotlinx.serialization formats, with four Boolean flags
 * and an items map as five optional fields. The descriptor fixes each element's name and its index
 * from 0 to 4, and both directions address fields by those indices. Decoding records in a bit mask
 * which indices were present and fills the absent ones with defaults. Encoding skips any field
 * equal to that same default unless the encoder asks for defaults, so the two sides must keep
 * their defaults in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import app.animation2.ComposeItemData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object PagePositionConfigSerializer : GeneratedSerializer<PagePositionConfig> {
  /**
   * Element order here sets indices 0 to 4. The true flag marks each element optional, so input
   * may omit any of them.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.PagePositionConfig", this, 5).apply {
    addElement("freeMode", true)
    addElement("dragLocked", true)
    addElement("scrollDisabled", true)
    addElement("bottomFlingDisabled", true)
    addElement("items", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = PagePositionConfig.childSerializers
    val booleanSerializer: KSerializer<Boolean> = Boolean.serializer()
    // The items serializer comes from PagePositionConfig's own table through .value, while the
    // four flags share one Boolean serializer.
    return arrayOf<KSerializer<*>>(booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, childSerializers[4]!!.value)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): PagePositionConfig {
    var freeMode: Boolean = false
    var dragLocked: Boolean = false
    var scrollDisabled: Boolean = false
    var bottomFlingDisabled: Boolean = false
    var items: Any? = null
    // Bit mask of the elements that were present in the input
    var seen: Int = 0
    val desc: SerialDescriptor = descriptor
    val reader: CompositeDecoder = decoder.beginStructure(desc)
    val childSerializers = PagePositionConfig.childSerializers
    // In sequential mode the format supplies all five elements in index order, so each is read
    // directly and seen becomes 31, with every bit from 1 to 16 set.
    if (reader.decodeSequentially()) {
      freeMode = reader.decodeBooleanElement(desc, 0)
      dragLocked = reader.decodeBooleanElement(desc, 1)
      scrollDisabled = reader.decodeBooleanElement(desc, 2)
      bottomFlingDisabled = reader.decodeBooleanElement(desc, 3)
      items = reader.decodeSerializableElement(desc, 4, childSerializers[4]!!.value, null)
      seen = 31
    } else
     {
      var reading: Boolean = true
      while (reading) {
        // An index of -1 ends the object, each known index sets its own bit, and any other index
        // throws UnknownFieldException.
        val index: Int = reader.decodeElementIndex(desc)
        when (index) {
          -1 -> reading = false
          0 -> {
            freeMode = reader.decodeBooleanElement(desc, 0)
            seen = seen or 1
          }
          1 -> {
            dragLocked = reader.decodeBooleanElement(desc, 1)
            seen = seen or 2
          }
          2 -> {
            scrollDisabled = reader.decodeBooleanElement(desc, 2)
            seen = seen or 4
          }
          3 -> {
            bottomFlingDisabled = reader.decodeBooleanElement(desc, 3)
            seen = seen or 8
          }
          4 -> {
            // The earlier items value is passed back as the previous value, so a repeated items
            // key decodes with the first one in hand.
            items = reader.decodeSerializableElement(desc, 4, childSerializers[4]!!.value, items)
            seen = seen or 16
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    reader.endStructure(desc)
    // Each absent field takes its default: false for every flag except dragLocked, which defaults
    // to true, and an empty map for items. For example, input holding only items gives seen 16, so
    // dragLocked comes out true.
    return PagePositionConfig(if ((seen and 1) == 0) false else freeMode, if ((seen and 2) == 0) true else dragLocked, if ((seen and 4) == 0) false else scrollDisabled, if ((seen and 8) == 0) false else bottomFlingDisabled, if ((seen and 16) == 0) emptyMap() else items as Map<String?, ComposeItemData>)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, obj: PagePositionConfig) {
    val desc: SerialDescriptor = descriptor
    val writer: CompositeEncoder = encoder.beginStructure(desc)
    val childSerializers = PagePositionConfig.childSerializers
    if (writer.shouldEncodeElementDefault(desc, 0) || obj.freeMode) {
      writer.encodeBooleanElement(desc, 0, obj.freeMode)
    }
    // dragLocked is written only when false, because its default is true; the other flags are
    // written only when true.
    if (writer.shouldEncodeElementDefault(desc, 1) || !obj.dragLocked) {
      writer.encodeBooleanElement(desc, 1, obj.dragLocked)
    }
    if (writer.shouldEncodeElementDefault(desc, 2) || obj.scrollDisabled) {
      writer.encodeBooleanElement(desc, 2, obj.scrollDisabled)
    }
    if (writer.shouldEncodeElementDefault(desc, 3) || obj.bottomFlingDisabled) {
      writer.encodeBooleanElement(desc, 3, obj.bottomFlingDisabled)
    }
    // An empty items map is left out unless defaults are requested, and it decodes back to an
    // empty map.
    if (writer.shouldEncodeElementDefault(desc, 4) || !obj.items.isEmpty()) {
      writer.encodeSerializableElement(desc, 4, childSerializers[4]!!.value as KSerializer<Map<String?, ComposeItemData>>, obj.items)
    }
    writer.endStructure(desc)
  }
}
