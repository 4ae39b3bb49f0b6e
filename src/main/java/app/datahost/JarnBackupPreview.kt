package app.datahost

/**
 * What importing a backup would do; only ChooserViewModel and AddingState changes count as
 * changed.
 */
data class JarnBackupPreview(
    val schemaVersion: Int,
    /** This build's schema version. */
    val currentSchemaVersion: Int,
    val exportedAtMillis: Long?,
    /** One entry per backed-up area. */
    val items: List<JarnBackupItem>,
    val imageReferenceCount: Int,
    val leavesCalviVio: Boolean,
) {
    /** How many items the import would change. */
    fun countChangedItems(): Int = items.count { item -> item.change is ChooserViewModel || item.change is AddingState }
}
