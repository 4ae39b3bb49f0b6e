/*
 * Converts JarnArtChoicesConfig, which holds four string-to-string maps, to and from
 * kotlinx.serialization through one shared descriptor. a takes the four maps off the value and
 * hands each one to the encoder's output under index 0 to 3. c gets them back from the decoder,
 * records which indices arrived, and copies them onto a new JarnArtChoicesConfig. The descriptor's
 * name order, the childSerializers slots and the bits of the seen mask must keep the same index
 * for each map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

internal object JarnArtChoicesConfigSerializer : GeneratedSerializer<Any?> {
    /**
     * The element count 4 must equal the number of k calls, and the order of those names must
     * match the indices 0 to 3 used in a, c and d.
     */
    private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.JarnArtChoicesConfig",
        this, 4).apply { k("topBySystem",  true)
        k("bottomBySystem",  true)
        k("topByGame",  true)
        k("bottomByGame",  true) }

    override fun a(
        encoder: hd.f_2,
        value: Any?
    ) {
        // Because the object is typed over Any?, this cast is the only type check, and a null or
        // non-JarnArtChoicesConfig value throws here.
        value as JarnArtChoicesConfig
        val bottomByGame = value.bottomByGame
        val topByGame = value.topByGame
        val bottomBySystem = value.bottomBySystem
        val topBySystem = value.topBySystem
        val output = encoder.d(descriptor)
        val serializers = JarnArtChoicesConfig.childSerializers
        // Empty maps are only written when the format asks for defaults.
        if (output.G(descriptor) || topBySystem != emptyMap<String, String>()) {
            // Example: topBySystem = {"a" to "b"} is not empty, so index 0 is written even when G
            // returns false, while an empty topBySystem with G false writes nothing for index 0.
            output.r(descriptor, 0, serializers[0]!!.value, topBySystem)
        }
        if (output.G(descriptor) || bottomBySystem != emptyMap<String, String>()) {
            output.r(descriptor, 1, serializers[1]!!.value, bottomBySystem)
        }
        if (output.G(descriptor) || topByGame != emptyMap<String, String>()) {
            output.r(descriptor, 2, serializers[2]!!.value, topByGame)
        }
        if (output.G(descriptor) || bottomByGame != emptyMap<String, String>()) {
            output.r(descriptor, 3, serializers[3]!!.value, bottomByGame)
        }
        output.a(descriptor)
    }

    override fun c(decoder: hd.e_2): Any? {
        val input = decoder.d(descriptor)
        val serializers = JarnArtChoicesConfig.childSerializers
        // Bit n is set once element n has been read.
        var seen = 0
        var topBySystem: Map<String, String>? = null
        var bottomBySystem: Map<String, String>? = null
        var topByGame: Map<String, String>? = null
        var bottomByGame: Map<String, String>? = null
        // When w returns true, the four elements are taken once each in index order with null as
        // the prior value; otherwise the loop takes them in whatever order j reports them, and
        // some may never appear.
        if (input.w()) {
            topBySystem = input.y(
                descriptor,
                0,
                serializers[0]!!.value,
                null
            ) as Map<String, String>?
            seen = seen or 1
            bottomBySystem = input.y(
                descriptor,
                1,
                serializers[1]!!.value,
                null
            ) as Map<String, String>?
            seen = seen or 2
            topByGame = input.y(
                descriptor,
                2,
                serializers[2]!!.value,
                null
            ) as Map<String, String>?
            seen = seen or 4
            bottomByGame = input.y(
                descriptor,
                3,
                serializers[3]!!.value,
                null
            ) as Map<String, String>?
            seen = seen or 8
        } else {
            while (true) {
                // -1 ends the loop, 0 to 3 pick a map, and any other index throws
                // UnknownFieldException with that index.
                val index = input.j(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        // The map held so far is passed back as the last argument, so an index
                        // that repeats gives y the earlier value instead of null.
                        topBySystem = input.y(
                            descriptor,
                            0,
                            serializers[0]!!.value,
                            topBySystem
                        ) as Map<String, String>?
                        seen = seen or 1
                    }
                    1 -> {
                        bottomBySystem = input.y(
                            descriptor,
                            1,
                            serializers[1]!!.value,
                            bottomBySystem
                        ) as Map<String, String>?
                        seen = seen or 2
                    }
                    2 -> {
                        topByGame = input.y(
                            descriptor,
                            2,
                            serializers[2]!!.value,
                            topByGame
                        ) as Map<String, String>?
                        seen = seen or 4
                    }
                    3 -> {
                        bottomByGame = input.y(
                            descriptor,
                            3,
                            serializers[3]!!.value,
                            bottomByGame
                        ) as Map<String, String>?
                        seen = seen or 8
                    }
                    else -> {
                        throw UnknownFieldException(index)
                        return null
                    }
                }
            }
        }
        input.a(descriptor)
        // Elements that were not read default to empty maps.
        val result = JarnArtChoicesConfig()
        // Example: if only indices 0 and 2 arrive, seen = 1 or 4 = 5, so the tests against 2 and 8
        // give 0 and bottomBySystem and bottomByGame become empty maps, matching what a leaves out
        // when they are empty.
        if (seen and 1 == 0) {
            result.topBySystem = emptyMap<String, String>()
        } else {
            result.topBySystem = topBySystem as Map<String, String>
        }
        if (seen and 2 == 0) {
            result.bottomBySystem = emptyMap<String, String>()
        } else {
            result.bottomBySystem = bottomBySystem as Map<String, String>
        }
        if (seen and 4 == 0) {
            result.topByGame = emptyMap<String, String>()
        } else {
            result.topByGame = topByGame as Map<String, String>
        }
        if (seen and 8 == 0) {
            result.bottomByGame = emptyMap<String, String>()
        } else {
            result.bottomByGame = bottomByGame as Map<String, String>
        }
        return result
    }

    /**
     * Lists the four map serializers in index order from the same childSerializers slots that a
     * and c use.
     */
    override fun d(): Array<KSerializer<*>> {
        val serializers = JarnArtChoicesConfig.childSerializers
        return arrayOf(
            serializers[0]!!.value,
			serializers[1]!!.value,
			serializers[2]!!.value,
			serializers[3]!!.value,
        )
    }

    override fun e(): SerialDescriptor = descriptor
}
