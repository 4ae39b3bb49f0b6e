/*
 * Holds one app's package, label, optional icon and usage time.
 */
package app.faq

import android.graphics.drawable.Drawable

data class JarnRecentApp(val packageName: String, val label: String, val icon: Drawable?, val usageMs: Long)
