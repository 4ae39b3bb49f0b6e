/*
 * Serializable canvas item that carries only its id and no settings.
 */
package app.launcher.model

import kotlinx.serialization.Serializable

@Serializable
data class RssLauncherItem(override val id: String) : CanvasItem()
