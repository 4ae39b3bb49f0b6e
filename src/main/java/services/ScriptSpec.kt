package services

/**
 * What a valid ES-DE script holds: every one of [requiredMarkers], and none of
 * [forbiddenMarkers], which mark a script written by an older version.
 */
data class ScriptSpec(
    val requiredMarkers: List<String>,
    val forbiddenMarkers: List<String>,
)
