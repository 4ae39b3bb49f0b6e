/*
 * Mutable per-system record that combines game counts, visibility and folder flags with a
 * JarnSystemAppearance; emulatorLabel and folderPath may be null.
 */
package app.systems2

data class JarnManagedSystem(
    var id: String,
    var title: String,
    var gameCount: Int,
    var isHidden: Boolean,
    var appearance: JarnSystemAppearance,
    var emulatorLabel: String?,
    var folderPath: String?,
    var folderIsAdded: Boolean,
    var hiddenGameCount: Int,
    var folderIsOnly: Boolean,

    )
