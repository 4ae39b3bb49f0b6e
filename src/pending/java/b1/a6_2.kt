/*
 * Mutable holder for eight named corner shapes, used as the theme's shape set. Equality and
 * hashing cover all eight slots. Every slot starts as null and is filled by direct field writes.
 */
package b1

import androidx.compose.foundation.shape.CornerBasedShape

class a6_2 {
    @JvmField var extraSmall: CornerBasedShape? = null
    @JvmField var small: CornerBasedShape? = null
    @JvmField var medium: CornerBasedShape? = null
    @JvmField var large: CornerBasedShape? = null
    @JvmField var extraLarge: CornerBasedShape? = null
    @JvmField var largeIncreased: CornerBasedShape? = null
    @JvmField var extralargeIncreased: CornerBasedShape? = null
    @JvmField var extraExtraLarge: CornerBasedShape? = null

    /**
     * Compares every slot with ==, so two distinct instances holding equal shapes, or both holding
     * null in a slot, are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is a6_2) return false
        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extralargeIncreased != other.extralargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false
        return true
    }

    /**
     * Folds the slots in declaration order with multiplier 31. Every slot must be set before
     * hashing, because !! throws NullPointerException on any null slot.
     */
    override fun hashCode(): Int {
        var result = extraSmall!!.hashCode()
        result = result * 31 + small!!.hashCode()
        result = result * 31 + medium!!.hashCode()
        result = result * 31 + large!!.hashCode()
        result = result * 31 + extraLarge!!.hashCode()
        result = result * 31 + largeIncreased!!.hashCode()
        result = result * 31 + extralargeIncreased!!.hashCode()
        result = result * 31 + extraExtraLarge!!.hashCode()
        return result
    }

    /**
     * String concatenation prints an unset slot as null instead of throwing.
     */
    override fun toString(): String =
        "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium + ", large=" + large +
            ", largeIncreased=" + largeIncreased + ", extraLarge=" + extraLarge +
            ", extralargeIncreased=" + extralargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")"
}
