/*
 * Shows a settings row for the live wallpaper and, once clicked, an option list beneath it;
 * focusing a list row writes that entry's name into StateHolder.currentState as a preview. Each
 * preview effect is disposed through WallpaperEffectDisposer kind 0, which clears the shared value
 * only if it still holds that effect's name. Choosing a row calls onSelect, then collapses the
 * list and moves focus back to the picker row.
 */
@file:JvmName("LiveWallpaperComposables")

package app.settings2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import focus.LocalFocusSignal
import brian.home.R
import motion.LocalReducedMotion
import optionlist.JarnOptionList
import wallpaper.StateHolder
import app.editor.valueRow
import wallpaper.WallpaperCatalog
import wallpaper.WallpaperEntry

// A settings row showing the current live wallpaper; clicking it expands the option list.
@Composable
fun JarnLiveWallpaperPicker(
    current: String,
    onSelect: (String) -> Unit,
    options: List<WallpaperEntry> = WallpaperCatalog.wallpapers,
) {
    // With no options the row itself is not shown either.
    if (options.isEmpty()) return
    val expanded = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // When current names no entry, resolved is null, so the row shows the off label and the list
    // receives "off".
    val resolved = WallpaperCatalog.findWallpaper(current, options)
    valueRow(
        label = stringResource(R.string.calvivio_wallpaper_live),
        value = stringResource(resolved?.labelRes ?: R.string.calvivio_wallpaper_live_off),
        onClick = remember { { expanded.value = true } },
        modifier = Modifier.fillMaxWidth(1f).focusRequester(focusRequester),
        subtitle = stringResource(R.string.calvivio_wallpaper_live_hint),
    )
    if (expanded.value) {
        // Collapses the list and returns focus to the row.
        val close: () -> Unit = remember {
            {
                expanded.value = false
                // This works because the row's requester stays attached while the list is open.
                focusRequester.requestFocus()
            }
        }
        LiveWallpaperOptions(
            current = resolved?.name ?: "off",
            options = options,
            onSelect = remember(onSelect) {
                { name: String ->
                    onSelect(name)
                    // Runs after onSelect, so the caller sees the choice before the list closes.
                    close()
                }
            },
            onDismiss = close,
        )
    }
}

// Publishes the highlighted wallpaper as the live preview while it is highlighted.
@Composable
fun LiveWallpaperFocusPreview(current: String?) {
    // previewed stays null while LocalReducedMotion.current is true, so then only null is
    // published.
    val previewed = if (LocalReducedMotion.current) null else current
    // Keyed on previewed, so each change disposes the previous effect; its disposer sets the value
    // to null only when the value still equals its own target.
    DisposableEffect(previewed) {
        StateHolder.currentState.value = previewed
        WallpaperEffectDisposer(0).also { it.target = previewed }
    }
}

// The expanded list of live wallpapers; focus starts at the current entry.
@Composable
fun LiveWallpaperOptions(
    current: String,
    options: List<WallpaperEntry>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Stays null until a row gains focus, so nothing non-null is previewed before that.
    val cursor = remember { mutableStateOf<String?>(null) }
    val focusRequester = remember { FocusRequester() }
    val focusSignal = LocalFocusSignal.current
    // Runs on first composition and again each time the counter changes, each time re-focusing the
    // current entry's row.
    LaunchedEffect(focusSignal.counter.intValue) {
        focusRequester.requestFocus()
    }
    LiveWallpaperFocusPreview(cursor.value)
    JarnOptionList(
        onDismiss = { onDismiss() },
    ) {
        // When current matches no option, such as "off", indexOfFirst returns -1, and the coercion
        // gives 0, so the first row receives the requester.
        val focusIndex = options.indexOfFirst { it.name == current }.coerceAtLeast(0)
        options.forEachIndexed { index, option ->
            val rowModifier = if (index == focusIndex) Modifier.focusRequester(focusRequester) else Modifier
            BasicText(
                text = stringResource(option.labelRes),
                modifier = rowModifier
                    .onFocusChanged { if (it.isFocused) cursor.value = option.name }
                    .clickable { onSelect(option.name) },
            )
        }
    }
}
