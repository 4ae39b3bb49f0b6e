package app.launcher.model

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both must be given, even when null.
 */
@Serializable
data class PhotoItem(
    override val id: String,
    val imageUri: String?,
    val contentScale: ContentScale2?,
) : CanvasItem()
