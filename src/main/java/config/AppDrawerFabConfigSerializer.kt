/*
 * Converts AppDrawerFabConfig to and from any kotlinx.serialization format, one element at a time.
 * The descriptor fixes five element names at indexes 0 to 4, and serialize, deserialize and
 * childSerializers all rely on that same order. When writing, a property equal to its default is
 * skipped unless the format asks for defaults. When reading, any missing element falls back to
 * that same default, so a skipped value reads back unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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

@OptIn(InternalSerializationApi::class)
object AppDrawerFabConfigSerializer : GeneratedSerializer<AppDrawerFabConfig> {
	/**
	 * Each addElement call marks its element optional through the second argument, so input may
	 * omit it. Each name's index is its position in this list.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.AppDrawerFabConfig", this, 5).apply {
			addElement("colorArgb", true)
			addElement("enabled", true)
			addElement("visiblePages", true)
			addElement("explicitPages", true)
			addElement("position", true)
		}

	override fun serialize(encoder: Encoder, value: AppDrawerFabConfig) {
		val writer: CompositeEncoder = encoder.beginStructure(descriptor)
		// Only slot 2 is filled. Its lazy builds the nullable list-of-strings serializer on first
		// use, and a fresh array is made on every call.
		val serializers = arrayOf(null, null, lazy { ListSerializer(String.serializer()).nullable }, null, null)
		// Every element follows one rule: it is written when the encoder asks for defaults (for
		// Json, encodeDefaults) or when it differs from its default. So a colorArgb of -65536 is
		// normally left out.
		if (writer.shouldEncodeElementDefault(descriptor, 0) || value.colorArgb != -65536) {
			writer.encodeIntElement(descriptor, 0, value.colorArgb)
		}
		// Because enabled defaults to true, only a false value is written unless defaults are
		// requested. explicitPages below works the other way round.
		if (writer.shouldEncodeElementDefault(descriptor, 1) || !value.enabled) {
			writer.encodeBooleanElement(descriptor, 1, value.enabled)
		}
		// List equality compares contents, so any empty list counts as the default and is skipped.
		if (writer.shouldEncodeElementDefault(descriptor, 2) || value.visiblePages != emptyList<String>()) {
			writer.encodeSerializableElement(descriptor, 2, serializers[2]!!.value, value.visiblePages)
		}
		if (writer.shouldEncodeElementDefault(descriptor, 3) || value.explicitPages) {
			writer.encodeBooleanElement(descriptor, 3, value.explicitPages)
		}
		if (writer.shouldEncodeElementDefault(descriptor, 4) || value.position != "LEFT") {
			writer.encodeStringElement(descriptor, 4, value.position)
		}
		writer.endStructure(descriptor)
	}

	/**
	 * Elements are read into locals, and each one seen is recorded in maskA. The locals' starting
	 * values never reach the result for unread elements, because the mask check puts the declared
	 * defaults in their place.
	 */
	override fun deserialize(decoder: Decoder): AppDrawerFabConfig {
		val reader: CompositeDecoder = decoder.beginStructure(descriptor)
		val serializers = arrayOf(null, null, lazy { ListSerializer(String.serializer()).nullable }, null, null)
		var maskA = 0
		var colorArgb = 0
		var enabled = false
		var visiblePages: List<String>? = null
		var explicitPages = false
		var position: String? = null
		// When the format promises every element in index order, all five are read directly and
		// maskA becomes 31 (binary 11111, one bit per element).
		if (reader.decodeSequentially()) {
			colorArgb = reader.decodeIntElement(descriptor, 0)
			enabled = reader.decodeBooleanElement(descriptor, 1)
			visiblePages = reader.decodeSerializableElement(descriptor, 2, serializers[2]!!.value, null)
			explicitPages = reader.decodeBooleanElement(descriptor, 3)
			position = reader.decodeStringElement(descriptor, 4)
			maskA = 31
		}
		else {
			var running = true
			while (running) {
				// Otherwise indexes arrive in any order until -1 ends the structure. A repeated
				// scalar element keeps its last value.
				when (val j = reader.decodeElementIndex(descriptor)) {
					-1 -> running = false
					0 -> {
						colorArgb = reader.decodeIntElement(descriptor, 0)
						maskA = maskA or 1
					}
					1 -> {
						enabled = reader.decodeBooleanElement(descriptor, 1)
						maskA = maskA or 2
					}
					2 -> {
						// Passing the list read so far lets the format combine a repeated element
						// with it instead of starting over.
						visiblePages = reader.decodeSerializableElement(descriptor, 2, serializers[2]!!.value, visiblePages)
						maskA = maskA or 4
					}
					3 -> {
						explicitPages = reader.decodeBooleanElement(descriptor, 3)
						maskA = maskA or 8
					}
					4 -> {
						position = reader.decodeStringElement(descriptor, 4)
						maskA = maskA or 16
					}
					else -> {
						// Any index outside 0 to 4 stops decoding with an exception rather than
						// being skipped.
						throw UnknownFieldException(j)
					}
				}
			}
		}
		// Example: if only enabled and position are present, maskA = 2 | 16 = 18. colorArgb then
		// becomes -65536, visiblePages an empty list and explicitPages false.
		reader.endStructure(descriptor)
		// Each bit of maskA marks an element that was read; the others take their defaults.
		return AppDrawerFabConfig(
			colorArgb = if (maskA and 1 == 0) { -65536 } else { colorArgb },
			enabled = if (maskA and 2 == 0) { true } else { enabled },
			visiblePages = if (maskA and 4 == 0) { emptyList() } else { visiblePages },
			explicitPages = if (maskA and 8 == 0) { false } else { explicitPages },
			position = if (maskA and 16 == 0) { "LEFT" } else { position!! }
		)
	}

	/**
	 * Returns the element serializers in index order, one for each addElement call. Slot 2 is the
	 * same nullable string-list serializer that serialize and deserialize use.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = arrayOf(null, null, lazy { ListSerializer(String.serializer()).nullable }, null, null)
		return arrayOf(Int.serializer(), Boolean.serializer(), serializers[2]!!.value, Boolean.serializer(), String.serializer())
	}
}
