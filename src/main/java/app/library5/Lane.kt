/*
 * A lane identified only by its key string, usable wherever an AppLauncher is expected.
 */
package app.library5

data class Lane(val key: String) : AppLauncher
