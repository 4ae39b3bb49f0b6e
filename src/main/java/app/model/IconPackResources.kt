/*
 * Groups mask and back icon names, an optional front drawable and a scale factor.
 */
package app.model

import android.graphics.drawable.Drawable

data class IconPackResources(
    val maskIcons: List<String>,
    val backIcons: List<String>,
    val frontIcon: Drawable?,
    val scale: Float
)
