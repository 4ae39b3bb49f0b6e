package app.colorpicker.slider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Color conversions for the picker. */
object EditorBlock {
    /** Hue (0..360), saturation and value (0..1) of [color]; alpha is not part of the result. */
    fun colorToHsv(color: Color): Triple<Float, Float, Float> {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(color.toArgb(), hsv)
        return Triple(hsv[0], hsv[1], hsv[2])
    }

    /** [channel] (0..255) as two upper-case hex digits. */
    fun toHex(channel: Int): String = "%02X".format(channel)
}
