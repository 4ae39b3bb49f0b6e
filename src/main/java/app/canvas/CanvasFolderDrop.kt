package app.canvas

import app.canvas.ComposePageBlock as CanvasGrab

/**
 * What the drag handler returns as the folder-drop target: the grabbed item, its package,
 * the folder tile it is dropped on and the id of the folder.
 */
internal data class CanvasFolderDrop(
    val grab: CanvasGrab,
    val packageName: String?,
    val folderTileId: String,
    val folderId: String
)
