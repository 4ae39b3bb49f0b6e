/*
 * Composes an HSV color wheel. It remembers the measured size, a radius and a center, and shares
 * them with a size updater, a wheel drawer and a touch handler. It then passes everything to
 * colorPicker. The drawer is rebuilt when the picker or the initial color changes. The touch
 * handler is rebuilt only when the picker changes.
 */
package app.colorpicker.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import app.library5.SizeModifiers
import app.palette.PaletteDrawLambda
import app.faq.SizeStateUpdater
import calvivio.ui.util.colorPicker

@Composable
fun HsvColorPicker(modifier: Modifier, picker: PickerState, enabled: Boolean = true, onColorChanged: (Color) -> Unit, initialColor: Color?) {
    val colorFloat6 = modifier
    val colorFloat9 = picker
    val safeCall = enabled
    val cz = initialColor
    val state = remember { mutableStateOf(IntSize.Zero) }
    // Half of the smaller side of the measured size.
    val rememberWrapper = remember {
        // Computed once from the starting IntSize.Zero, so it begins at 0. A 300 by 200 size would
        // give 100.
        mutableStateOf(Math.min(state.value.width, state.value.height) * 0.5f)
    }
    val rememberWrapper2 = remember {
        // Also computed once, from the starting zero size.
        mutableStateOf(PickerGeometry.centerOf(state.value))
    }
    val let = SizeModifiers.fill(colorFloat6, 1.0f)
    // The updater holds the same size, radius and center states that the drawer reads.
    val rememberWrapper3 = remember {
        val sizeStateUpdater = SizeStateUpdater(1)
        sizeStateUpdater.sizeState = state
        sizeStateUpdater.halfState = rememberWrapper
        sizeStateUpdater.offsetState = rememberWrapper2
        sizeStateUpdater
    }
    val rememberedDrawer = remember(colorFloat9, cz) {
        val bounds = PaletteDrawLambda(19)
        bounds.initialColor = cz
        bounds.picker = colorFloat9
        bounds.radiusState = rememberWrapper
        bounds.centerState = rememberWrapper2
        bounds
    }
    val rememberWrapper4 = remember(colorFloat9) {
        val touchHandler = ArtType(1)
        touchHandler.picker = colorFloat9
        touchHandler
    }
    // The enabled flag and onColorChanged go straight to colorPicker together with the three
    // remembered helpers.
    colorPicker(let, colorFloat9, safeCall, onColorChanged, rememberWrapper3, rememberedDrawer, rememberWrapper4)
}
