/*
 * Pairs a label resource id with the callback a folder action runs.
 */
package app.library5

internal data class JarnGamesFolderAction(val labelRes: Int, val run: () -> Unit)
