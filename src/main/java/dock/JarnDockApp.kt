package dock

import android.graphics.drawable.Drawable

/**
 * A null icon leaves its tile blank; non-null iconPath marks a custom icon.
 */
data class JarnDockApp(
    val packageName: String,
    val label: String,
    val icon: Drawable?,
    val iconPath: String?,
    val iconVersion: Long,
)
