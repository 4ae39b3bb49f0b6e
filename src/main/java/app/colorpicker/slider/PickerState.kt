/*
 * Holds the color picker's shared Compose state and turns picks into published colors. Touches go
 * through onPositionChanged, which uses colorAt to find the color and cursor position. Brightness
 * changes come from a setter such as BrightnessSetter. Both paths write colorState and then call
 * persistColor. persistColor posts a LazyItemsFactory to colorSaver carrying the color, its ARGB
 * hex and a persist flag. Every lateinit field these methods read must be assigned before they
 * run.
 */
package app.colorpicker.slider

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

@Stable
class PickerState {
    lateinit var enabledState: MutableState<Boolean>
    lateinit var colorState: MutableState<Color>
    lateinit var selectedColorState: MutableState<Color>
    lateinit var hueState: MutableState<Float>
    lateinit var alpha: MutableFloatState
    lateinit var cursorOffset: MutableState<Offset>
    lateinit var visibleState: MutableState<Boolean>
    lateinit var alphaModeState: MutableIntState
    lateinit var prefsWriter: MutableStateFlow<Any?>
    lateinit var brightness: MutableFloatState
    lateinit var baseColorState: MutableState<Color>
    lateinit var colorSaver: MutableStateFlow<Any?>
    var radius: Float = 0.0f
    lateinit var paint: Paint
    var touchOffset: Long = 0L
    lateinit var touchRef: CoroutineScope
    /**
     * When true, picks take the slider's brightness instead of the value of the picked color.
     * ActionLambda variant 0 sets it.
     */
    var keepBrightness: Boolean = false
    /**
     * Maps a touch offset to the color under it and to the cursor position. While it is null,
     * onPositionChanged does nothing.
     */
    var colorAt: ((Offset) -> Pair<Color, Offset>)? = null

    // Publishes the current color together with its ARGB hex code.
    fun persistColor(safeCall: Boolean) {
        val singleLiveEvent = this.colorState.value
        // Channels are scaled to 0..255 and truncated, not rounded: a red of 0.5 gives 127.5,
        // which becomes 127.
        val getMillis = (singleLiveEvent.red * 255).toInt()
        val roundToInt = (singleLiveEvent.green * 255).toInt()
        val value = (singleLiveEvent.blue * 255).toInt()
        this.colorSaver.value = LazyItemsFactory().apply {
            this.color = singleLiveEvent
            // Hex order is alpha first, then red, green and blue.
            this.hex = EditorBlock.toHex((singleLiveEvent.alpha * 255).toInt()) + EditorBlock.toHex(getMillis) + EditorBlock.toHex(roundToInt) + EditorBlock.toHex(value)
            this.persist = safeCall
        }
    }

    fun onPositionChanged(offset: Offset, persist: Boolean) {
        val display = this.selectedColorState
        val banner = this.colorAt
        if (!this.enabledState.value || banner == null) return

        val mapTo = banner.invoke(offset)
        val singleLiveEvent = mapTo.first
        val containerSize = mapTo.second
        // The cursor is moved before the color check, so it follows the finger even when the color
        // stays the same.
        this.cursorOffset.value = containerSize
        // If the picked color equals the last selected one, nothing is recomputed or published.
        if (display.value == singleLiveEvent) return

        val size = EditorBlock.colorToHsv(singleLiveEvent)
        val singleLiveEvent2 = size.first
        val roundToInt = size.second
        // With keepBrightness the slider's brightness replaces the picked value.
        val value = if (this.keepBrightness) this.brightness.value else size.third
        // Alpha is set to 1 here, while BrightnessSetter keeps the alpha state.
        this.colorState.value = Color.hsv(singleLiveEvent2, roundToInt, value, 1.0f)
        display.value = singleLiveEvent
        this.persistColor(persist)
    }
}
