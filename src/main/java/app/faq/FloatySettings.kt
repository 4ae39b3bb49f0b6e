/*
 * Holds the floaty options: the unlock state, effect switches, a drawer app count, a tab count and
 * a set of enabled tabs.
 */
package app.faq

data class JarnFloatySettings(
    val unlocked: Boolean,
    val active: Boolean,
    val sectionKonfetti: Boolean,
    val poweredOffEffect: Boolean,
    val drawerEffect: Boolean,
    val drawerAppCount: Int,
    val bubblePop: Boolean,
    val tabCount: Int,
    val enabledTabs: Set<Int>,
)
