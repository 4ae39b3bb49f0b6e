/*
 * Installs a theme for a composable subtree by providing the color scheme, motion scheme, shapes,
 * typography, an indication and text-selection colors as composition locals, then running the
 * content through a z2_2 wrapper inside that provider. The shorter overload takes its motion
 * scheme from whatever the local a currently holds and forwards everything to the full overload.
 * Its shapes and typography default to the values already provided further up the tree.
 */
package b1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.LocalIndication

object a3_2 {

    // Two locals are created; only the second one is kept.
    @JvmField
    val a: ProvidableCompositionLocal<Any?> = run {
        staticCompositionLocalOf(a7.x1_2(15))
        staticCompositionLocalOf(a7.x1_2(16))
    }

    @Composable
    @JvmStatic
    fun MaterialTheme(
        colorScheme: h1,
        motionScheme: o4_2,
        shapes: a6_2,
        typography: l9_2,
        content: @Composable () -> Unit
    ) {
        val primary = colorScheme.a
        // Keyed on the primary color, so the selection colors are rebuilt only when it changes.
        // The handle uses the primary color and the background uses the same color at 0.4 alpha.
        val holder = remember(primary) {
            TextSelectionColors(primary, primary.copy(alpha = 0.4f))
        }
        // Despite its local name, this value is provided as LocalIndication below, not as
        // text-selection colors.
        val selectionColors = p5_2.a(0.0f, 7, false)

        CompositionLocalProvider(
            i1.a provides colorScheme,
            a provides motionScheme,
            LocalIndication provides selectionColors,
            b6_2.a provides shapes,
            LocalTextSelectionColors provides holder,
            m9_2.a provides typography
        ) {
            // Running inside the provider lets the wrapper and the content read the locals just
            // provided. Typography and content are set on the wrapper before it is invoked with
            // the current composer.
            z2_2(0).apply {
                c = typography
                d = content
            }.invoke(currentComposer, 0)
        }
    }

    @Composable
    @JvmStatic
    fun MaterialTheme(
        colorScheme: h1,
        shapes: a6_2 = b6_2.a.current,
        typography: l9_2 = m9_2.a.current,
        content: @Composable () -> Unit
    ) {
        // The cast needs the value currently provided for a to be an o4_2. Any other value makes
        // the cast fail.
        MaterialTheme(
            colorScheme = colorScheme,
            motionScheme = a.current as o4_2,
            shapes = shapes,
            typography = typography,
            content = content
        )
    }
}
