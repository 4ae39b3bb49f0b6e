/*
 * Serializable canvas item that refers to a ROM by key, with an optional content scale.
 */
package app.launcher.model

import kotlinx.serialization.Serializable

@Serializable
data class RomItem(
    override val id: String,
    val romKey: String,
    val contentScale: ContentScale2?,
) : CanvasItem()
