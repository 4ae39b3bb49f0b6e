/*
 * Pairs a tree URI string with an index; both fields are mutable.
 */
package app.settings2

internal data class FolderRemoval(var treeUri: String, var index: Int)
