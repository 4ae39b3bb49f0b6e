/*
 * Defines the binary and text shape of FloatyModeConfig for kotlinx.serialization: eight elements,
 * each optional, fixed to indices 0 to 7 by the descriptor. serialize writes an element only when
 * the format asks for defaults or the value differs from false, 0 or an empty list. deserialize
 * starts every local at that same default, so an element that was skipped on write comes back
 * unchanged. Both methods must open and close the structure around their element calls and use the
 * descriptor's index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FloatyModeConfigSerializer : GeneratedSerializer<FloatyModeConfig> {
	/**
	 * The order of addElement calls fixes each element's index, and every index literal below
	 * depends on it, so inserting or reordering an element means renumbering all of them; the true
	 * flag marks each element as optional, so a missing key is allowed on decode.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.FloatyModeConfig", this, 8).apply {
		addElement("isUnlocked", true)
		addElement("isActive", true)
		addElement("enabledTabs", true)
		addElement("sectionTapKonfettiEnabled", true)
		addElement("poweredOffFloatyEffectEnabled", true)
		addElement("appsModalFloatyEffectEnabled", true)
		addElement("appDrawerFloatyAppCount", true)
		addElement("appDrawerBubblePopEnabled", true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Only enabledTabs (index 2) needs a list serializer. The other elements are
		// primitives.
		val childSerializers = arrayOf(null, null, lazyOf(ListSerializer(String.serializer())))
		// The position in this array must match the descriptor index, so IntSerializer sits at 6
		// for appDrawerFloatyAppCount and the list serializer at 2.
		return arrayOf(
			BooleanSerializer,
			BooleanSerializer,
			childSerializers[2]!!.value,
			BooleanSerializer,
			BooleanSerializer,
			BooleanSerializer,
			IntSerializer,
			BooleanSerializer
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): FloatyModeConfig {
		val descriptor = descriptor
		val input = decoder.beginStructure(descriptor)
		// This is built the same way as in childSerializers, and only index 2 is ever read from
		// it.
		val childSerializers = arrayOf(null, null, lazyOf(ListSerializer(String.serializer())))
		// These starting values are the same defaults serialize leaves out, so an omitted element
		// decodes back to what was written; for example, isActive = false with defaults not
		// encoded is skipped on write and reads back as false.
		var isUnlocked = false
		var isActive = false
		var enabledTabs: List<String>? = null
		var sectionTapKonfettiEnabled = false
		var poweredOffFloatyEffectEnabled = false
		var appsModalFloatyEffectEnabled = false
		var appDrawerFloatyAppCount = 0
		var appDrawerBubblePopEnabled = false
		// This branch is taken when the decoder reports that all eight elements follow in index
		// order, so no index lookup is done.
		if (input.decodeSequentially()) {
			isUnlocked = input.decodeBooleanElement(descriptor, 0)
			isActive = input.decodeBooleanElement(descriptor, 1)
			enabledTabs = input.decodeSerializableElement(descriptor, 2, childSerializers[2]!!.value, null) as List<String>
			sectionTapKonfettiEnabled = input.decodeBooleanElement(descriptor, 3)
			poweredOffFloatyEffectEnabled = input.decodeBooleanElement(descriptor, 4)
			appsModalFloatyEffectEnabled = input.decodeBooleanElement(descriptor, 5)
			appDrawerFloatyAppCount = input.decodeIntElement(descriptor, 6)
			appDrawerBubblePopEnabled = input.decodeBooleanElement(descriptor, 7)
		} else {
			var readingElements = true
			while (readingElements) {
				// Indices arrive in whatever order the input holds them, and any may be absent; -1
				// signals the end of the structure.
				val index = input.decodeElementIndex(descriptor)
				when (index) {
					-1 -> readingElements = false
					0 -> isUnlocked = input.decodeBooleanElement(descriptor, 0)
					1 -> isActive = input.decodeBooleanElement(descriptor, 1)
					// The list read so far is passed as the previous value, so a repeated key
					// gives the decoder the earlier list.
					2 -> enabledTabs = input.decodeSerializableElement(descriptor, 2, childSerializers[2]!!.value, enabledTabs) as List<String>
					3 -> sectionTapKonfettiEnabled = input.decodeBooleanElement(descriptor, 3)
					4 -> poweredOffFloatyEffectEnabled = input.decodeBooleanElement(descriptor, 4)
					5 -> appsModalFloatyEffectEnabled = input.decodeBooleanElement(descriptor, 5)
					6 -> appDrawerFloatyAppCount = input.decodeIntElement(descriptor, 6)
					7 -> appDrawerBubblePopEnabled = input.decodeBooleanElement(descriptor, 7)
					else -> throw UnknownFieldException(index)
				}
			}
		}
		// endStructure must follow the last element read before the object is built, or the
		// decoder is left inside this structure.
		input.endStructure(descriptor)
		return FloatyModeConfig(
			isUnlocked = isUnlocked,
			isActive = isActive,
			// A missing element falls back to an empty list
			enabledTabs = enabledTabs ?: emptyList(),
			sectionTapKonfettiEnabled = sectionTapKonfettiEnabled,
			poweredOffFloatyEffectEnabled = poweredOffFloatyEffectEnabled,
			appsModalFloatyEffectEnabled = appsModalFloatyEffectEnabled,
			appDrawerFloatyAppCount = appDrawerFloatyAppCount,
			appDrawerBubblePopEnabled = appDrawerBubblePopEnabled
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, obj: FloatyModeConfig) {
		val descriptor = descriptor
		val serialDesc = encoder.beginStructure(descriptor)
		// Each element is written if the format encodes defaults or the value is not the default;
		// with defaults off, isUnlocked = true is written and false is skipped.
		if (serialDesc.shouldEncodeElementDefault(descriptor, 0) || obj.isUnlocked) {
			serialDesc.encodeBooleanElement(descriptor, 0, obj.isUnlocked)
		}
		if (serialDesc.shouldEncodeElementDefault(descriptor, 1) || obj.isActive) {
			serialDesc.encodeBooleanElement(descriptor, 1, obj.isActive)
		}
		// The list is compared by content, so a non-empty enabledTabs such as ["a"] is written,
		// and an empty one is skipped unless defaults are encoded.
		if (serialDesc.shouldEncodeElementDefault(descriptor, 2) || obj.enabledTabs != emptyList<Any?>()) {
			serialDesc.encodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), obj.enabledTabs)
		}
		if (serialDesc.shouldEncodeElementDefault(descriptor, 3) || obj.sectionTapKonfettiEnabled) {
			serialDesc.encodeBooleanElement(descriptor, 3, obj.sectionTapKonfettiEnabled)
		}
		if (serialDesc.shouldEncodeElementDefault(descriptor, 4) || obj.poweredOffFloatyEffectEnabled) {
			serialDesc.encodeBooleanElement(descriptor, 4, obj.poweredOffFloatyEffectEnabled)
		}
		if (serialDesc.shouldEncodeElementDefault(descriptor, 5) || obj.appsModalFloatyEffectEnabled) {
			serialDesc.encodeBooleanElement(descriptor, 5, obj.appsModalFloatyEffectEnabled)
		}
		// Zero is the default for the count, so any other value, negative ones included, is
		// written.
		if (serialDesc.shouldEncodeElementDefault(descriptor, 6) || obj.appDrawerFloatyAppCount != 0) {
			serialDesc.encodeIntElement(descriptor, 6, obj.appDrawerFloatyAppCount)
		}
		if (serialDesc.shouldEncodeElementDefault(descriptor, 7) || obj.appDrawerBubblePopEnabled) {
			serialDesc.encodeBooleanElement(descriptor, 7, obj.appDrawerBubblePopEnabled)
		}
		// Closing the structure ends the object; the elements that were skipped leave no trace in
		// the output.
		serialDesc.endStructure(descriptor)
	}
}
