/*
 * Holds three nullable preview values, where null means unset, and compares and hashes them by
 * value.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
class JarnPreviewConfig {
	var showings: Int? = null
	var lastShownVersion: String? = null
	var tried: Boolean? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is JarnPreviewConfig) {
			return false
		}
		if (showings != other.showings) {
			return false
		}
		if (lastShownVersion != other.lastShownVersion) {
			return false
		}
		if (tried != other.tried) {
			return false
		}
		return true
	}

	/**
	 * A null field hashes to 0, so an instance with all three fields null hashes to 0; all fields
	 * are var, so changing one while the object is a hash key breaks lookup.
	 */
	override fun hashCode() = (
		(
			showings.hashCode() * 31
			+ lastShownVersion.hashCode()
		)
		* 31
		+ tried.hashCode()
	)

	override fun toString() = "JarnPreviewConfig(showings=" + showings + ", lastShownVersion=" + lastShownVersion + ", tried=" + tried + ")"
}
