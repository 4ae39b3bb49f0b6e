/*
 * Composes content for one of three call sites chosen by kind, with every input passed through
 * untyped fields and cast where it is used. Kind 0 shows a shortcut option row, kind 1 shows a
 * received theme card, and the default draws a navigation destination inside its entry's owner
 * scope.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.TransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.locals.SettingsViewModel
import app.locals.ThemeShareViewModel
import app.model.ShortcutOption
import app.model3.ReceivedTheme
import app.ui.compose2.components.receivedThemeCard

// Kinds 0 and 1 render one item of a lazy list; any other kind renders a navigation back stack entry.
class NavItemContent(val kind: Int) : (@Composable (Any?, Any?) -> Unit) {
    /**
     * The field roles depend on kind. For kind 0, source is the option list, current is the
     * selected type, handler is the select callback, owner is the view model and extra is the
     * dismiss callback. For kind 1, current is the view model, handler is the context, owner is
     * the share callback and extra is the share code. For the default, source is a transition
     * state, owner is a gesture flag, extra is the back stack and handler is the state holder.
     */
    var source: Any? = null
    var current: Any? = null
    var handler: Any? = null
    var owner: Any? = null
    var extra: Any? = null

    @Composable
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // For kinds 0 and 1, the list index arrives as the second argument and the first
                // argument is not read.
                val index = second as Int
                val onDismiss = extra as () -> Unit
                val viewModel = owner as SettingsViewModel
                val onSelect = handler as (ShortcutOption) -> Unit
                val option = (source as List<*>)[index] as ShortcutOption
                val label = option.label
                val selected = current == option.type
                // On click, the option goes to the caller's callback first, then to the view
                // model, and the dismiss callback runs last.
                showOptionItem(label, selected, {
                    onSelect(option)
                    viewModel.onOptionSelected(option)
                    onDismiss()
                })
            }
            1 -> {
                val index = second as Int
                val shareCode = extra as String
                val onShare = owner as (String, ReceivedTheme) -> Unit
                val context = handler as Context
                val viewModel = current as ThemeShareViewModel
                val theme = (source as List<*>)[index] as ReceivedTheme
                // The card's second argument is null. Its callbacks either apply the theme with
                // the context or pass the share code and the theme to the share callback.
                receivedThemeCard(theme, null, { viewModel.applyTheme(context, theme) }, { onShare(shareCode, theme) })
            }
            else -> {
                val scope = first as AnimatedContentScope
                val target = second as NavBackStackEntry
                // This is true when the transition's current state equals the value held in
                // current.
                val isCurrentState = (source as TransitionState<*>).currentState == current
                // Outside of a back gesture, only entries that are still visible are shown.
                val entry = if (!(owner as MutableState<Boolean>).value && !isCurrentState) {
                    (extra as State<List<NavBackStackEntry>>).value.lastOrNull { it == target }
                } else {
                    target
                }
                // When the lookup finds no matching entry, nothing is drawn. Otherwise, the
                // destination content runs inside the entry's owners, with saved state kept in the
                // holder.
                entry?.LocalOwnersProvider(handler as SaveableStateHolder) {
                    (entry.destination as ComposeNavigator.Destination).content(scope, entry)
                }
            }
        }
    }
}
