/*
 * Holds a window's bounds, copied from a platform Rect into a Bounds, together with its density,
 * and compares instances by value on both.
 */
package app.windowing

import android.graphics.Rect
import app.geometry.Bounds

class WindowMetrics(rect: Rect, val density: Float)
{
    val bounds: Bounds = Bounds(rect.left, rect.top, rect.right, rect.bottom)

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        other as WindowMetrics
        if (bounds != other.bounds)
            return false
        return density == other.density
    }

    /**
     * The bounds hash is weighted by 31 before adding the density hash, so equal instances under
     * equals always hash alike.
     */
    override fun hashCode(): Int = bounds.hashCode() * 31 + density.hashCode()

    override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}
