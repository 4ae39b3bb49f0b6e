package app.theme4

/** What a scan of ES-DE's theme folders gives: the themes found, no themes, or no access to the folders. */
sealed interface CompanionPayload
