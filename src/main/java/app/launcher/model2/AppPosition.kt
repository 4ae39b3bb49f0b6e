/*
 * Holds a floating-point position and icon size under a string key, with value equality.
 */
package app.launcher.model2

class AppPosition(
    val packageName: String,
    val x: Float,
    val y: Float,
    val iconSize: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppPosition) return false

        // compareTo is used for the floats, so NaN equals NaN while 0.0f and -0.0f differ, which
        // matches Float.hashCode below.
        return packageName == other.packageName &&
                x.compareTo(other.x) == 0 &&
                y.compareTo(other.y) == 0 &&
                iconSize.compareTo(other.iconSize) == 0
    }

    override fun hashCode() =
        (((31 * packageName.hashCode() + x.hashCode()) * 31 +
                y.hashCode()) * 31 + iconSize.hashCode())

    override fun toString() =
        "AppPosition(packageName=$packageName, x=$x, y=$y, iconSize=$iconSize)"
}
