package app.jingle.model

import android.graphics.drawable.Drawable

/**
 * Drawable resources of an icon pack: the mask, background and foreground icons.
 *
 * @property maskIcons List of mask drawables.
 * @property backIcons List of background drawables.
 * @property frontIcon Optional foreground drawable.
 * @property scale Scale factor of the icon pack.
 */
data class IconPackResources(
    val maskIcons: List<Drawable>,
    val backIcons: List<Drawable>,
    val frontIcon: Drawable?,
    val scale: Float,
)
