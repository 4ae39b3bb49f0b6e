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
    // The image tile's own settings (UnifiedCanvasTab's ImageTileSettingsDialog); none by default.
    val padding: Int = 0,
    val showBorder: Boolean? = null,
    val tintColor: Long? = null,
    val cornerRadius: Int? = null,
) : CanvasItem()
