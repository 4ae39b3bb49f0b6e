package app.providers

/** The theme manager's local as Kotlin readers import it: the very local of [LocalProvidedValues]. */
val ThemeManagerLocal = LocalProvidedValues.ThemeManagerLocal
