/*
 * Holds a system name with a folder's tree URI and display path.
 */
package app.systems2

data class JarnAddedFolder(
    var systemName: String,
    var treeUri: String,
    var displayPath: String,

    )
