/*
 * Shows the main themes as a card grid, followed by a collapsible group for ES-DE themes.
 * JarnThemeCards holds the group's expanded flag and passes it down with a toggle, and both grids
 * share the same select and action callbacks. Card art for the ES-DE group is loaded only while
 * the group is open.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import brian.home.R
import androidx.compose.foundation.layout.fillMaxWidth
import app.filecache.ThemeGroups
import app.filecache.ThemeOption
import app.editor.expanderRow
import app.library5.LibraryThemeListDefaults

@Composable
fun JarnThemeCards(
    themeGroups: ThemeGroups,
    userMetadata: UserMetadata,
    onSelect: (ThemeOption) -> Unit,
    onAction: (ThemeOption, Boolean) -> Unit,
) {
    // Opens the ES-DE group whenever a choice is made; the heading toggles it otherwise.
    val esdeExpanded = remember { mutableStateOf(themeGroups.hasChosenEsde) }
    val chosen = themeGroups.hasChosenEsde
    // Keyed on chosen, this effect runs again only when the flag changes, so the user can still
    // collapse the group while a choice remains made, and a change back to false leaves it as it
    // is.
    LaunchedEffect(chosen) {
        if (chosen) {
            esdeExpanded.value = true
        }
    }
    ThemeCardGrid(
        themes = themeGroups.mainThemes,
        userMetadata = userMetadata,
        onSelect = onSelect,
        onAction = onAction,
    )
    JarnThemeEsdeGroup(
        themes = themeGroups.esdeThemes,
        expanded = esdeExpanded.value,
        onToggle = { esdeExpanded.value = !esdeExpanded.value },
        userMetadata = userMetadata,
        onSelect = onSelect,
        onAction = onAction,
    )
}

@Composable
fun JarnThemeEsdeGroup(
    themes: List<ThemeOption>,
    expanded: Boolean,
    onToggle: () -> Unit,
    userMetadata: UserMetadata,
    onSelect: (ThemeOption) -> Unit,
    onAction: (ThemeOption, Boolean) -> Unit,
) {
    // An empty list shows neither the heading nor the grid.
    if (themes.isEmpty()) {
        return
    }
    // The list is not empty here, so this is true only when every entry has its own colors; it
    // picks both the hint text and the card style.
    val ownColors = themes.all { it.entry.hasOwnColors }
    expanderRow(
        label = stringResource(R.string.calvivio_theme_esde_group, themes.size),
        expanded = expanded,
        onClick = onToggle,
        modifier = Modifier.fillMaxWidth(1f),
        subtitle = stringResource(
            if (ownColors) {
                R.string.calvivio_theme_esde_group_hint_own_colors
            } else {
                R.string.calvivio_theme_esde_group_hint
            }
        ),
    )
    if (expanded) {
        val entries = themes.map { it.entry }
        val art = LibraryThemeListDefaults.defaults.current().state.artSources
        // Starts as an empty map until loadEsdeCardArt returns, and loads again whenever the
        // entries or art sources change.
        val cardArt = produceState(emptyMap(), entries, art) {
            value = loadEsdeCardArt(entries, art)
        }
        ThemeCardGrid(themes = themes, userMetadata = userMetadata,
            cardLook = EsdeCardStyle(ownColors, cardArt.value), onSelect = onSelect,
            onAction = onAction)
    }
}
