/*
 * Builds the ESDE settings screen in Compose. ESDEDisplaySection wraps ESDESettingsContent in an
 * always-expanded collapsible section. The content composable gathers the view models, settings
 * and page-type state, registers the folder and document pickers, and passes them down to a
 * vertical list of collapsible subsections. Picker results go back through EsdeSettingsViewModel
 * or the settings manager. The delete-empty-folders flow uses two local flags that move from a
 * confirmation dialog to a progress dialog. The file ends with a chip row for choosing a
 * WallpaperToggleTarget, where each chip tracks its own focus to pick its colours.
 */
package ui.settings.sections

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

import brian.home.R

import kotlinx.coroutines.launch

import ui.components.settings.CollapsibleSettingsSection
import app.launcher.LauncherUtils
import app.locals.LocalAppSettings
import ui.focusHighlight
import pagetype.LocalPageTypeStore
import esde.ui.components.SettingsComponents
import settingsui.deleteEmptyFoldersConfirmationDialog
import settingsui.deleteEmptyFoldersProgressDialog
import app.feed.ThemeColors
import viewmodels.EsdeSettingsViewModel
import app.pritenex.PriteNexViewModel
import app.prefs.WallpaperToggleTarget

/**
 * Collapsible ESDE settings section, always shown expanded.
 */
@Composable
fun ESDEDisplaySection(
    onToggle: () -> Unit,
    onRunSetupWizard: () -> Unit,
    onNavigateToMarquee: () -> Unit,
    onNavigateToSystemApps: () -> Unit,
    onNavigateToKonfetti: () -> Unit,
    onNavigateToLandatro: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onBack: () -> Unit,
) {
    // expanded is the constant true, so nothing in this function reacts to onToggle; the caller's
    // callback is only forwarded to the wrapper.
    CollapsibleSettingsSection(
        title = stringResource(id = R.string.esde_settings_title),
        icon = Icons.Default.Gamepad,
        expanded = true,
        onToggle = onToggle,
    ) {
        // Every navigation callback is passed through unchanged, so the caller alone decides where
        // each entry leads.
        ESDESettingsContent(
            onRunSetupWizard = onRunSetupWizard,
            onNavigateToMarquee = onNavigateToMarquee,
            onNavigateToSystemApps = onNavigateToSystemApps,
            onNavigateToKonfetti = onNavigateToKonfetti,
            onNavigateToLandatro = onNavigateToLandatro,
            onNavigateToSearch = onNavigateToSearch,
            onBack = onBack,
        )
    }
}

/**
 * ESDE settings content: the setup wizard entry followed by the collapsible settings sections.
 */
@Composable
fun ESDESettingsContent(
    onRunSetupWizard: () -> Unit,
    onNavigateToMarquee: () -> Unit,
    onNavigateToSystemApps: () -> Unit,
    onNavigateToKonfetti: () -> Unit,
    onNavigateToLandatro: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // hiltViewModel is scoped to the nearest ViewModelStoreOwner, so recompositions reuse the same
    // instances instead of creating new ones.
    val viewModel: EsdeSettingsViewModel = hiltViewModel()
    val priteNexViewModel: PriteNexViewModel = hiltViewModel()
    val settingsManager = LocalAppSettings.current
    val pageTypeStore = LocalPageTypeStore.current
    // collectAsState recomposes this function whenever the settings flow emits. Subsections
    // receive appSettings as a read-only snapshot, and their writes go through settingsManager,
    // which brings a new snapshot back here.
    val appSettings by settingsManager.settings.collectAsState()
    val pageType by pageTypeStore.pageType.collectAsState()
    // The initial empty set is what the extras section sees on the first frame, until the
    // repository's flow emits its first value.
    val gamelists by viewModel.gamelistRepository.gamelists.collectAsState(initial = emptySet())

    // This scope is cancelled when the composable leaves composition, so a backup export started
    // here stops if the screen is left mid-export.
    val scope = rememberCoroutineScope()
    // Both flags use remember rather than rememberSaveable, so an open dialog is not restored
    // after the activity is recreated.
    var showDeleteEmptyFoldersDialog by remember { mutableStateOf(false) }
    var showProgressDialog by remember { mutableStateOf(false) }

    // The launchers are registered unconditionally at the top level of composition, because a
    // result launcher must be registered before it is launched. Each picker delivers a nullable
    // Uri, which is null when the user cancels, and every callback here forwards it as is.
    val romsFolderLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            viewModel.onRomsFolderSelected(settingsManager, uri)
        }
    val esdeFolderLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            viewModel.onEsdeFolderSelected(context, settingsManager, uri)
        }
    // The music folder is the only picker result written straight to the settings manager, without
    // going through the view model.
    val musicFolderLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            settingsManager.setMusicFolder(uri)
        }
    val mediaFolderLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            viewModel.onMediaFolderSelected(settingsManager, uri)
        }
    // OpenDocument selects a single file, and the MIME types are supplied at launch time by the
    // subsection that calls launch.
    val gamelistFileLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            viewModel.onGamelistFileSelected(context, settingsManager, uri)
        }
    val systemsFileLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            viewModel.onSystemsFileSelected(context, settingsManager, uri)
        }
    val findRulesFileLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            viewModel.onFindRulesFileSelected(context, settingsManager, uri)
        }
    val collectionsFileLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            viewModel.onCollectionsFileSelected(context, settingsManager, uri)
        }
    // The result callback is not a coroutine, so the suspending export is started in the
    // composition scope instead.
    val backupFolderLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            scope.launch { viewModel.exportBackup(context, uri) }
        }

    // The confirm step clears the confirmation flag before setting the progress flag, so only one
    // dialog is shown at a time. The completion lambda passed to deleteEmptyFolders is the only
    // thing that closes the progress dialog.
    if (showDeleteEmptyFoldersDialog) {
        deleteEmptyFoldersConfirmationDialog(
            onConfirm = {
                showDeleteEmptyFoldersDialog = false
                showProgressDialog = true
                viewModel.deleteEmptyFolders { showProgressDialog = false }
            },
            onDismiss = { showDeleteEmptyFoldersDialog = false },
        )
    }

    // The progress dialog gets no dismiss callback here; it stays until the deletion's completion
    // callback clears the flag.
    if (showProgressDialog) {
        deleteEmptyFoldersProgressDialog()
    }

    // The order of the calls below is the on-screen order of the sections, with 12dp between them.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The toggle row is used here as a plain action button: showToggle false hides the switch,
        // and checked false is just a placeholder state.
        SettingsComponents.toggleSetting(
            title = stringResource(id = R.string.esde_settings_run_setup_wizard),
            description = stringResource(id = R.string.esde_settings_run_setup_wizard_description),
            checked = false,
            showToggle = false,
            onClick = onRunSetupWizard,
        )
        // Every subsection receives the same onBack that this screen was given.
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_animation),
            onBack = onBack,
            content = {
                EsdeAnimationSettings(
                    settingsManager = settingsManager,
                    settings = appSettings,
                )
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_music),
            onBack = onBack,
            content = {
                EsdeMusicSettings(
                    settingsManager = settingsManager,
                    viewModel = viewModel,
                    musicFolderLauncher = musicFolderLauncher,
                    settings = appSettings,
                )
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_custom_paths),
            onBack = onBack,
            content = {
                CustomPathsSettings(
                    esdeFolderLauncher = esdeFolderLauncher,
                    settingsManager = settingsManager,
                    viewModel = viewModel,
                    romsFolderLauncher = romsFolderLauncher,
                    gamelistFileLauncher = gamelistFileLauncher,
                    systemsFileLauncher = systemsFileLauncher,
                    findRulesFileLauncher = findRulesFileLauncher,
                    collectionsFileLauncher = collectionsFileLauncher,
                    mediaFolderLauncher = mediaFolderLauncher,
                    settings = appSettings,
                )
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.landatro_screen_title),
            onBack = onBack,
            content = {
                LandatroSectionContent(onOpenLandatro = onNavigateToLandatro)
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_konfetti),
            onBack = onBack,
            content = {
                KonfettiSectionContent(onOpenKonfetti = onNavigateToKonfetti)
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_marquee),
            onBack = onBack,
            content = {
                MarqueeSettings(
                    settingsManager = settingsManager,
                    onOpenMarquee = onNavigateToMarquee,
                    settings = appSettings,
                    pageType = pageType,
                )
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_power),
            onBack = onBack,
            content = {
                PowerButtonSettings(
                    settingsManager = settingsManager,
                    settings = appSettings,
                )
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_screensaver),
            onBack = onBack,
            content = {
                ScreensaverSettings(
                    settingsManager = settingsManager,
                    settings = appSettings,
                )
            },
        )
        // The decoration toggle reads from the settings snapshot and writes through
        // setShowGamelistDecoration. Scrape-all is delegated to the PriteNex view model with the
        // current context.
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_library),
            onBack = onBack,
            content = {
                LibrarySectionContent(
                    showGamelistDecoration = appSettings.showGamelistDecoration,
                    onGamelistDecorationChange = {
                        settingsManager.setShowGamelistDecoration(it)
                    },
                    onScrapeAll = {
                        priteNexViewModel.scrapeAll(context)
                    },
                )
            },
        )
        // This is the only subsection that passes an explicit icon.
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_search),
            onBack = onBack,
            icon = { Icon(Icons.Filled.Search, contentDescription = null) },
            content = {
                SearchSectionContent(onOpenSearch = onNavigateToSearch)
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_system_apps),
            onBack = onBack,
            content = {
                SystemAppsSection(onOpenSystemApps = onNavigateToSystemApps)
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_video),
            onBack = onBack,
            content = {
                VideoQualitySection(
                    settingsManager = settingsManager,
                    settings = appSettings,
                )
            },
        )
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_effects),
            onBack = onBack,
            content = {
                JoystickEffectsSection(
                    settingsManager = settingsManager,
                    viewModel = viewModel,
                    settings = appSettings,
                    pageType = pageType,
                )
            },
        )
        // This runs on each composition of the Column's content, sitting between the effects and
        // extras sections, and receives the same onBack as the sections.
        LauncherUtils.handleHomeKey(onBack)
        // The extras section gets the scope and the backup launcher so it can start an export.
        // onDeleteEmptyFolders only raises the flag, which makes the confirmation dialog above
        // appear on the next composition.
        SettingsComponents.collapsibleSection(
            title = stringResource(id = R.string.esde_settings_section_extras),
            onBack = onBack,
            content = {
                ExtrasContentSection(
                    settingsManager = settingsManager,
                    backupFolderLauncher = backupFolderLauncher,
                    scope = scope,
                    viewModel = viewModel,
                    settings = appSettings,
                    gamelists = gamelists,
                    onDeleteEmptyFolders = { showDeleteEmptyFoldersDialog = true },
                )
            },
        )
    }
}

/**
 * Library section content.
 */
@Composable
fun LibrarySectionContent(
    showGamelistDecoration: Boolean,
    onGamelistDecorationChange: (Boolean) -> Unit,
    onScrapeAll: () -> Unit,
) {
    // The library rows are spaced 8dp apart, tighter than the 12dp used between sections.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SettingsComponents.toggleSetting(
            title = stringResource(id = R.string.esde_settings_gamelist_decoration_title),
            description =
                stringResource(id = R.string.esde_settings_gamelist_decoration_description),
            checked = showGamelistDecoration,
            onCheckedChange = onGamelistDecorationChange,
        )
        // Like the setup wizard entry, this is an action row with no visible switch; tapping it
        // runs onScrapeAll.
        SettingsComponents.toggleSetting(
            title = stringResource(id = R.string.scrape_all_title),
            description = stringResource(id = R.string.scrape_all_description),
            checked = false,
            showToggle = false,
            onClick = onScrapeAll,
        )
    }
}

/**
 * Individual chip for selecting a WallpaperToggleTarget, showing the target's label.
 */
@Composable
fun WallpaperToggleTargetChip(
    target: WallpaperToggleTarget,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Each chip tracks its own focus, and onFocusChanged below keeps this flag updated.
    var isFocused by remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(8.dp)
    // Selection takes precedence over focus. A chip that is both selected and focused gets accent
    // at 0.7 alpha, a chip that is only focused gets 0.3, and any other chip gets white at 0.1.
    val backgroundColor =
        when {
            isSelected -> ThemeColors.accent().copy(alpha = 0.7f)
            isFocused -> ThemeColors.accent().copy(alpha = 0.3f)
            else -> Color.White.copy(alpha = 0.1f)
        }
    // A selected chip gets a 1dp accent border. A chip that is focused but not selected gets a 1dp
    // white border at 0.3 alpha. Any other chip has a 0dp border, so its colour has no effect.
    val borderWidth = if (isSelected || isFocused) 1.dp else 0.dp
    val borderColor = if (isSelected) ThemeColors.accent() else Color.White.copy(alpha = 0.3f)

    // The caller's modifier comes first, so its sizing (weight in the selector) applies before the
    // fixed 40dp height. onFocusChanged is placed before clickable and focusable so that it
    // observes the focus of the targets that follow it.
    Box(
        modifier =
            modifier
                .height(40.dp)
                .focusHighlight(isFocused)
                .background(backgroundColor, shape)
                .border(borderWidth, borderColor, shape)
                .clip(shape)
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                }
                .clickable { onClick() }
                .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        // Only the label's weight changes with selection; its colour and size stay the same.
        Text(
            text = target.label,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
        )
    }
}

/**
 * Lets the user pick a [WallpaperToggleTarget]; the chip of the selected target is highlighted.
 */
@Composable
fun WallpaperToggleTargetSelector(
    selected: WallpaperToggleTarget,
    onSelect: (WallpaperToggleTarget) -> Unit,
) {
    // headerFocused tracks focus on the whole panel, separately from each chip's own focus flag.
    var headerFocused by remember { mutableStateOf(false) }
    // focusable is applied to the Column before its padding, which makes the panel itself a focus
    // target in addition to the chips inside it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .focusHighlight(headerFocused)
                .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(16.dp))
                .onFocusChanged { focusState ->
                    headerFocused = focusState.isFocused
                }.focusable().padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.esde_settings_wallpaper_toggle_target),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chips appear in the enum's declaration order. With weight 1f each, n entries share
            // the row evenly: for 3 entries in a 300dp row, each chip gets (300 − 2·8)/3 ≈ 94.7dp.
            for (target in WallpaperToggleTarget.entries) {
                // selected is a non-null enum value, so exactly one chip in the row matches it and
                // is drawn as selected.
                val isSelected = target == selected
                // The onClick lambda captures the target of its own loop iteration, so each chip
                // reports its own entry to onSelect.
                WallpaperToggleTargetChip(
                    target = target,
                    isSelected = isSelected,
                    onClick = { onSelect(target) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
