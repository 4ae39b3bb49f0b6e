package app.prefs

/**
 * Why the ES-DE setup stops at a path warning: a scripts folder or a media folder outside the
 * standard place (the chosen path can still be kept), or no scripts folder at all.
 */
enum class MediaPathErrorKind {
    NonStandardScriptsPath,
    NonStandardMediaPath,
    ScriptsMissing,
}
