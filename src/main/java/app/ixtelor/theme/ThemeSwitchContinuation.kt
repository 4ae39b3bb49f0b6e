package app.ixtelor.theme

/**
 * Updates [slots]: shown only when both [show] and [allowed] are set.
 */
internal suspend fun ThemeSwitchContinuation(slots: ContentSlots, show: Boolean, allowed: Boolean, animate: Boolean) {
	// Disallowed hides the slots even when show is set. Animate passes through unchanged.
	slots.update(show && allowed, animate)
}
