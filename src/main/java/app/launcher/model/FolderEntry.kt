/*
 * Pairs a stored folder canvas item with its resolved folder, which may be null.
 */
package app.launcher.model

import app.launcher.model2.Folder

data class FolderEntry(
    override val raw: FolderItem,
    val folder: Folder?,
) : LauncherEntry() {
    override val item: CanvasItem get() = raw

    override fun toString(): String = "Folder(raw=$raw, folder=$folder)"
}
