package app.colorpicker.slider

import androidx.compose.ui.graphics.Color

/** A picked [color] with its ARGB [hex] code, and whether the pick is to be [persist]ed. */
class LazyItemsFactory {
    var color: Color = Color.Unspecified
    var hex: String = ""
    var persist: Boolean = false
}
