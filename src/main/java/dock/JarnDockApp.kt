package dock

import android.graphics.drawable.Drawable

/**
 * A null icon leaves its tile blank; non-null iconPath marks a custom icon.
 */
data class DockApp(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val icon: Drawable?,
    @JvmField val iconPath: String?,
    @JvmField val iconVersion: Long,
)

/** The dock row's name for [DockApp], the one class of the dock's apps that the Java files read as DockApp. */
typealias JarnDockApp = DockApp
