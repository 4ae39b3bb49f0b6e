/*
 * Mutable record of an app's package, label, icon and usage time in milliseconds.
 */
package app.model2

import android.graphics.drawable.Drawable

data class RecentAppInfo(var packageName: String, var label: String, var icon: Drawable, var usageTimeMs: Long)
