/*
 * Callback that seeks 15000 ms back for kind 0 and forward otherwise; set seekCallback before
 * invoking.
 */
package app.ui.compose2

class SeekLambda(private val movementKind: Int) : Function0<Unit> {
    lateinit var seekCallback: (Long) -> Unit

    override fun invoke() {
        val seekMs = when (movementKind) {
            0 -> -15000L
            else -> 15000L
        }
        seekCallback(seekMs)
    }
}
