/*
 * Encodes and decodes TalviVoConfig with three indexed fields: items (0), cameraSensitivity (1)
 * and joystickMode (2). Decoding tracks in a bitmask which indices arrived and substitutes an
 * empty list, 0.05f and "RIGHT_ONLY" for absent ones. Encoding omits values equal to those same
 * defaults unless output.G is true. The descriptor from init backs every method, and the items
 * serializer comes from TalviVoConfig.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

public object TalviVoConfigSerializer : GeneratedSerializer<Any?> {
    private val descriptor: SerialDescriptor

    /**
     * The order follows the indices: the items list serializer, then Float, then String.
     */
    override fun d(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(TalviVoConfig.childSerializers[0].value as KSerializer<*>, Float.serializer(), String.serializer())

    override fun e(): SerialDescriptor = descriptor

    override fun a(encoder: hd.f_2, obj: Any?) {
        val value = obj as TalviVoConfig
        val serialDesc: SerialDescriptor = descriptor
        val output: hd.d_2 = encoder.d(serialDesc)
        val childSerializers = TalviVoConfig.childSerializers
        if (output.G(serialDesc) || value.items != emptyList<Any>()) {
            output.r(serialDesc, 0, childSerializers[0].value as KSerializer<Any?>, value.items)
        }
        // This is an exact float comparison, so only a value equal to 0.05f is skipped and
        // 0.050001f is still written.
        if (output.G(serialDesc) || value.cameraSensitivity != 0.05f) {
            output.v(serialDesc, 1, value.cameraSensitivity)
        }
        if (output.G(serialDesc) || value.joystickMode != "RIGHT_ONLY") {
            output.A(serialDesc, 2, value.joystickMode)
        }
        output.a(serialDesc)
    }

    override fun c(decoder: hd.e_2): Any? {
        val serialDesc: SerialDescriptor = descriptor
        val input: hd.c_2 = decoder.d(serialDesc)
        val childSerializers = TalviVoConfig.childSerializers
        var items: List<Any?>?
        var cameraSensitivity: Float
        var joystickMode: String?
        var readMask: Int
        // In this branch each index is read once in order and the loop is not used.
        if (input.w()) {
            items = input.y(serialDesc, 0, childSerializers[0].value as KSerializer<*>, null) as List<Any?>?
            cameraSensitivity = input.u(serialDesc, 1)
            joystickMode = input.r(serialDesc, 2)
            readMask = 7
        } else {
            // The 0.0f start value never reaches the result, because without bit 2 the default
            // 0.05f is used instead.
            cameraSensitivity = 0.0f
            var reading = true
            readMask = 0
            items = null
            joystickMode = null
            while (reading) {
                // -1 ends the loop. Any index beyond 2 is reported through UnknownFieldException and decoding
                // returns null.
                when (val readIndex = input.j(serialDesc)) {
                    -1 -> reading = false
                    0 -> {
                        items = input.y(serialDesc, 0, childSerializers[0].value as KSerializer<*>, items) as List<Any?>?
                        readMask = readMask or 1
                    }
                    1 -> {
                        cameraSensitivity = input.u(serialDesc, 1)
                        readMask = readMask or 2
                    }
                    2 -> {
                        joystickMode = input.r(serialDesc, 2)
                        readMask = readMask or 4
                    }
                    else -> {
                        throw UnknownFieldException(readIndex)
                        return null
                    }
                }
            }
        }
        input.a(serialDesc)
        // Example: if only index 2 arrives with "BOTH", readMask is 4, so items becomes empty,
        // cameraSensitivity 0.05f and joystickMode "BOTH".
        val merged_result = TalviVoConfig(0)
        merged_result.items = if ((readMask and 1) == 0) emptyList() else items as List<VirtualButtonConfig>
        merged_result.cameraSensitivity = if ((readMask and 2) == 0) 0.05f else cameraSensitivity
        merged_result.joystickMode = if ((readMask and 4) == 0) "RIGHT_ONLY" else joystickMode as String
        return merged_result
    }

    init {
        // Names are registered in the same order as the indices 0 to 2 that c and a use.
        val result = PluginGeneratedSerialDescriptor("com.example.home.data.config.TalviVoConfig", this, 3)
        result.k("items", true)
        result.k("cameraSensitivity", true)
        result.k("joystickMode", true)
        descriptor = result
    }
}
