package app.theme4

import java.io.File

/**
 * No theme folder was found. [existingThemeFolder] is the first ES-DE folder's themes path, so the
 * user can be pointed at where themes go; null when there is no ES-DE folder at all.
 */
internal data class NoThemes(val existingThemeFolder: File?) : CompanionPayload
