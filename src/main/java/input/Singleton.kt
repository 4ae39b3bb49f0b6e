package input

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Which buttons of the trackpad's virtual mouse are held: primary (left), secondary (right) and
 * tertiary (middle). Each is false until the input side reports the button down, and the
 * trackpad screen shows its pressed dot while any of them is true.
 */
object Singleton {
    val primaryPressed = MutableStateFlow(false)
    val secondaryPressed = MutableStateFlow(false)
    val tertiaryPressed = MutableStateFlow(false)
}
