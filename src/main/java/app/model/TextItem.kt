/*
 * Slider entry that carries text, a click callback and a selection flag.
 */
package app.model

data class TextItem(val text: String, val onClick: () -> Unit, val isSelected: Boolean) : SettingsSliderItem()
