/*
 * Renders one entry of a lazy list of color themes as a ThemeCard. The card is marked selected
 * when its id matches the view model's current theme id. All four lateinit properties must be
 * assigned before invoke runs, or reading them throws. The index must be within items.
 */
package ui.components.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.locals.SettingsViewModel
import app.theme.ColorStyleSpec
import app.ui.compose3.ThemeActionRunner

/**
 * Content of one entry in the lazy list of color themes.
 */
class SettingsItemContent {
    lateinit var items: List<ColorStyleSpec>
    lateinit var viewModel: SettingsViewModel
    lateinit var onItemFocus: (Int) -> Unit
    lateinit var focusRequesters: Map<ColorStyleSpec, FocusRequester>


    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val colorTheme = items[index]
        val isCurrent = viewModel.currentTheme.id == colorTheme.id
        // The click action is rebuilt only when the view model, theme or focus callback changes.
        // Otherwise recompositions reuse the same instance.
        val onClick = remember(viewModel, colorTheme, onItemFocus) {
            ThemeActionRunner(onItemFocus, viewModel, colorTheme)
        }
        ThemeCard(
            spec = colorTheme,
            selected = isCurrent,
            onClick = onClick,
            focusRequester = focusRequesters[colorTheme],
        )
    }
}
