package app.model

/** An entry of a settings option list: an icon entry or a text entry. */
sealed class SettingsSliderItem
