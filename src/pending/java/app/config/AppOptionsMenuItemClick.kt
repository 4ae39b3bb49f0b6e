/*
 * Wraps an integer id as a no-argument function that, when invoked, returns the value chosen for
 * that id. These values include fresh Compose state holders, scroll or drag state at zero, kotlinx
 * list, map and sealed-class serializers, a random UUID string, constants, or the result of a
 * side-effecting call. Object-producing ids build a new instance on every call, since nothing is
 * cached, and any id not listed falls back to a new mutableStateOf(false).
 */
package app.config

import androidx.compose.runtime.mutableStateOf
import app.core.Singleton
import app.drag.DragState
import ping.BoolValue
import ping.DecimalValue
import ping.IntegerValue
import ping.PingValue
import app.ping.TextValue
import app.layout.ScrollState
import coil.ImageLoader
import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
class AppOptionsMenuItemClick(val id: Int) : (() -> Any?) {
    override fun invoke(): Any? = when (id) {
        27 -> mutableStateOf(false)
        23 -> ScrollState(0, 0)
        20 -> DragState(0, 0)
        7 -> MapSerializer(String.serializer(), FloatDecayCurve)
        2 -> ListSerializer(String.serializer())
        // The subclass and serializer arrays are parallel, so the serializer at each position must
        // belong to the class at the same position.
        19 -> SealedClassSerializer<PingValue>("PingValue", PingValue::class, arrayOf(BoolValue::class, DecimalValue::class, IntegerValue::class, TextValue::class), arrayOf(BoolValue.serializer(), DecimalValue.serializer(), IntegerValue.serializer(), TextValue.serializer()))
        18 -> MapSerializer(String.serializer(), PingValue.Companion.serializer())
        11 -> ListSerializer(String.serializer())
        8 -> MapSerializer(String.serializer(), PositionSpec)
        6 -> ListSerializer(String.serializer())
        4 -> ListSerializer(Int.serializer())
        3 -> ListSerializer(Int.serializer())
        10 -> MapSerializer(String.serializer(), String.serializer())
        9 -> MapSerializer(String.serializer(), String.serializer())
        5 -> ListSerializer(String.serializer())
        1 -> ListSerializer(AppsTabLayoutBody)
        0 -> MapSerializer(String.serializer(), ListSerializer(String.serializer()))
        14 -> UUID.randomUUID().toString()
        22 -> true
        28 -> mutableStateOf(false)
        17 -> null
        16 -> null
        // Random.nextInt(0x7fff0000) returns 0 through 0x7ffeffff, so adding 0x00010000 yields
        // 0x00010000 through 0x7fffffff, which is always positive and within Int range.
        25 -> Random.nextInt(0x7fff0000) + 0x00010000
        24 -> error("ESDEPreferencesManager not provided")
        13 -> ImageLoader.Builder.a()
        26, 21, 15 -> Unit
        // Id 12 runs Singleton.initialize for its side effect and yields Unit, so every invocation
        // with this id calls it again.
        12 -> {
            Singleton.initialize()
            Unit
        }
        else -> mutableStateOf(false)
    }
}
