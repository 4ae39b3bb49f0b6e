package app.esde2

/** Values read from an ES-DE settings file. */
internal data class EsdeSettings(
    var romDirectory: String? = null,
    var themeSet: String? = null,
    var themeVariant: String? = null,
    var themeColorScheme: String? = null,
    var themeAspectRatio: String? = null,
)
