package app.dranenor

/**
 * What a Back shortcut slot does: nothing, or open the app whose package is stored beside it.
 * [allKinds] lists the kinds in declaration order, as the slot pickers show them.
 */
enum class AppKind {
    NONE,
    APP;

    companion object {
        @JvmField
        val allKinds: List<AppKind> = entries
    }
}
