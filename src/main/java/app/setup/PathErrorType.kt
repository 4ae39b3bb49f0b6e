package app.setup

/**
 * What the setup wizard warns about for a chosen path: a wrong scripts folder, a wrong media
 * folder, or scripts that are missing.
 */
enum class PathErrorType {
    SCRIPTS_PATH,
    MEDIA_PATH,
    SCRIPTS_MISSING,
}
