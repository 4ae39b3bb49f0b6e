package launchmode

/**
 * How the home router was reached: Single for a HOME or SECONDARY_HOME intent, Open for any other
 * launch.
 */
enum class LaunchMode {
    Single,
    Open,
}
