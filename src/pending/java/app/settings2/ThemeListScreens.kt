/*
 * Composables that list ESDE theme folders as selectable rows and drive a preview of whichever
 * theme has focus. EsdeThemeList builds a ResourceCache through rememberEsdeThemeReads, wraps it
 * in a ThemePreviewController, starts a prefetch over the theme list, then renders one
 * EsdeThemeRow per theme. Focusing a row calls the controller's focus, and EsdeFocusedThemePreview
 * reads the controller's loading, ready and error states to feed the preview effects. The cache is
 * also stored in ThemeReadsCache, so a later composition with the same look, systems and settings
 * reuses it instead of loading again.
 */
@file:JvmName("ThemeListScreens")

package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cache.ThemeReadsCache
import app.editor.valueRow
import app.esde2.EsdeSettings
import app.filecache.CardStyle
import app.filecache.EsdeThemeFit
import app.filecache.EsdeThemeSet
import app.filecache.JarnThemeChoice
import app.filecache.ResourceCache
import app.filecache.ThemePreviewController
import app.layout.SystemRef
import app.look.JarnLookStore
import app.menu.MenuSystemRegistry
import bridge.ThemePreviewEffect
import app.theme4.EsdeThemeFolder
import app.ui.LocalReducedMotion
import brian.home.R

@Composable
fun EsdeFocusedThemePreview(
    controller: ThemePreviewController,
    cache: ResourceCache,
) {
    val loading by controller.loadingState
    val ready by controller.readyState
    // Rebuilt only when the loading value changes, and null whenever nothing is loading, so the
    // effect below then gets no choice.
    val choice = remember(loading) { loading?.let { JarnThemeChoice(it) } }
    val reducedMotion = LocalReducedMotion.current
    // The choice is passed only under reduced motion; otherwise the effect receives null.
    ThemePreviewEffect(if (reducedMotion) choice else null, ::activateEsde)

    // A fit is looked up only when no theme is ready and an error state exists, using the errored
    // folder as the key into cache.fits; it stays null when that folder has no entry.
    val fit = if (ready == null) {
        controller.errorState.value?.let { cache.fits[it.folder] }
    } else {
        null
    }
    // The fit reaches the effect only under reduced motion with a theme loading, which is the same
    // condition that lets the choice through above.
    EsdePreviewFitEffect(if (!reducedMotion || choice == null) null else fit)

    DisposableEffect(ready?.name) {
        onDispose { }
    }
}

@Composable
fun EsdePreviewFitEffect(fit: EsdeThemeFit?) {
    DisposableEffect(fit) {
        onDispose { }
    }
}

@Composable
fun EsdeThemeList(
    themeSet: EsdeThemeSet,
    modifier: Modifier,
    onSelect: (EsdeThemeFolder, EsdeThemeSet) -> Unit,
) {
    val cache = rememberEsdeThemeReads(themeSet.settings)
    val controllerScope = rememberCoroutineScope()
    // Keyed on the cache, so a new cache gets a new controller, while the coroutine scope stays
    // tied to this composition.
    val previewController = remember(cache) {
        ThemePreviewController(cache, controllerScope)
    }
    EsdeFocusedThemePreview(controller = previewController, cache = cache)
    // Relaunches, cancelling the running prefetch, whenever the cache or the theme list changes.
    LaunchedEffect(cache, themeSet.themes) {
        cache.prefetch(themeSet.themes)
    }

    val imported by rememberEsdeImportedStates()

    themeSet.themes.forEachIndexed { index, theme ->
        val fit = cache.fits[theme.folder]
        // Imported styles are keyed by the folder's path, whereas fits are keyed by the folder
        // itself.
        val importedStyle = imported[theme.folder.path]
        // Rows whose folder has no entry in cache.fits render without a quality pill or subtitle,
        // and a row losing focus is ignored, since only gaining focus moves the preview.
        EsdeThemeRow(
            theme = theme,
            fit = fit,
            style = importedStyle,
            onClick = { onSelect(theme, themeSet) },
            onFocus = { if (it.isFocused) previewController.focus(theme) },
            // Only the first row takes the caller's modifier
            modifier = if (index == 0) modifier else Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun rememberEsdeThemeReads(settings: EsdeSettings): ResourceCache {
    val context = LocalContext.current
    val lookStore = JarnLookStore.get(context)
    // A missing store gives a null look, which still counts as a valid part of the key.
    val activeLook = lookStore?.lookState?.value
    // A fresh list is built on each composition, but list equality is structural, so remember
    // below recomputes only when an id or name changes.
    val systems = MenuSystemRegistry.instance.state().menu.systems.map { SystemRef(it.id, it.name) }
    return remember(activeLook, systems, settings) {
        // Triple compares its parts with equals, so a matching key in the process-wide
        // ThemeReadsCache skips ResourceCache.forDrawables even after this composable has left
        // composition and come back.
        val key = Triple(activeLook, systems, settings)
        val load = { ResourceCache.forDrawables(context, activeLook, systems, settings) }
        // Reuse the last cache while look, systems and settings are unchanged
        val cached = ThemeReadsCache.cache
        if (cached != null && ThemeReadsCache.key == key) {
            cached
        } else {
            load().also {
                ThemeReadsCache.key = key
                ThemeReadsCache.cache = it
            }
        }
    }
}

@Composable
fun EsdeThemeRow(
    theme: EsdeThemeFolder,
    fit: EsdeThemeFit?,
    style: CardStyle?,
    onClick: () -> Unit,
    onFocus: (FocusState) -> Unit,
    modifier: Modifier,
) {
    val level = fit?.let { levelOf(it) }
    // Only the current theme shows the in-use text, and every other theme gets an empty string
    // rather than null.
    val support = if (theme.isCurrent) {
        stringResource(R.string.calvivio_esde_import_in_use)
    } else {
        ""
    }
    val rowModifier = modifier.onFocusChanged { onFocus(it) }
    // Without a fit the row gets no subtitle, just as level is null and no quality pill is drawn.
    val supporting = if (fit != null) supportingText(fit) else null
    valueRow(
        label = theme.name,
        value = support,
        onClick = onClick,
        modifier = rowModifier,
        subtitle = supporting,
        trailing = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.width(52.dp),
            ) {
                if (level != null) {
                    compactQualityPill(level)
                }
                // The 2dp spacer is added before the card style pill even when no quality pill
                // sits above it.
                if (style != null) {
                    Spacer(Modifier.height(2.dp))
                    compactCardStylePill(style)
                }
            }
        },
    )
}
