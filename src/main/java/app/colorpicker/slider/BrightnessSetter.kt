/*
 * Applies a brightness slider value to a PickerState and publishes the resulting color. The value
 * is ignored when the picker is disabled or the brightness is unchanged.
 */
package app.colorpicker.slider

import androidx.compose.ui.graphics.Color

object BrightnessSetter : Function3<PickerState, Float, Boolean, kotlin.Unit> {
    override fun invoke(homeViewModel: PickerState, colorFloat1: Float, colorFloat2: Boolean) {
        val lVar = homeViewModel
        val colorFloat4 = colorFloat1
        val safeCall = colorFloat2
        // An exact float match ends the call, so repeated events at the same value cause no
        // recompute or publish.
        if (!lVar.enabledState.value || lVar.brightness.value == colorFloat4) {
            return
        }
        lVar.brightness.value = colorFloat4
        // Keeps hue and saturation of the selected color, applies the new brightness.
        val hsv = EditorBlock.colorToHsv(lVar.selectedColorState.value)
        lVar.colorState.value = Color.hsv(hsv.first, hsv.second, colorFloat4, lVar.alpha.value)
        // The Boolean argument is passed on unchanged as the persist flag.
        lVar.persistColor(safeCall)
    }
}
