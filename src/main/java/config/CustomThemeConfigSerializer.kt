/*
 * Converts CustomThemeConfig to and from kotlinx.serialization formats using five optional
 * elements at indexes 0 to 4. Four are strings that default to empty, and isSolid defaults to
 * false. serialize omits default values unless the format requests them, and deserialize uses a
 * bit mask to restore those same defaults for any element absent from the input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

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

@OptIn(InternalSerializationApi::class)
object CustomThemeConfigSerializer : GeneratedSerializer<CustomThemeConfig> {
	/**
	 * The second addElement argument marks each element optional, so any subset of these keys is
	 * accepted on input.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.CustomThemeConfig", this, 5).apply {
			addElement("id", true)
			addElement("name", true)
			addElement("primaryHex", true)
			addElement("secondaryHex", true)
			addElement("isSolid", true)
		}

	override fun serialize(encoder: Encoder, value: CustomThemeConfig) {
		val writer: CompositeEncoder = encoder.beginStructure(descriptor)
		// A string element is written only when it is non-empty or the encoder asks for defaults,
		// so an empty id is normally omitted.
		if (writer.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
			writer.encodeStringElement(descriptor, 0, value.id)
		}
		if (writer.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
			writer.encodeStringElement(descriptor, 1, value.name)
		}
		if (writer.shouldEncodeElementDefault(descriptor, 2) || value.primaryHex != "") {
			writer.encodeStringElement(descriptor, 2, value.primaryHex)
		}
		if (writer.shouldEncodeElementDefault(descriptor, 3) || value.secondaryHex != "") {
			writer.encodeStringElement(descriptor, 3, value.secondaryHex)
		}
		// isSolid defaults to false, so only true is written unless defaults are requested.
		if (writer.shouldEncodeElementDefault(descriptor, 4) || value.isSolid) {
			writer.encodeBooleanElement(descriptor, 4, value.isSolid)
		}
		writer.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): CustomThemeConfig {
		val reader: CompositeDecoder = decoder.beginStructure(descriptor)
		// maskA gains bit 1 << index for each element read. The locals start at the same values as
		// the defaults.
		var maskA = 0
		var id = ""
		var name = ""
		var primaryHex = ""
		var secondaryHex = ""
		var isSolid = false
		// A sequential format supplies all five elements in order, so every mask bit is set at
		// once (31).
		if (reader.decodeSequentially()) {
			id = reader.decodeStringElement(descriptor, 0)
			name = reader.decodeStringElement(descriptor, 1)
			primaryHex = reader.decodeStringElement(descriptor, 2)
			secondaryHex = reader.decodeStringElement(descriptor, 3)
			isSolid = reader.decodeBooleanElement(descriptor, 4)
			maskA = 31
		}
		else {
			var running = true
			while (running) {
				// decodeElementIndex returns -1 when the structure ends. Elements may come in any
				// order, and a repeated one keeps its last value.
				when (val j = reader.decodeElementIndex(descriptor)) {
					-1 -> running = false
					0 -> {
						id = reader.decodeStringElement(descriptor, 0)
						maskA = maskA or 1
					}
					1 -> {
						name = reader.decodeStringElement(descriptor, 1)
						maskA = maskA or 2
					}
					2 -> {
						primaryHex = reader.decodeStringElement(descriptor, 2)
						maskA = maskA or 4
					}
					3 -> {
						secondaryHex = reader.decodeStringElement(descriptor, 3)
						maskA = maskA or 8
					}
					4 -> {
						isSolid = reader.decodeBooleanElement(descriptor, 4)
						maskA = maskA or 16
					}
					else -> {
						// Indexes beyond 4 throw instead of being ignored.
						throw UnknownFieldException(j)
					}
				}
			}
		}
		// Example: input holding only name and isSolid gives maskA = 2 | 16 = 18, so id,
		// primaryHex and secondaryHex stay empty.
		reader.endStructure(descriptor)
		// Each bit of maskA marks an element that was read; the others take their defaults.
		return CustomThemeConfig(
			id = if (maskA and 1 == 0) { "" } else { id },
			name = if (maskA and 2 == 0) { "" } else { name },
			primaryHex = if (maskA and 4 == 0) { "" } else { primaryHex },
			secondaryHex = if (maskA and 8 == 0) { "" } else { secondaryHex },
			isSolid = if (maskA and 16 == 0) { false } else { isSolid }
		)
	}

	/**
	 * Returns serializers in descriptor index order: four strings, then a boolean.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), Boolean.serializer())
	}
}
