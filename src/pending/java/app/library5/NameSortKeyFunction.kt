package app.library5

/**
 * Wraps nameSortKey as an object usable wherever a (String) -> String is expected.
 */
internal object NameSortKeyFunction : (String) -> String {
    override fun invoke(name: String): String {
        return nameSortKey(name)
    }
}
