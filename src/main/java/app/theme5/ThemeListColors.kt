package app.theme5

import kotlinx.serialization.Serializable

/** Colors for a [List] layer; every slot is optional. */
@Serializable
data class ThemeListColors(
    val surface: ThemeColor? = null,
    val text: ThemeColor? = null,
    val focusFill: ThemeColor? = null,
    val focusText: ThemeColor? = null
) {
    companion object {
    }
}
