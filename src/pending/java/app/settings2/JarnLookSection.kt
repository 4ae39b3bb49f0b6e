/*
 * Builds the settings "Colors" section from a look store: a grid of look tiles, a card about
 * matching the command panel's palette, and a font-matching row. The stored look id and match
 * toggles are collected as state, so changing any of them recomposes the section. Focusing a tile
 * publishes its id to LookStateHolder.focusedLook while the drawer is visible, and the id is
 * cleared when that effect is disposed. The card state combines the probe status, the match toggle
 * and a flag that keeps the card visible once it has appeared.
 */
package app.settings2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner

import brirevan.helpers.HomeUtils
import app.host.currentHost
import app.host.resolveHost
import app.commandpanel.CommandPanelProbe
import app.look.commandpanel.CommandPanelProbeStatus
import app.look.commandpanel.DefaultPanelFont
import app.commandpanel.FontMatchRow
import app.commandpanel.JarnMatchCard
import app.look.commandpanel.JarnMatchCardState
import app.look.commandpanel.MatchedPanelFont
import app.look.commandpanel.probeCommandPanel
import app.commandpanel.rememberCommandPanelPalette
import app.look.commandpanel.rememberPanelSettings
import app.look.matchLook
import app.ixtelor.theme.JarnTheme
import app.theme.LocalJarnDrawerVisible
import app.theme.LookMatchKind
import app.theme.ThemeLook
import app.ixtelor.theme.ThemeLooks
import app.theme.jarnColorsFrom
import app.editor.JarnText as Text

import brian.home.R

/** Width from which the choice grid lays its items out side by side. */
val JarnChoiceGridWideWidth = 480.dp

/** Lays [items] out across the available width, handing each cell its modifier. */
@Composable
fun <T> JarnChoiceGrid(items: List<T>, content: @Composable (T, Modifier) -> Unit) {
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // From 480dp two columns are used, so 5 items at 500dp become rows of 2, 2 and 1, and the
        // lone last item fills its row alone.
        val columns = if (maxWidth >= JarnChoiceGridWideWidth) 2 else 1
        Column {
            items.chunked(columns).forEach { row ->
                Row {
                    // The modifier is a RowScope weight, so content must apply it to its root for
                    // cells to share the row equally.
                    row.forEach { item -> content(item, Modifier.weight(1f)) }
                }
            }
        }
    }
}

/** One tile per look; the look being previewed is shown live while the picker is up. */
@Composable
fun JarnLookPicker(selected: ThemeLook, onSelect: (ThemeLook) -> Unit) {
    val ctx = LocalContext.current
    val store = remember(ctx) { HomeUtils.getJarnLookStore(ctx) }
    // Starts null so nothing is previewed until a tile reports focus; only onFocused sets it here.
    var pendingPreview by remember { mutableStateOf<String?>(null) }
    LiveLookPreview(pendingPreview)
    JarnChoiceGrid(ThemeLooks.all) { option, modifier ->
        JarnLookTile(
            look = option,
            selected = option == selected,
            store = store,
            modifier = modifier,
            onFocused = { pendingPreview = option.id },
            onClick = { onSelect(option) },
        )
    }
}

/**
 * The "Colors" section: the look picker, the command panel match card and the
 * font match row, all driven by the stored look.
 */
@Composable
fun JarnLookSection(onChanged: () -> Unit) {
    val ctx = LocalContext.current
    // With no store the section renders nothing, returning before any other state is remembered.
    val store = remember(ctx) { HomeUtils.getJarnLookStore(ctx) } ?: return
    val lookId by store.lookId.collectAsState()
    val look = ThemeLooks.findLook(lookId)

    // Command panel match card
    val matchPanel by store.matchCommandPanel.collectAsState()
    val probeContext = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Shows Checking with no palette until the launched probe finishes; the probe reruns when the
    // context or lifecycle owner changes.
    var probe by remember { mutableStateOf(CommandPanelProbe(CommandPanelProbeStatus.Checking, null)) }
    LaunchedEffect(probeContext, lifecycleOwner) {
        probe = probeCommandPanel(probeContext, lifecycleOwner)
    }
    val panelPalette by rememberCommandPanelPalette(matchPanel)
    // Once the card has been shown it stays visible instead of hiding again.
    var everShown by remember { mutableStateOf(false) }
    // everShown is a key, so flipping it recomputes the card and takes Hidden out of the choices.
    val card = remember(matchPanel, probe, panelPalette, look, everShown) {
        when (probe.status) {
            CommandPanelProbeStatus.Checking,
            CommandPanelProbeStatus.Stale,
            CommandPanelProbeStatus.Pending -> {
                // With matching off the probed palette is compared with the look; with matching
                // on, the palette from rememberCommandPanelPalette is used.
                val match = matchLook(if (!matchPanel) probe.palette else panelPalette, look)
                val kind = match.kind
                // Always judged on the raw probed palette, even when the match above used
                // panelPalette.
                val probeDiffers = matchLook(probe.palette, look).kind != LookMatchKind.SavedLook
                val state = when (kind) {
                    LookMatchKind.Full ->
                        if (matchPanel) JarnMatchCardState.MatchingFull else JarnMatchCardState.Available
                    LookMatchKind.AccentOnly ->
                        if (matchPanel) JarnMatchCardState.MatchingAccentOnly else JarnMatchCardState.AvailableAccentOnly
                    // When the palette gives nothing beyond the saved look: Stale shows Checking
                    // only if matching is on and the probe differs, Pending waits, and Checking
                    // hides only while matching is off and the card was never shown.
                    LookMatchKind.SavedLook -> when (probe.status) {
                        CommandPanelProbeStatus.Stale ->
                            if (matchPanel && probeDiffers) JarnMatchCardState.Checking else JarnMatchCardState.Unreadable
                        CommandPanelProbeStatus.Pending -> JarnMatchCardState.Waiting
                        else ->
                            if (!matchPanel && !everShown) JarnMatchCardState.Hidden else JarnMatchCardState.Checking
                    }
                }
                val colors = jarnColorsFrom(match.palette)
                // Colors are passed only when the match adds something beyond the saved look.
                JarnMatchCard(state, matchPanel, if (kind == LookMatchKind.SavedLook) null else colors)
            }
            CommandPanelProbeStatus.Unavailable -> JarnMatchCard(
                if (!matchPanel && !everShown) JarnMatchCardState.Hidden else JarnMatchCardState.Unavailable,
                matchPanel,
                null,
            )
            CommandPanelProbeStatus.Unverified -> JarnMatchCard(JarnMatchCardState.Unverified, matchPanel, null)
            CommandPanelProbeStatus.Unreadable -> JarnMatchCard(JarnMatchCardState.Unreadable, matchPanel, null)
        }
    }
    // SideEffect runs after the composition commits, so the flag flips once, triggers
    // recomposition, and from then on Hidden is never chosen again.
    if (card.state != JarnMatchCardState.Hidden && !everShown) {
        SideEffect { everShown = true }
    }

    // Font match row
    val font = rememberPanelSettings().value.font
    val matchFonts by store.matchFonts.collectAsState()
    val fontRow = remember(matchFonts, font) {
        // When fonts are matched and the panel still uses its default font, MatchedPanelFont is
        // shown in its place.
        FontMatchRow(if (matchFonts && font == DefaultPanelFont) MatchedPanelFont else font, matchFonts)
    }

    jarnColorsEditor(store, onChanged)
    // Without a resolvable host anchor, a note about the look's own colors is added under the
    // picker.
    val hasHost = resolveHost(currentHost()).anchor() != null
    settingsSection({
        // Saving the id updates lookId, which recomputes look and refreshes the tiles and card.
        JarnLookPicker(look) { picked -> store.setLook(picked.id) }
        if (!hasHost) OwnColorsNote()
        JarnMatchCommandPanelCard(card, store)
        JarnMatchCommandPanelFontsRow(fontRow, store)
    }, R.string.calvivio_look_colors_title)
}

/** Reports [value] while the drawer is visible, and null otherwise or once left. */
@Composable
fun <T> LiveFocusPreview(value: T, onPreview: (T?) -> Unit) {
    // Outside the drawer the value becomes null, so nothing is previewed.
    val current = if (LocalJarnDrawerVisible.current) value else null
    // Keyed on current, so moving from A to B reports A, then null on disposal, then B; leaving
    // composition reports null.
    DisposableEffect(current) {
        onPreview(current)
        onDispose { onPreview(null) }
    }
}

/**
 * Writes into the shared holder so other settings screens can see the look being previewed.
 */
@Composable
fun LiveLookPreview(current: String?) = LiveFocusPreview(current) { LookStateHolder.focusedLook.value = it }

/**
 * Caption-styled note, shown only when no host anchor is found.
 */
@Composable
fun OwnColorsNote() =
    Text(stringResource(R.string.calvivio_look_own_colors_note), JarnTheme.type.caption, JarnTheme.colors.textSecondary)
