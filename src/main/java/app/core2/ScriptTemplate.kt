package app.core2

/**
 * What a valid ES-DE script holds: every line of [requiredContent], and none of
 * [forbiddenContent], which marks a script written by an older version.
 */
data class ScriptTemplate(
    val requiredContent: List<String>,
    val forbiddenContent: List<String>,
)
