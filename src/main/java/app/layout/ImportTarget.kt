package app.layout

/**
 * The ES-DE theme view an element is declared in: the system view or the gamelist view.
 * [targets] lists both in the order the import walks a system's views.
 */
enum class ImportTarget {
    System,
    Gamelist;

    companion object {
        @JvmField
        val targets: List<ImportTarget> = entries.toList()
    }
}
