package wallpaper

import android.graphics.Paint
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import editor.SwitchThemeJob
import editor.ThemeEditor
import androidx.compose.runtime.State
import tasks.TaskScope
import tasks.launch
import app.filecache.ThemeVersion

/** Runs one of several small callbacks, chosen by [kind], against the captured value in [target]. */
class LambdaDispatcher(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    @JvmField
    var target: Any? = null

    override fun invoke(p: Any?): Any? =
        when (kind) {
            6 -> {
                val loadedScope = target as TaskScope
                val restoredTheme = p as ThemeVersion
                val pre = ThemeEditor.current()
                if (pre != null) {
                    val prevSpec = pre.spec
                    val cleared = pre.copy(spec = restoredTheme.spec)
                    // onSpecReplaced runs only when the spec really changes, and it is passed the
                    // spec being replaced.
                    if (cleared.spec != prevSpec) {
                        ThemeEditor.onSpecReplaced(prevSpec)
                    }
                    ThemeEditor.setCurrent(cleared)
                }
                // The current editor state is updated before the theme switch job is launched.
                loadedScope.launch(block = SwitchThemeJob(1, restoredTheme, null))
                Unit
            }
            10 -> {
                val h = target as State<*>
                val scope = p as GraphicsLayerScope
                scope.rotationZ = (h.value as Number).toFloat()
                Unit
            }
            17 -> {
                val paint = target as Paint
                val emoji = p as Int
                // Character.toChars turns code points above U+FFFF into a surrogate pair, so emoji
                // outside the basic plane are checked as a single glyph.
                paint.hasGlyph(String(Character.toChars(emoji)))
            }
            28 -> {
                // The single-element array lets the focus result be read outside this callback.
                val ref = target as BooleanArray
                val state = p as FocusState
                ref[0] = state.hasFocus
                Unit
            }
            else -> throw IllegalArgumentException("LambdaDispatcher has no kind $kind")
        }
}
