/*
 * Hand-written kotlinx serializer for HomeButtonConfig with five optional fields, each tied to a
 * fixed index (0–4) shared by the descriptor, serialize, deserialize and childSerializers.
 * serialize writes a field only when the format asks for defaults or the value differs from its
 * default: false, null, "BOTTOM", true and null. deserialize reads the fields either in sequence
 * or by index and records which ones it saw in a bitmask. It then builds a HomeButtonConfig and
 * sets each property to the value it read or to that default. The indices and default values must
 * match in all of these places, or a round trip will change values.
 */
package config

import errors.ErrorReporter
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.util2.CommonUtils

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object HomeButtonConfigSerializer : GeneratedSerializer<HomeButtonConfig> {
    /**
     * Element order sets the index each field uses below; every element is optional, so the input
     * may leave out any of them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.example.home.data.config.HomeButtonConfig"
    ) {
        element<Boolean>("interceptionEnabled", isOptional = true)
        element<String?>("homeTarget", isOptional = true)
        element<String>("mainScreen", isOptional = true)
        element<Boolean>("focusLockAutoManageEnabled", isOptional = true)
        element<String?>("focusLockMode", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: HomeButtonConfig) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A field equal to its default is skipped unless the format encodes defaults; for example,
        // interceptionEnabled=false is omitted and true is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.interceptionEnabled) {
            output.encodeBooleanElement(descriptor, 0, value.interceptionEnabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.homeTarget != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.homeTarget)
        }
        // "BOTTOM" must stay the same value that deserialize substitutes when mainScreen is
        // absent.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.mainScreen != "BOTTOM") {
            output.encodeStringElement(descriptor, 2, value.mainScreen)
        }
        // The default is true, so the test is inverted and only false is written when defaults are
        // not encoded.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !value.focusLockAutoManageEnabled) {
            output.encodeBooleanElement(descriptor, 3, value.focusLockAutoManageEnabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.focusLockMode != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.focusLockMode)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): HomeButtonConfig {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var interceptionEnabled = false
        var homeTarget: String? = null
        // These initial values are placeholders: any absent field is replaced by its default after
        // decoding, so this empty mainScreen never reaches the result.
        var mainScreen = ""
        var focusLockAutoManageEnabled = false
        var focusLockMode: String? = null
        var seen: Int
        // In sequential mode each element is read once, in index order, so all five bits are
        // marked as seen (31 = 0b11111).
        if (input.decodeSequentially()) {
            interceptionEnabled = input.decodeBooleanElement(descriptor, 0)
            homeTarget = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            mainScreen = input.decodeStringElement(descriptor, 2)
            focusLockAutoManageEnabled = input.decodeBooleanElement(descriptor, 3)
            focusLockMode = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            seen = 31
        } else {
            var readingValues = true
            seen = 0
            while (readingValues) {
                // -1 (DECODE_DONE) ends the loop; otherwise indices may arrive in any order, and a
                // repeated index overwrites the earlier value.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> readingValues = false
                    0 -> {
                        interceptionEnabled = input.decodeBooleanElement(descriptor, 0)
                        // Each index sets bit 1 shl index; for example, reading fields 0 and 2
                        // leaves seen = 1 or 4 = 5.
                        seen = seen or 1
                    }

                    1 -> {
                        homeTarget = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), homeTarget)
                        seen = seen or 2
                    }

                    2 -> {
                        mainScreen = input.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }

                    3 -> {
                        focusLockAutoManageEnabled = input.decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }

                    4 -> {
                        focusLockMode = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), focusLockMode)
                        seen = seen or 16
                    }

                    else -> {
                        // An index outside 0–4 is reported and then rejected with an exception,
                        // which aborts the whole decode.
                        ErrorReporter.reportUnknownIndex(index)
                        throw IllegalArgumentException()
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // Every property is assigned explicitly below, so the result does not depend on
        // HomeButtonConfig's constructor defaults.
        val result = HomeButtonConfig()
        result.interceptionEnabled = if ((seen and 1) == 0) false else interceptionEnabled
        result.homeTarget = if ((seen and 2) == 0) null else homeTarget
        // Example: if mainScreen is absent, bit 4 stays clear, so the result gets "BOTTOM" instead
        // of the empty placeholder.
        result.mainScreen = if ((seen and 4) == 0) "BOTTOM" else mainScreen
        // A missing flag becomes true, the same default that serialize omits.
        result.focusLockAutoManageEnabled = if ((seen and 8) == 0) true else focusLockAutoManageEnabled
        result.focusLockMode = if ((seen and 16) == 0) null else focusLockMode
        return result
    }

    /**
     * Serializers listed by element index; the two nullable String elements (1 and 4) pass
     * String.serializer() through CommonUtils.wrapWithCache.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), CommonUtils.wrapWithCache(String.serializer()), String.serializer(), Boolean.serializer(), CommonUtils.wrapWithCache(String.serializer()))
    }
}
