/*
 * Holds the mutable state of a canvas header: current page, page total, home page, arrange step, a
 * moving flag and an options callback. Equality, hashing and text all cover these six fields, so
 * two statuses match only when every field agrees.
 */
package app.canvas

import app.animation3.LayoutModifiers
import app.nodes.mixBooleanHash
import app.util2.ComposeHelpers.startBuilder

class CanvasHeaderStatus {
	@JvmField
	var pageIndex: Int = 0

	@JvmField
	var pageCount: Int = 0

	@JvmField
	var homePage: Int = 0

	@JvmField
	var arrangeStep: ArrangeMode? = null

	@JvmField
	var moving: Boolean = false

	@JvmField
	var onOptions: (() -> Unit)? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CanvasHeaderStatus) return false

		if (this.pageIndex != other.pageIndex) return false
		if (this.pageCount != other.pageCount) return false
		if (this.homePage != other.homePage) return false
		// arrangeStep is compared by identity, so two separate but equal ArrangeMode instances
		// make the statuses unequal.
		if (this.arrangeStep !== other.arrangeStep) return false
		if (this.moving != other.moving) return false
		if (this.onOptions != other.onOptions) return false

		return true
	}

	override fun hashCode(): Int {
		// Folds the fields in declaration order into a running result, with 31 as the multiplier
		// at each step.
		var result = Integer.hashCode(this.pageIndex) * 31
		result = LayoutModifiers.mixHash(this.pageCount, result, 31)
		result = LayoutModifiers.mixHash(this.homePage, result, 31)
		result = mixBooleanHash((result + (this.arrangeStep?.hashCode() ?: 0)) * 31, 31, this.moving)
		// A null onOptions contributes 0 to the hash.
		return (this.onOptions?.hashCode() ?: 0) + result
	}

	override fun toString(): String = startBuilder("CanvasHeaderStatus(pageIndex=", this.pageIndex, ", pageCount=", this.pageCount, ", homePage=").append(this.homePage).append(", arrangeStep=").append(this.arrangeStep).append(", moving=").append(this.moving).append(", onOptions=").append(this.onOptions).append(")").toString()
}
