/*
 * Serializable canvas item that points at a folder through folderId.
 */
package app.launcher.model

import kotlinx.serialization.Serializable

@Serializable
data class FolderItem(
    override val id: String,
    val folderId: String,
) : CanvasItem()
