/*
 * Holds one app's label, package name, icon, category and optional activity name.
 */
package app.model2

import android.graphics.drawable.Drawable

data class AppInfo(
    val label: String,
    val packageName: String,
    val icon: Drawable,
    val category: Int,
    val activityName: String?
)
