/*
 * Pairs a package name and display name with a drawable icon that may be null.
 */
package app.model

import android.graphics.drawable.Drawable

data class IconPack(var packageName: String, var name: String, var icon: Drawable?)
