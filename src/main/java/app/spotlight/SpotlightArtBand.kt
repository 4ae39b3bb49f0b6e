package app.spotlight

import app.input.JarnInputHint

/** A titled group of hints shown in the spotlight. */
data class SpotlightArtBand(val title: String, val hints: List<JarnInputHint>)
