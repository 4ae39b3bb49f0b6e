/*
 * Holds a recently used app's package, label, icon and usage time in mutable fields that are set
 * after construction.
 */
package app.launcher.model2

import android.graphics.drawable.Drawable

class RecentAppInfo {
    /**
     * These fields are lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException until all three are set.
     */
    lateinit var packageName: String
    lateinit var label: String
    lateinit var icon: Drawable
    var usageTimeMs: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentAppInfo) return false
        return packageName == other.packageName &&
            label == other.label &&
            icon == other.icon &&
            usageTimeMs == other.usageTimeMs
    }

    /**
     * Uses the same four fields as equals with multiplier 31, so equal objects hash alike.
     */
    override fun hashCode(): Int =
        ((packageName.hashCode() * 31 + label.hashCode()) * 31 + icon.hashCode()) * 31 + usageTimeMs.hashCode()

    override fun toString(): String =
        "RecentAppInfo(packageName=$packageName, label=$label, icon=$icon, usageTimeMs=$usageTimeMs)"
}
