package app.library5

/**
 * Wraps TitleSortUtils.normalizeTitle as an object usable wherever a (String) -> String is expected.
 */
internal object NameSortKeyFunction : (String) -> String {
    override fun invoke(name: String): String {
        return TitleSortUtils.normalizeTitle(name)
    }
}
