/*
 * Serializable canvas item that refers to an app by its package name.
 */
package app.launcher.model

import kotlinx.serialization.Serializable

@Serializable
data class AppItem(
    override val id: String,
    val packageName: String,
) : CanvasItem()
