/*
 * Identifies a pack by package name and name, with an optional drawable icon.
 */
package app.jingle.model

import android.graphics.drawable.Drawable

data class IconPack(val packageName: String, val name: String, val icon: Drawable?)
