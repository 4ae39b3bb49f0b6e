package app.launcher.model

import kotlinx.serialization.Serializable

/**
 * An item placed on a canvas page; each kind is serialized under its own class name.
 */
@Serializable
sealed class CanvasItem {
    abstract val id: String
}
