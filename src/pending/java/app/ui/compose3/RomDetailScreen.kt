/*
 * Renders a ROM's detail page as a full-screen Surface holding an optional header, a summary and
 * metadata block, an actions section and a weighted slot for caller content. Two local flags drive
 * overlays: tapping the header image opens an expanded view built from overrideImageSource, and
 * the menu button opens a dialog that edits the stored detail image height. Settings are read as
 * collected state from the settings store, so a saved height flows back through prefsState. Focus
 * is requested once on the root Surface after first composition.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.util.CommonUtils
import app.core2.CompositionLocals
import app.core2.SettingsStore
import app.emulator.option.AppLocals
import app.instance.StateCollector
import app.setup.GameEntry
import app.setup.ImageSource
import app.feed.ThemeColors
import coil.ImageLoader

@Composable
fun RomDetailScreen(
    romDetails: GameEntry?,
    compactLayout: Boolean,
    overrideImageSource: ImageSource?,
    imageSource: ImageSource?,
    headerBackground: () -> Unit,
    extraAction: () -> Unit,
    contentSlot: (() -> Unit)?,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
    tertiaryAction: (() -> Unit)?,
    footerSlot: (() -> Unit)?,
    onAction: ((DetailAction) -> Unit)?,
    showOverlay: Boolean,
    allowSearch: Boolean,
    onDismiss: (() -> Unit)?
) {
    // Attached to the Surface below and focused by the LaunchedEffect so the screen takes focus
    // when first shown.
    val rootFocus = remember { FocusRequester() }
    // Read from AppLocals.LocalAppConfig and typed as an ImageLoader; passed on to the summary
    // section.
    val imageLoader: ImageLoader = AppLocals.LocalAppConfig.current
    val context = LocalContext.current

    val settings: SettingsStore = CompositionLocals.LocalSettings.current
    // Collected settings snapshot; useCompactLayout and priteNexDetailImageHeightDp are read from
    // it.
    val prefsState by StateCollector.collectState(settings.stateSource)

    val expandedState = remember { mutableStateOf(false) }
    val menuState = remember { mutableStateOf(false) }

    if (expandedState.value) {
        val expandedToggle = { expandedState.value = false }
        // Forwards the chosen action to onAction, which may be null, and then closes the expanded
        // view.
        val expandedDismiss = { action: DetailAction ->
            onAction?.invoke(action)
            expandedState.value = false
        }
        CreateFolderContent.Content(
            overrideImageSource,
            expandedToggle,
            expandedDismiss
        )
    }

    // Dialog for adjusting the detail image height
    if (menuState.value) {
        // Seeded from the stored height when the dialog enters composition; because this remember
        // sits inside the if, it is dropped on close, so each reopening starts from the saved
        // value and unsaved slider moves are discarded.
        val heightState = remember { mutableFloatStateOf(prefsState.priteNexDetailImageHeightDp) }
        val menuToggle = { menuState.value = false }
        AlertDialog(
            onDismissRequest = menuToggle,
            confirmButton = {
                TextButton(
                    onClick = {
                        menuState.value = !menuState.value
                        settings.updateSettings {
                            // The dialog is open whenever this button shows, so the toggle closes
                            // it; the draft height then replaces the stored one through a copy of
                            // the settings.
                            it.copy(priteNexDetailImageHeightDp = heightState.floatValue)
                        }
                    }
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { menuState.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = {
                Text("Image height")
            },
            text = {
                Column {
                    Text("Height: ${heightState.floatValue.toInt()}dp")
                    // Limited to 100 to 500 dp; the label above truncates the float, so 250.7
                    // shows as 250dp.
                    Slider(
                        value = heightState.floatValue,
                        onValueChange = { newHeight ->
                            heightState.floatValue = newHeight
                        },
                        valueRange = 100f..500f,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            },
            containerColor = ThemeColors.backgroundColor()
        )
    }

    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        rootFocus.requestFocus()
    }
    // headerBackground serves as both this back handler's taskFinalizer and the header's onBack.
    CommonUtils.installBackHandler(
        taskFinalizer = headerBackground
    )

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .focusRequester(rootFocus),
        color = ThemeColors.backgroundColor()
    ) {
        Column {
            // The header appears only when imageSource is non-null; its layout follows the stored
            // useCompactLayout setting, not the compactLayout parameter.
            if (imageSource != null) {
                if (prefsState.useCompactLayout) {
                    // Compact mode wraps the same header in a padded full-width row.
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        HeaderSection.HeaderActions(
                            rom = romDetails,
                            onBack = headerBackground,
                            onTitle = {},
                            onImageClick = { expandedState.value = true },
                            onMenuClick = { menuState.value = true },
                            showBack = true
                        )
                    }
                } else {
                    HeaderSection.HeaderActions(
                        rom = romDetails,
                        onBack = headerBackground,
                        onTitle = {},
                        onImageClick = { expandedState.value = true },
                        onMenuClick = { menuState.value = true },
                        showBack = true
                    )
                }
            }
            RomSummaryAndMetadataSection(
                rom = romDetails,
                imageSource = imageSource,
                context = context,
                imageLoader = imageLoader,
                onExpandedState = expandedState
            )
            // Rendered only for non-null romDetails; it receives extraAction rather than onAction,
            // and the compactLayout parameter as isCompact.
            if (romDetails != null) {
                DetailActionsSection(
                    rom = romDetails,
                    isCompact = compactLayout,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                    tertiaryAction = tertiaryAction,
                    onAction = extraAction,
                    onSearchForRom = null,
                    footerSlot = footerSlot
                )
            }
            Spacer(Modifier.height(20.dp))
            // weight(1f) gives this box whatever height the sections above leave; contentSlot is
            // centred in it, and nothing is drawn when it is null.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                contentSlot?.invoke()
            }
        }
    }
}
