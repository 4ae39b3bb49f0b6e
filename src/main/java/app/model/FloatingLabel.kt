package app.model

/** A label shown at pixel position ([x], [y]), turned by [rotation] degrees. */
data class FloatingLabel(val text: String, val x: Int, val y: Int, val rotation: Float)
