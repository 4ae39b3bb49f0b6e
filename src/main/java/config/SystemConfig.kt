/*
 * Holds mutable system display settings. Every constructor parameter has a default, so
 * SystemConfig() builds a working instance. Equality and hashing cover all six fields.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
class SystemConfig(
	var badgesVisible: Boolean = true,
	var shadeTabPage: Int = 0,
	var hiddenSystems: List<String> = emptyList(),
	var hiddenGames: List<String>? = null,
	var systemFolderMappings: List<String> = emptyList(),
	var rcNotificationsEnabled: Boolean = false
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is SystemConfig) {
			return false
		}
		if (badgesVisible != other.badgesVisible) {
			return false
		}
		if (shadeTabPage != other.shadeTabPage) {
			return false
		}
		if (hiddenSystems != other.hiddenSystems) {
			return false
		}
		// null and an empty list are not equal here, so hiddenGames = null and hiddenGames =
		// emptyList() give unequal configs.
		if (hiddenGames != other.hiddenGames) {
			return false
		}
		if (systemFolderMappings != other.systemFolderMappings) {
			return false
		}
		if (rcNotificationsEnabled != other.rcNotificationsEnabled) {
			return false
		}
		return true
	}

	/**
	 * shadeTabPage is added as its raw Int, and a null hiddenGames adds 0; for the defaults, the
	 * sum begins with 1231 × 31 + 0, because true hashes to 1231.
	 */
	override fun hashCode() = (
		(
			(
				(
					(
						badgesVisible.hashCode()
						* 31
						+ shadeTabPage
					)
					* 31
					+ hiddenSystems.hashCode()
				)
				* 31
				+ hiddenGames.hashCode()
			)
			* 31
			+ systemFolderMappings.hashCode()
		)
		* 31
		+ rcNotificationsEnabled.hashCode()
	)

	/**
	 * A null hiddenGames prints as null, while the empty lists print as [].
	 */
	override fun toString() = "SystemConfig(badgesVisible=" + badgesVisible + ", shadeTabPage=" + shadeTabPage + ", hiddenSystems=" + hiddenSystems + ", hiddenGames=" + hiddenGames + ", systemFolderMappings=" + systemFolderMappings + ", rcNotificationsEnabled=" + rcNotificationsEnabled + ")"
}
