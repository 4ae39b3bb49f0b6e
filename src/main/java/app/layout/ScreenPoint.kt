package app.layout

/** A point on screen: [x] and [y], each `null` when that axis isn't known. */
data class ScreenPoint(val x: Float?, val y: Float?) {
    /**
     * Labels the output "EsdeScreenPoint"; an unknown axis prints as null.
     */
    override fun toString() = "EsdeScreenPoint(x=$x, y=$y)"
}
