package brian.home

/**
 * An action of the main activity's content, chosen by kind. Kind 0 closes the ROM search overlay
 * that the ES-DE screensaver's game opened. No caller in the build tells what other kinds do.
 */
class MainActivityAction(private val kind: Int) : () -> Unit {
    lateinit var activity: MainActivity

    override fun invoke() {
        when (kind) {
            0 -> activity.overlayVisible.value = false
            else -> throw IllegalStateException("MainActivityAction kind $kind has no body")
        }
    }
}
