package app.systems

/**
 * Kinds of systems that need no emulator.
 */
object SystemTypes {
    /**
     * The Android systems hold installed apps and games, which start on their own, so they launch
     * directly. The name is compared ignoring case.
     */
    @JvmStatic
    fun isDirectLaunchSystem(systemName: String): Boolean =
        systemName.equals("androidgames", ignoreCase = true) || systemName.equals("androidapps", ignoreCase = true)
}
