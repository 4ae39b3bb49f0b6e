/*
 * Slider entry that pairs a vector icon and label with a click callback.
 */
package app.model

import androidx.compose.ui.graphics.vector.ImageVector

data class IconItem(val icon: ImageVector, val label: String, val onClick: () -> Unit) : SettingsSliderItem()
