package app.keyboard

/** A color choice of the shade color picker; [Preset] is one of the preset colors. */
abstract class Measurable2
