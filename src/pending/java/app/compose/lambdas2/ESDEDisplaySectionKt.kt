/*
 * Builds the ESDE settings section as a collapsible panel whose body is a column of titled
 * subsections, each handing its settings to a dedicated child composable. ESDESettingsContent
 * reads the settings store, app state and a Hilt view model, turns their flows into Compose state,
 * and registers document and folder pickers. Most picker results are written into the store and
 * then trigger a systems refresh. Each picker is handed to the subsection that launches it. A
 * reset request from the Extras subsection opens a confirmation dialog, then a second dialog that
 * stays up until the view model's reset callback clears it. The wallpaper selector draws one
 * focusable chip per toggle target and highlights the selected one.
 */
@file:JvmName("ESDEDisplaySectionKt")

package app.compose.lambdas2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core2.LocalSettingsStore
import app.esde.ESDEViewModel
import app.locals.LocalAppState
import app.prefs.WallpaperToggleTarget
import app.feed.themeAccentColor
import app.ui.components.common.DefaultAppDialog
import app.ui.components.common.SettingsActionItem
import app.ui.components.common.SettingsSubsection
import app.ui.components.common.WelcomeSetupDialog
import ui.components.settings.CollapsibleSettingsSection
import app.ui.modifier.springHoverable
import jr.brian.home.R
import kotlinx.coroutines.launch

/**
 * Wraps the ESDE content in a collapsible section, always passing expanded = true, and forwards
 * the toggle callback unchanged to the section header.
 */
@Composable
fun ESDEDisplaySection(
    onToggle: () -> Unit,
    onSetupESDE: () -> Unit,
    onNavigateToMarqueeSettings: () -> Unit,
    onAppsSystemClick: () -> Unit,
    onNavigateToKonfettiSettings: () -> Unit,
    onNavigateToLandatroSettings: () -> Unit,
    onNavigateToSearchSettings: () -> Unit,
    onSectionExpanded: () -> Unit,
) {
    CollapsibleSettingsSection(
        title = stringResource(R.string.esde_settings_title),
        icon = Icons.Filled.Gamepad,
        expanded = true,
        onToggle = onToggle
    ) {
        // Passes every navigation and expansion callback through unchanged, so the caller decides
        // what each one does.
        ESDESettingsContent(
            onSetupESDE = onSetupESDE,
            onNavigateToMarqueeSettings = onNavigateToMarqueeSettings,
            onAppsSystemClick = onAppsSystemClick,
            onNavigateToKonfettiSettings = onNavigateToKonfettiSettings,
            onNavigateToLandatroSettings = onNavigateToLandatroSettings,
            onNavigateToSearchSettings = onNavigateToSearchSettings,
            onSectionExpanded = onSectionExpanded
        )
    }
}

/**
 * Single place where the store, view model, pickers and dialog flags are created, so every
 * subsection below shares the same instances. Pickers that change paths or images refresh the
 * systems through the shared view model, and the Extras reset path drives the two dialogs declared
 * here.
 */
@Composable
fun ESDESettingsContent(
    onSetupESDE: () -> Unit,
    onNavigateToMarqueeSettings: () -> Unit,
    onAppsSystemClick: () -> Unit,
    onNavigateToKonfettiSettings: () -> Unit,
    onNavigateToLandatroSettings: () -> Unit,
    onNavigateToSearchSettings: () -> Unit,
    onSectionExpanded: () -> Unit,
) {
    // Passed to the store setters that take a Uri and to the extras import, which need a Context
    // as well as the picked location.
    val context = LocalContext.current
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model survives recomposition and is shared with the child sections.
    val viewModel: ESDEViewModel = hiltViewModel()
    val settings = LocalSettingsStore.current
    val appState = LocalAppState.current

    // --- State Holders ---
    val settingsState = settings.esdeSettings.collectAsState()
    val themeState = appState.themeSettings.collectAsState()
    // Starts as an empty list, so the Extras subsection shows no systems until the repository's
    // flow first emits.
    val systemsState = viewModel.systemRepository.systems.collectAsState(initial = emptyList())
    // Scope is tied to this composition, so any launched import or refresh is cancelled once the
    // content leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    var showEsdeSetupDialog by remember { mutableStateOf(false) }
    // Kept as a state object rather than a delegated var, and cleared from inside the callback
    // given to resetESDEConfiguration.
    val showDefaultAppDialog = remember { mutableStateOf(false) }

    // Directory and document pickers used by the sections below
    val romsDirectoryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            // A null uri means the picker was cancelled, and the setting is left unchanged. The
            // ROM path is stored as a plain string, then the systems are refreshed so the list
            // reflects the new folder.
            settings.setRomsDirectory(uri.toString())
            viewModel.refreshSystems()
        }
    }
    val mediaDirectoryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            // Unlike the ROM setter, this one takes the Context and the Uri itself rather than its
            // string form.
            settings.setMediaDirectory(context, uri)
            viewModel.refreshSystems()
        }
    }
    val musicFolderLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            // Only the music path changes here, and no systems refresh follows because the systems
            // list is not touched.
            settings.setMusicDirectory(uri.toString())
        }
    }
    val gamelistsDirectoryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            settings.setGamelistsDirectory(uri.toString())
            viewModel.refreshSystems()
        }
    }
    // OpenDocument picks a single file rather than a folder. The MIME filter is supplied by
    // whichever child section calls launch.
    val systemImageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            settings.setSystemImage(context, uri)
            viewModel.refreshSystems()
        }
    }
    val systemLogoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            settings.setSystemLogo(context, uri)
            viewModel.refreshSystems()
        }
    }
    val backgroundImageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            settings.setBackgroundImage(context, uri)
            viewModel.refreshSystems()
        }
    }
    val fallbackImageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            settings.setFallbackImage(context, uri)
            viewModel.refreshSystems()
        }
    }
    val extrasImportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            // The import runs in the composition scope because the picker callback itself is not a
            // coroutine.
            coroutineScope.launch { viewModel.importExtras(context, uri) }
        }
    }

    // Reached only through the Extras reset button. Confirming hides this dialog, shows the
    // default-app dialog, then starts the reset, whose completion callback hides that second
    // dialog again.
    if (showEsdeSetupDialog) {
        WelcomeSetupDialog(
            onConfirm = {
                showEsdeSetupDialog = false
                showDefaultAppDialog.value = true
                viewModel.resetESDEConfiguration { showDefaultAppDialog.value = false }
            },
            onDismiss = { showEsdeSetupDialog = false }
        )
    }

    if (showDefaultAppDialog.value) {
        // No dismiss callback is passed, so the dialog stays until the reset callback sets the
        // flag back to false.
        DefaultAppDialog()
    }

    // The order of the subsections below is the order they appear on screen, spaced 12dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Shown as a plain action with no switch. It calls the caller's onSetupESDE, which is
        // separate from the reset flow handled by the Extras section.
        SettingsActionItem(
            title = stringResource(R.string.esde_settings_run_setup_wizard),
            description = stringResource(R.string.esde_settings_run_setup_wizard_description),
            isChecked = false,
            showSwitch = false,
            onClick = onSetupESDE
        )

        // Section: Animation
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_animation),
            onExpanded = onSectionExpanded
        ) {
            // The child gets a snapshot of the current settings, and each edit is written back
            // through updateESDESettings, which updates settingsState and recomposes this section.
            ESDEAnimationSettings(
                settings = settingsState.value,
                onSettingsChange = { settings.updateESDESettings(it) }
            )
        }

        // Section: Music
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_music),
            onExpanded = onSectionExpanded
        ) {
            ESDEMusicSettings(
                viewModel = viewModel,
                settings = settingsState.value,
                onSettingsChange = { settings.updateESDESettings(it) },
                musicFolderLauncher = musicFolderLauncher
            )
        }

        // Section: Custom Paths
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_custom_paths),
            onExpanded = onSectionExpanded
        ) {
            ESDECustomPathsSection(
                viewModel = viewModel,
                settings = settingsState.value,
                onSettingsChange = { settings.updateESDESettings(it) },
                mediaDirectoryLauncher = mediaDirectoryLauncher,
                romsDirectoryLauncher = romsDirectoryLauncher,
                systemImageLauncher = systemImageLauncher,
                systemLogoLauncher = systemLogoLauncher,
                backgroundImageLauncher = backgroundImageLauncher,
                fallbackImageLauncher = fallbackImageLauncher,
                gamelistsDirectoryLauncher = gamelistsDirectoryLauncher
            )
        }

        // Section: Landatro
        SettingsSubsection(
            title = stringResource(R.string.landatro_screen_title),
            onExpanded = onSectionExpanded
        ) {
            LandatroPackSection(
                onNavigateToLandatroSettings = onNavigateToLandatroSettings
            )
        }

        // Section: Konfetti
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_konfetti),
            onExpanded = onSectionExpanded
        ) {
            KonfettiPresetSection(
                onNavigateToKonfettiSettings = onNavigateToKonfettiSettings
            )
        }

        // Section: Marquee
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_marquee),
            onExpanded = onSectionExpanded
        ) {
            ESDEMarqueeSettings(
                settings = settingsState.value,
                onSettingsChange = { settings.updateESDESettings(it) },
                themeSettings = themeState.value,
                onNavigateToMarqueeSettings = onNavigateToMarqueeSettings
            )
        }

        // Section: Power menu
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_power),
            onExpanded = onSectionExpanded
        ) {
            // Unlike the sections above, this one receives the store itself plus the current
            // settings as sliderState, so it writes through the store directly instead of through
            // an onSettingsChange callback.
            ESDEPowerSettings(
                settings = settings, sliderState = settingsState.value
            )
        }

        // Section: Screensaver
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_screensaver),
            onExpanded = onSectionExpanded
        ) {
            ESDEScreensaverSettings(
                settings = settings,
                sliderState = settingsState.value,
            )
        }

        // Section: Search
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_search),
            onExpanded = onSectionExpanded,
            icon = {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            }
        ) {
            ESDESearchSettings(
                onNavigateToSearchSettings = onNavigateToSearchSettings
            )
        }

        // Section: System Apps
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_system_apps),
            onExpanded = onSectionExpanded
        ) {
            ESDEExclusionsContent(
                onAppsSystemClick = onAppsSystemClick
            )
        }

        // Section: Video
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_video),
            onExpanded = onSectionExpanded
        ) {
            ESDEVideoSettings(
                settings = settings, sliderState = settingsState.value
            )
        }

        // Section: Effects
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_effects),
            onExpanded = onSectionExpanded
        ) {
            ESDEEffectsSettings(
                settings = settings,
                viewModel = viewModel,
                sliderState = settingsState.value,
                themeSettings = themeState.value
            )
        }

        // Section: Extras
        SettingsSubsection(
            title = stringResource(R.string.esde_settings_section_extras),
            onExpanded = onSectionExpanded
        ) {
            // The picker is launched with null, which lets the system choose the folder tree's
            // starting location. Refresh here goes through a coroutine, while the picker callbacks
            // above call refreshSystems directly.
            ESDEExtrasSettings(
                settings = settingsState.value,
                systems = systemsState.value,
                onSettingsChange = { settings.updateESDESettings(it) },
                onImportClick = { extrasImportLauncher.launch(null) },
                onRefreshClick = { coroutineScope.launch { viewModel.refreshSystems() } },
                onResetClick = { showEsdeSetupDialog = true }
            )
        }
    }
}

/**
 * Lays out one equal-width chip per WallpaperToggleTarget in a row. The whole card gets a spring
 * hover effect while it or any chip inside it holds focus.
 */
@Composable
fun WallpaperToggleTargetSelector(
    selected: WallpaperToggleTarget,
    onSelect: (WallpaperToggleTarget) -> Unit,
) {
    // Despite its name, this only records focus and drives the hover effect. Nothing here expands
    // or collapses.
    var expanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(1f)
            .springHoverable(expanded.value)
            .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(16.dp))
            .onFocusChanged {
                // hasFocus is also true when a chip inside has focus, so the card keeps its hover
                // effect while focus moves between chips.
                expanded.value = it.isFocused || it.hasFocus
            }
            .focusable()
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.esde_settings_wallpaper_toggle_target),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The order of the enum entries sets the chip order from left to right.
            for (target in WallpaperToggleTarget.entries) {
                val isSelected = target == selected
                // Keyed on onSelect and target, so each chip keeps the same lambda across
                // recompositions until one of those keys changes.
                val onClick = remember(onSelect, target) { { onSelect(target) } }
                // enabled only marks the selected chip for styling. Every chip stays clickable and
                // focusable.
                WallpaperToggleTargetChip(
                    target = target,
                    enabled = isSelected,
                    onClick = onClick,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Draws a 40dp-high rounded chip whose background, border and label weight show whether it is
 * selected or focused, and calls onClick when clicked.
 */
@Composable
fun WallpaperToggleTargetChip(
    target: WallpaperToggleTarget,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Set by onFocusChanged below and read by the background, border and hover modifiers, so a
    // focus change restyles the chip.
    val isFocused = remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .height(40.dp)
            .springHoverable(isFocused.value)
            .background(
                when {
                    // Selection is checked before focus, so a chip that is both selected and
                    // focused gets the 0.7 alpha accent. The border is 1dp when either flag is
                    // true and 0dp otherwise.
                    enabled -> themeAccentColor()
                        .copy(alpha = 0.7f) // Accent when selected
                    isFocused.value -> themeAccentColor()
                        .copy(alpha = 0.3f) // Lighter when focused
                    else -> Color.White.copy(alpha = 0.1f) // Faint when not selected
                },
                RoundedCornerShape(8.dp)
            )
            .border(
                width = if (enabled || isFocused.value) 1.dp else 0.dp,
                color = if (enabled) themeAccentColor() else Color.White.copy(alpha = 0.3f),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .onFocusChanged { isFocused.value = it.isFocused || it.hasFocus }
            .clickable { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // The label comes from the target itself and is bold only on the selected chip.
        Text(
            text = target.label,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = if (enabled) FontWeight.Bold else FontWeight.Medium
        )
    }
}
