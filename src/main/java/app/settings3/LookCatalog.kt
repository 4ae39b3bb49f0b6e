package app.settings3

/** The looks SettingsStore chooses among by id. */
object LookCatalog {
    /** The look used while none is stored: fjord, the one ThemeLooks falls back to. */
    const val DEFAULT_ID = "fjord"
}
