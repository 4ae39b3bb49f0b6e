/*
 * Serializable settings value whose eight fields all default to false, an empty tab list or zero,
 * so FloatyModeConfig() and any field left out of decoded input take those values.
 */
package config
import kotlinx.serialization.Serializable

@Serializable
data class FloatyModeConfig(
    val isUnlocked: Boolean = false,
    val isActive: Boolean = false,
    val enabledTabs: List<String> = emptyList(),
    val sectionTapKonfettiEnabled: Boolean = false,
    val poweredOffFloatyEffectEnabled: Boolean = false,
    val appsModalFloatyEffectEnabled: Boolean = false,
    val appDrawerFloatyAppCount: Int = 0,
    val appDrawerBubblePopEnabled: Boolean = false,
)
