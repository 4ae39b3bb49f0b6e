package app.theme4

/** Patterns for reading an ES-DE theme's capabilities.xml. */
internal object ComposeItemHolder {
    /** The theme's display name: group 1 is the still XML-escaped text of its themeName element. */
    val themeNameRegex = Regex("<themeName>(.*?)</themeName>", RegexOption.DOT_MATCHES_ALL)
}
