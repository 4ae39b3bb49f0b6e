/*
 * Immutable quick-delete state: folder paths, file extensions with a selected set, scanning,
 * deleting and confirmation flags, an empty-folder count, and a nullable error and result.
 */
package app.result

data class QuickDeleteUIState(
    val folderPaths: List<String>,
    val fileExtensions: List<String>,
    val selectedExtensions: Set<String>,
    val isScanning: Boolean,
    val isDeleting: Boolean,
    val isDeletingEmptyFolders: Boolean,
    val showDeleteConfirmation: Boolean,
    val showEmptyFolderConfirmation: Boolean,
    val emptyFolderCount: Int,
    val includeSystemInfoFolders: Boolean,
    val scanError: String?,
    val deleteResult: OperationResult?,
)
