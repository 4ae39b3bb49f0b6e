/*
 * Holds one launchable app's label, package, icon, category and optional activity name, with value
 * equality over all five fields.
 */
package app.launcher.model2

import android.graphics.drawable.Drawable

class AppInfo(
    val label: String,
    val packageName: String,
    val icon: Drawable,
    val category: Int,
    val activityName: String?
) {
    /**
     * The icon counts too, compared through the Drawable's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false

        return label == other.label &&
                packageName == other.packageName &&
                icon == other.icon &&
                category == other.category &&
                activityName == other.activityName
    }

    /**
     * Folds the fields in equals order with multiplier 31, and a null activityName adds 0, so
     * equal objects hash alike.
     */
    override fun hashCode() =
        activityName?.hashCode().let {
            (((31 * (31 * label.hashCode() + packageName.hashCode()) +
                    icon.hashCode()) * 31 + category) * 31) + (it ?: 0)
        }

    override fun toString() =
        "AppInfo(label=$label, packageName=$packageName, icon=$icon, category=$category, activityName=$activityName)"
}
