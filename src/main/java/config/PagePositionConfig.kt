/*
 * Holds the position settings of a page as four mutable flags and a string-to-string map,
 * serializable by the plugin. equals compares all five fields, with the map compared by its
 * entries. hashCode and toString pass the flags, in declaration order, to helper functions.
 */
package config

import app.nodes.combineBooleanHash
import app.ui2.FocusRequesterFactory
import kotlinx.serialization.Serializable

@Serializable
class PagePositionConfig(
	var freeMode: Boolean,
	var dragLocked: Boolean,
	var scrollDisabled: Boolean,
	var bottomFlingDisabled: Boolean,
	var items: Map<String, String>
) {
	/**
	 * Maps with the same entries are equal even if they are different map types or hold their
	 * entries in a different order.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is PagePositionConfig) {
			return false
		}
		if (freeMode != other.freeMode) {
			return false
		}
		if (dragLocked != other.dragLocked) {
			return false
		}
		if (scrollDisabled != other.scrollDisabled) {
			return false
		}
		if (bottomFlingDisabled != other.bottomFlingDisabled) {
			return false
		}
		if (items != other.items) {
			return false
		}
		return true
	}

	// Each boolean flag is folded into the running hash in declaration order
	override fun hashCode() = combineBooleanHash(
		combineBooleanHash(
			combineBooleanHash(
				freeMode.hashCode() * 31,
				31,
				dragLocked
			),
			31,
			scrollDisabled
		),
		31,
		bottomFlingDisabled
	) + items.hashCode()

	/**
	 * Only scrollDisabled is appended before the helper call, and the text after the helper call
	 * begins with the items map.
	 */
	override fun toString(): String {
		val sb = StringBuilder("PagePositionConfig(freeMode=")
		sb.append(freeMode)
		sb.append(", dragLocked=")
		sb.append(dragLocked)
		sb.append(", scrollDisabled=")
		FocusRequesterFactory.appendBooleans(sb, scrollDisabled, ", bottomFlingDisabled=", bottomFlingDisabled, ", items=")
		sb.append(items)
		sb.append(")")
		return sb.toString()
	}
}
