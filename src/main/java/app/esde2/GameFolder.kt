/*
 * Holds one folder's name, optional tree URI, status and game count.
 */
package app.esde2

data class GameFolder(
    val name: String,
    val treeUri: String?,
    val status: FolderStatus,
    val gameCount: Int,
)
