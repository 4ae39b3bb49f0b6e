package app.theme5

/**
 * Wraps a JarnThemeSpec as a DecodeResult.
 */
data class Decoded(val spec: JarnThemeSpec) : DecodeResult
