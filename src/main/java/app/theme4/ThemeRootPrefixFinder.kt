package app.theme4

/**
 * The path prefix of the theme inside a zip: "" when theme.json is at the root,
 * otherwise the single top-level folder holding a theme.json. Throws NotATheme
 * when there is no such folder.
 */
internal data object ThemeRootPrefixFinder : (List<ArchiveEntry>) -> String {
    override fun invoke(entries: List<ArchiveEntry>): String {
        // A root theme.json wins even when a subfolder also has one.
        if (entries.any { it.name == "theme.json" }) return ""

        // Only depth-one paths count, so "Theme/theme.json" gives "Theme/" and "a/b/theme.json" is
        // ignored. Two candidates also throw.
        val prefix = entries.asSequence()
            .filter { it.name.count { character -> character == '/' } == 1 && it.name.endsWith("/theme.json") }
            .singleOrNull()?.name?.removeSuffix("theme.json")
            ?: throw ImportError(ImportErrorKind.NotATheme)
        return prefix
    }
}
