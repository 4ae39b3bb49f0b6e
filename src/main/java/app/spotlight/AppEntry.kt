/*
 * Holds an app's package name, label, optional icon and icon version as a LibraryItem.
 */
package app.spotlight

import android.graphics.drawable.Drawable

data class AppEntry(
    val packageName: String,
    val label: String,
    val icon: Drawable?,
    val iconPath: String?,
    val iconVersion: Long
) : LibraryItem {
    /**
     * Prints under the name App rather than AppEntry.
     */
    override fun toString(): String =
        "App(packageName=$packageName, label=$label, icon=$icon, iconPath=$iconPath, iconVersion=$iconVersion)"
}
