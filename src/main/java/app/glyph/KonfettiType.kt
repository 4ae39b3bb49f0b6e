package app.glyph

/**
 * The konfetti presets the settings store by name (GameKonfettiConfig.selectedPreset and
 * letterBurstExplodePreset): none, a burst from the centre, and the letter burst, which forms a
 * letter before it bursts.
 */
enum class KonfettiType {
    NONE,
    EXPLODE,
    LETTER_BURST,
}
