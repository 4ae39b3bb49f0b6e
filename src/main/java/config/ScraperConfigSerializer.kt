/*
 * Converts ScraperConfig to and from kotlinx.serialization formats through ten optional elements
 * at indexes 0 to 9. Their types are booleans, strings, two sets of strings and an integer.
 * serialize writes an element only when it differs from its default or the format asks for
 * defaults. deserialize records each element it reads in a ten-bit mask and fills every missing
 * element with the matching default: false, empty string, empty set or 0. All three methods depend
 * on the element order fixed in the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ScraperConfigSerializer : GeneratedSerializer<ScraperConfig> {
	/**
	 * Ten elements, each marked optional by the second addElement argument. Its position in this
	 * list is the index that every other method uses for it.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.ScraperConfig", this, 10).apply {
			addElement("screenScraperEnabled", true)
			addElement("screenScraperDevId", true)
			addElement("screenScraperDevPassword", true)
			addElement("screenScraperUserId", true)
			addElement("screenScraperUserPassword", true)
			addElement("screenScraperMediaTypes", true)
			addElement("steamGridDbEnabled", true)
			addElement("steamGridDbApiKey", true)
			addElement("steamGridDbMediaTypes", true)
			addElement("concurrencyOverride", true)
		}

	override fun serialize(encoder: Encoder, value: ScraperConfig) {
		val writer: CompositeEncoder = encoder.beginStructure(descriptor)
		// lazyOf wraps serializers that already exist. The array has nine slots, so index 9
		// (concurrencyOverride) has no entry and is never looked up.
		val serializers = arrayOf(null, null, null, null, null, lazyOf(SetSerializer(String.serializer())), null, null, lazyOf(SetSerializer(String.serializer())))
		// Each boolean defaults to false, so only true is written unless the encoder requests
		// defaults (for Json, encodeDefaults).
		if (writer.shouldEncodeElementDefault(descriptor, 0) || value.screenScraperEnabled) {
			writer.encodeBooleanElement(descriptor, 0, value.screenScraperEnabled)
		}
		// For the string elements, an empty value counts as the default and is left out. A null
		// value is not equal to the empty string, so it passes this test.
		if (writer.shouldEncodeElementDefault(descriptor, 1) || value.screenScraperDevId != "") {
			writer.encodeStringElement(descriptor, 1, value.screenScraperDevId ?: "")
		}
		if (writer.shouldEncodeElementDefault(descriptor, 2) || value.screenScraperDevPassword != "") {
			writer.encodeStringElement(descriptor, 2, value.screenScraperDevPassword ?: "")
		}
		if (writer.shouldEncodeElementDefault(descriptor, 3) || value.screenScraperUserId != "") {
			writer.encodeStringElement(descriptor, 3, value.screenScraperUserId ?: "")
		}
		if (writer.shouldEncodeElementDefault(descriptor, 4) || value.screenScraperUserPassword != "") {
			writer.encodeStringElement(descriptor, 4, value.screenScraperUserPassword ?: "")
		}
		// Only the two media type sets use entries from serializers, and those entries must sit
		// at indexes 5 and 8. A null key or password is written as an empty string.
		if (writer.shouldEncodeElementDefault(descriptor, 5) || value.screenScraperMediaTypes != emptySet<String>()) {
			writer.encodeSerializableElement(descriptor, 5, serializers[5]!!.value as KSerializer<Set<String>>, value.screenScraperMediaTypes)
		}
		if (writer.shouldEncodeElementDefault(descriptor, 6) || value.steamGridDbEnabled) {
			writer.encodeBooleanElement(descriptor, 6, value.steamGridDbEnabled)
		}
		if (writer.shouldEncodeElementDefault(descriptor, 7) || value.steamGridDbApiKey != "") {
			writer.encodeStringElement(descriptor, 7, value.steamGridDbApiKey ?: "")
		}
		if (writer.shouldEncodeElementDefault(descriptor, 8) || value.steamGridDbMediaTypes != emptySet<String>()) {
			writer.encodeSerializableElement(descriptor, 8, serializers[8]!!.value as KSerializer<Set<String>>, value.steamGridDbMediaTypes)
		}
		// concurrencyOverride is written only when it is non-zero. For example, 4 is written,
		// while 0 is omitted by default.
		if (writer.shouldEncodeElementDefault(descriptor, 9) || value.concurrencyOverride != 0) {
			writer.encodeIntElement(descriptor, 9, value.concurrencyOverride)
		}
		writer.endStructure(descriptor)
	}

	/**
	 * Elements are decoded into locals while maskA collects bit 1 << index for each one. The
	 * result then takes either the decoded value or the default for each bit.
	 */
	override fun deserialize(decoder: Decoder): ScraperConfig {
		val reader: CompositeDecoder = decoder.beginStructure(descriptor)
		// This must match the slot layout used in serialize, with the set serializers at indexes 5
		// and 8.
		val serializers = arrayOf(null, null, null, null, null, lazyOf(SetSerializer(String.serializer())), null, null, lazyOf(SetSerializer(String.serializer())))
		var maskA = 0
		var screenScraperEnabled = false
		var screenScraperDevId = ""
		var screenScraperDevPassword = ""
		var screenScraperUserId = ""
		var screenScraperUserPassword = ""
		// The set locals start as null. They are only dereferenced when their mask bit shows that
		// they were actually decoded.
		var screenScraperMediaTypes: Set<String>? = null
		var steamGridDbEnabled = false
		var steamGridDbApiKey = ""
		var steamGridDbMediaTypes: Set<String>? = null
		var concurrencyOverride = 0
		// In a sequential format all ten elements arrive in index order, so maskA is set to 1023
		// (2^10 − 1, all ten bits).
		if (reader.decodeSequentially()) {
			screenScraperEnabled = reader.decodeBooleanElement(descriptor, 0)
			// Strings are decoded as non-null, so a key written as an empty string reads back as
			// an empty string, not null.
			screenScraperDevId = reader.decodeStringElement(descriptor, 1)
			screenScraperDevPassword = reader.decodeStringElement(descriptor, 2)
			screenScraperUserId = reader.decodeStringElement(descriptor, 3)
			screenScraperUserPassword = reader.decodeStringElement(descriptor, 4)
			// The cast gives the untyped result of decodeSerializableElement the Set<String> type
			// that the local variable needs.
			screenScraperMediaTypes = reader.decodeSerializableElement(descriptor, 5, serializers[5]!!.value, null) as Set<String>
			steamGridDbEnabled = reader.decodeBooleanElement(descriptor, 6)
			steamGridDbApiKey = reader.decodeStringElement(descriptor, 7)
			steamGridDbMediaTypes = reader.decodeSerializableElement(descriptor, 8, serializers[8]!!.value, null) as Set<String>
			concurrencyOverride = reader.decodeIntElement(descriptor, 9)
			maskA = 1023
		}
		else {
			var running = true
			while (running) {
				// Indexes arrive in any order until -1 signals the end of the structure.
				when (val j = reader.decodeElementIndex(descriptor)) {
					-1 -> running = false
					0 -> {
						screenScraperEnabled = reader.decodeBooleanElement(descriptor, 0)
						maskA = maskA or 1
					}
					1 -> {
						screenScraperDevId = reader.decodeStringElement(descriptor, 1)
						maskA = maskA or 2
					}
					2 -> {
						screenScraperDevPassword = reader.decodeStringElement(descriptor, 2)
						maskA = maskA or 4
					}
					3 -> {
						screenScraperUserId = reader.decodeStringElement(descriptor, 3)
						maskA = maskA or 8
					}
					4 -> {
						screenScraperUserPassword = reader.decodeStringElement(descriptor, 4)
						maskA = maskA or 16
					}
					5 -> {
						// The set decoded so far is passed back as the previous value, which lets
						// the format combine a repeated element with it.
						screenScraperMediaTypes = reader.decodeSerializableElement(descriptor, 5, serializers[5]!!.value, screenScraperMediaTypes) as Set<String>
						maskA = maskA or 32
					}
					6 -> {
						steamGridDbEnabled = reader.decodeBooleanElement(descriptor, 6)
						maskA = maskA or 64
					}
					7 -> {
						steamGridDbApiKey = reader.decodeStringElement(descriptor, 7)
						maskA = maskA or 128
					}
					8 -> {
						steamGridDbMediaTypes = reader.decodeSerializableElement(descriptor, 8, serializers[8]!!.value, steamGridDbMediaTypes) as Set<String>
						maskA = maskA or 256
					}
					9 -> {
						concurrencyOverride = reader.decodeIntElement(descriptor, 9)
						maskA = maskA or 512
					}
					else -> {
						// Any index outside 0 to 9 aborts decoding.
						throw UnknownFieldException(j)
					}
				}
			}
		}
		// Example: input holding only steamGridDbEnabled and steamGridDbApiKey gives maskA = 64 |
		// 128 = 192. Both media sets then become empty, concurrencyOverride becomes 0 and every
		// ScreenScraper string becomes empty.
		reader.endStructure(descriptor)
		// Each bit of maskA marks an element that was read; the others take their defaults.
		return ScraperConfig(
			screenScraperEnabled = if (maskA and 1 == 0) { false } else { screenScraperEnabled },
			screenScraperDevId = if (maskA and 2 == 0) { "" } else { screenScraperDevId },
			screenScraperDevPassword = if (maskA and 4 == 0) { "" } else { screenScraperDevPassword },
			screenScraperUserId = if (maskA and 8 == 0) { "" } else { screenScraperUserId },
			screenScraperUserPassword = if (maskA and 16 == 0) { "" } else { screenScraperUserPassword },
			screenScraperMediaTypes = if (maskA and 32 == 0) { emptySet() } else { screenScraperMediaTypes!! },
			steamGridDbEnabled = if (maskA and 64 == 0) { false } else { steamGridDbEnabled },
			steamGridDbApiKey = if (maskA and 128 == 0) { "" } else { steamGridDbApiKey },
			steamGridDbMediaTypes = if (maskA and 256 == 0) { emptySet() } else { steamGridDbMediaTypes!! },
			concurrencyOverride = if (maskA and 512 == 0) { 0 } else { concurrencyOverride }
		)
	}

	/**
	 * Returns serializers in index order. Slots 5 and 8 reuse the set-of-strings serializers from
	 * the same slot layout as the other methods.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = arrayOf(null, null, null, null, null, lazyOf(SetSerializer(String.serializer())), null, null, lazyOf(SetSerializer(String.serializer())))
		return arrayOf(Boolean.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), serializers[5]!!.value, Boolean.serializer(), String.serializer(), serializers[8]!!.value, Int.serializer())
	}
}
