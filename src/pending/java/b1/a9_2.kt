/*
 * A single function object dispatched on the tag b, with c as a captured argument. Several tags
 * record a modifier's name and properties into inspector info. Tag 4 forwards a path to a file
 * system hook, and tags 5 to 7 print a value. Tag 8 tests equality with c, tag 9 converts an
 * animated Oklab vector to c's color space, and the fallback stores a layout's measured size in a
 * state.
 */
package b1

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Transition
import okio.ForwardingFileSystem
import okio.Path

class a9_2(
    @JvmField val c: Any?,
    @JvmField val b: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (b) {
        0 -> {
            val info = p1 as InspectorInfo
            info.name = "animateTooltip"
            info.properties["transition"] = c as Transition<*>
            Unit
        }
        1 -> {
            val info = p1 as InspectorInfo
            info.name = "align"
            info.value = c as Alignment
            Unit
        }
        2 -> {
            val info = p1 as InspectorInfo
            info.name = "consumeWindowInsets"
            info.properties["insets"] = c as WindowInsets
            Unit
        }
        3 -> {
            val info = p1 as InspectorInfo
            info.name = "windowInsetsPadding"
            info.properties["insets"] = c as WindowInsets
            Unit
        }
        // Hands the listed path to the file system's result hook, with the operation named
        // listRecursively.
        4 -> (c as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")
        // Uses identity, not equality: only the captured instance itself prints as "(this)", while
        // an equal but distinct object prints through toString.
        5 -> if (p1 === c as r.v0_2) "(this)" else p1.toString()
        6 -> if (p1 === c as r.l0_2) "(this)" else p1.toString()
        7 -> if (p1 === c as r.a1_2) "(this)" else p1.toString()
        // Uses ==, so a null p1 matches only a null c, and other values compare through equals.
        8 -> p1 == c
        9 -> {
            // Clamp the Oklab components before converting to the target color space.
            val vector = p1 as AnimationVector4D
            // Vector slot b is lightness, c and d are the two chroma axes, and a is alpha. A
            // vector with alpha 1.2, L 0.5, a -0.7 and b 0.3 becomes L 0.5, a -0.5, b 0.3 and
            // alpha 1.0.
            val lightness = when {
                vector.b < 0.0f -> 0.0f
                vector.b > 1.0f -> 1.0f
                else -> vector.b
            }
            val componentA = when {
                vector.c < -0.5f -> -0.5f
                vector.c > 0.5f -> 0.5f
                else -> vector.c
            }
            val componentB = when {
                vector.d < -0.5f -> -0.5f
                vector.d > 0.5f -> 0.5f
                else -> vector.d
            }
            val alpha: Float = when {
                vector.a < 0.0f -> 0.0f
                vector.a > 1.0f -> 1.0f
                else -> vector.a
            }
            // Alpha is passed last even though it is read from slot a, matching the argument order
            // of Color.
            Color(lightness, componentA, componentB, alpha, ColorSpaces.Oklab).convert(c as ColorSpace)
        }
        10 -> {
            val info = p1 as InspectorInfo
            info.name = "clickable"
            info.properties["enabled"] = true
            info.properties["onClickLabel"] = null
            info.properties["role"] = null
            // Only onClick varies. The other entries are fixed, so the inspector always shows
            // enabled as true with no label and no role.
            info.properties["onClick"] = c as () -> Any?
            Unit
        }
        else -> {
            // Every tag not matched above, including negative ones, lands here. Each call
            // overwrites the state with a value built from the measured width and height in
            // pixels.
            val coordinates = p1 as LayoutCoordinates
            val holder = c as MutableState<Any?>
            val width = coordinates.size.width
            val height = coordinates.size.height
            holder.value = ba.b_2(width, height)
            Unit
        }
    }
}
