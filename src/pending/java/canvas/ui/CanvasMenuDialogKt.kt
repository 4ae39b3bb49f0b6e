/*
 * Builds a launcher canvas menu as a modal bottom sheet that shows either an options body or an
 * edit body, chosen by a saved mode that the sheet itself switches. CanvasMenuDialog owns that
 * mode, and the option rows change it through callbacks: "Edit canvas" moves to Edit, and the edit
 * header's back arrow returns to Options. OptionsBody reads settings and header-button flows to
 * decide which rows and header icons appear. OptionsHeaderRow also opens a page-management dialog
 * and passes page edits to the page managers from the composition locals. Every other action is
 * passed up to the caller through the lambdas given to CanvasMenuDialog.
 */
@file:JvmName("CanvasMenuDialogKt")

package canvas.ui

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keyboard.IconBox
import brushes.focusBackgroundBrush
import app.ui.brushes.focusBorderBrush
import app.animation3.focusScale
import frontend.launchFrontend
import indicator.PageIndicator
import brian.home.R
import kotlinx.coroutines.launch
import locals.LocalHeaderButtonSettings
import locals.LocalPageCountManager
import locals.LocalPageListManager
import locals.LocalPageOrderManager
import locals.LocalPageTypeManager
import locals.LocalQuickToggleController
import app.launcher.model.CanvasLayout
import settings.LocalSettingsRepository
import state.rememberDialogState
import app.ui.dialog.TabsDialog
import app.feed.accentColor
import theme.sheetBackgroundColor
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.RssFeed
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.material.icons.filled.Tune

// Entries shown under the "add" section of the options body.
val addOptions = listOf(
    AddOptionTileSpec(CanvasAddOptionType.APP, Icons.Filled.Apps, R.string.canvas_add_app_option),
    AddOptionTileSpec(CanvasAddOptionType.FOLDER, Icons.Filled.Folder, R.string.canvas_add_folder_option),
    AddOptionTileSpec(CanvasAddOptionType.ESDE_DISPLAY, Icons.Filled.Image, R.string.canvas_add_esde_display_option),
    AddOptionTileSpec(CanvasAddOptionType.LAST_PLAYED, Icons.Filled.History, R.string.canvas_add_last_played_option),
    AddOptionTileSpec(CanvasAddOptionType.PHOTO_CONTAINER, Icons.Filled.Image, R.string.canvas_add_photo_container_option),
    AddOptionTileSpec(CanvasAddOptionType.ROM, Icons.Filled.VideogameAsset, R.string.canvas_add_rom_option),
    AddOptionTileSpec(CanvasAddOptionType.RSS_LAUNCHER, Icons.Filled.RssFeed, R.string.canvas_add_rss_launcher_option),
    AddOptionTileSpec(CanvasAddOptionType.RSS_MUSIC, Icons.Filled.MusicNote, R.string.canvas_add_rss_music_option),
    AddOptionTileSpec(CanvasAddOptionType.WIDGET, Icons.Filled.Widgets, R.string.canvas_add_widget_option)
)

/**
 * Label above the add entries, drawn in white at 60% alpha so it reads as secondary to the
 * full-white row labels.
 */
@Composable
fun AddSectionHeader() {
    Text(
        text = stringResource(R.string.canvas_add_section_header),
        modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 4.dp, bottom = 2.dp),
        color = Color.White.copy(alpha = 0.6f),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Callers get actions back only through the lambdas. The sheet calls onDismiss when the user
 * dismisses it, and Edit mode's done action also calls onDismiss. A null onSearchClick or
 * onMenuClick hides that header icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CanvasMenuDialog(
    layout: CanvasLayout,
    pagerState: PagerState,
    currentPage: Int,
    onAddOption: (CanvasAddOptionType) -> Unit,
    onLayoutChange: (CanvasLayout) -> Unit,
    onGridSizeChange: (Int, Int) -> Unit,
    onEditModeChange: (Boolean) -> Unit,
    onBackgroundChange: (String?) -> Unit,
    onResetLayout: () -> Unit,
    onSettingsClick: () -> Unit,
    onPageClick: (Int) -> Unit,
    onAddPage: () -> Unit,
    onDismiss: () -> Unit,
    onSearchClick: (() -> Unit)?,
    onMenuClick: (() -> Unit)?,
    startInEditMode: Boolean
) {
    // startInEditMode only seeds the saved mode, because the rememberSaveable initializer runs
    // once. A later change to this argument does not switch the body while the sheet stays
    // composed.
    val initialMode = if (startInEditMode) CanvasMenuMode.Edit else CanvasMenuMode.Options
    // Saved state keeps the chosen body across recomposition and state restoration, so rotating
    // the device does not drop the user back to Options.
    var mode by rememberSaveable { mutableStateOf(initialMode) }
    val context = LocalContext.current
    // With skipPartiallyExpanded the sheet has no half-open stop and opens fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = sheetBackgroundColor(),
        dragHandle = { CanvasMenuDragHandle() }
    ) {
        // Switching mode swaps the sheet's content in place. The sheet stays open, so going back
        // and forth between Options and Edit never triggers onDismiss.
        when (mode) {
            CanvasMenuMode.Options -> OptionsBody(
                editModeEnabled = layout.editMode,
                onEditModeChange = onEditModeChange,
                onEditCanvas = { mode = CanvasMenuMode.Edit },
                onAddOption = onAddOption,
                pagerState = pagerState,
                currentPage = currentPage,
                onSettingsClick = onSettingsClick,
                onPageClick = onPageClick,
                onAddPage = onAddPage,
                onLaunchFrontend = { launchFrontend(context) },
                onSearchClick = onSearchClick,
                onMenuClick = onMenuClick
            )
            // Back returns to Options without closing the sheet, while onDone closes the whole
            // sheet through onDismiss.
            CanvasMenuMode.Edit -> EditBody(
                layout = layout,
                onBack = { mode = CanvasMenuMode.Options },
                onLayoutChange = onLayoutChange,
                onGridSizeChange = onGridSizeChange,
                onBackgroundChange = onBackgroundChange,
                onEditModeChange = onEditModeChange,
                onResetLayout = onResetLayout,
                onDone = onDismiss
            )
        }
    }
}

/**
 * Pill-shaped handle 40 by 4 dp. The 12 dp vertical padding makes its slot 28 dp tall in total.
 */
@Composable
fun CanvasMenuDragHandle() {
    Box(
        Modifier
            .padding(vertical = 12.dp)
            .size(width = 40.dp, height = 4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(Color.White.copy(alpha = 0.3f))
    )
}

/**
 * The focus flag drives the scale, the background brush and the border width, which is 2 dp when
 * focused and 1 dp otherwise, so a D-pad or keyboard user can see which row is selected.
 */
@Composable
fun CompactOptionRow(
    icon: ImageVector,
    labelRes: Int,
    highlighted: Boolean,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null
) {
    var focused by remember { mutableStateOf(false) }
    // Modifier order matters here. onFocusChanged sits before focusable so it sees that node's
    // focus changes, and clip comes before clickable so the click ripple stays inside the rounded
    // 10 dp shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .focusScale(focused)
            .onFocusChanged { focused = it.isFocused }
            .background(focusBackgroundBrush(focused), RoundedCornerShape(10.dp))
            .border(if (focused) 2.dp else 1.dp, focusBorderBrush(focused), RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .focusable()
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Highlighted rows get the full accent tint, and other rows get the same accent at 85%
        // alpha.
        val tint = if (highlighted) accentColor() else accentColor().copy(alpha = 0.85f)
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = tint)
        Text(
            text = stringResource(labelRes),
            modifier = if (trailing != null) Modifier.weight(1f) else Modifier,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        trailing?.invoke()
    }
}

/**
 * The back header sits outside the column, so the 20 dp spacing applies only among the edit
 * options that CanvasEditOptions emits.
 */
@Composable
fun EditBody(
    layout: CanvasLayout,
    onBack: () -> Unit,
    onLayoutChange: (CanvasLayout) -> Unit,
    onGridSizeChange: (Int, Int) -> Unit,
    onBackgroundChange: (String?) -> Unit,
    onEditModeChange: (Boolean) -> Unit,
    onResetLayout: () -> Unit,
    onDone: () -> Unit
) {
    EditBodyHeader(onBack)
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        CanvasEditOptions(
            layout,
            onLayoutChange,
            onGridSizeChange,
            onBackgroundChange,
            onEditModeChange,
            onResetLayout,
            onDone
        )
    }
}

/**
 * The 40 dp back button uses the same focus scale, brush and border pattern as CompactOptionRow.
 * Unlike those rows, it sets a content description for accessibility.
 */
@Composable
fun EditBodyHeader(onBack: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .focusScale(focused)
                .onFocusChanged { focused = it.isFocused }
                .background(focusBackgroundBrush(focused), RoundedCornerShape(10.dp))
                .border(if (focused) 2.dp else 1.dp, focusBorderBrush(focused), RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .clickable { onBack() }
                .focusable(),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.canvas_dialog_back),
                tint = accentColor()
            )
        }
        Text(
            text = stringResource(R.string.canvas_edit_dialog_title),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun EditModeSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = accentColor(),
            checkedTrackColor = accentColor().copy(alpha = 0.5f),
            uncheckedThumbColor = Color.Gray,
            uncheckedTrackColor = Color.DarkGray.copy(alpha = 0.3f)
        )
    )
}

/**
 * The height is fixed at exactly 1 dp by equal min and max. With 2 dp of padding above and below,
 * the separator takes 5 dp in total, and the line is drawn only in the 1 dp band inside the
 * padding.
 */
@Composable
fun HairlineSeparator() {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .background(Color.White.copy(alpha = 0.08f))
            .heightIn(min = 1.dp, max = 1.dp)
    )
}

@Composable
fun OptionsBody(
    editModeEnabled: Boolean,
    onEditModeChange: (Boolean) -> Unit,
    onEditCanvas: () -> Unit,
    onAddOption: (CanvasAddOptionType) -> Unit,
    pagerState: PagerState,
    currentPage: Int,
    onSettingsClick: () -> Unit,
    onPageClick: (Int) -> Unit,
    onAddPage: () -> Unit,
    onLaunchFrontend: () -> Unit,
    onSearchClick: (() -> Unit)?,
    onMenuClick: (() -> Unit)?
) {
    // All three values are collected as state, so a settings or header-button change recomposes
    // the body and shows or hides rows while the sheet is open.
    val settings by LocalSettingsRepository.current.settings.collectAsState()
    val headerButtons = LocalHeaderButtonSettings.current
    val showSearchButton by headerButtons.showSearchButton.collectAsState()
    val showMenuButton by headerButtons.showMenuButton.collectAsState()
    OptionsHeaderRow(
        pagerState,
        currentPage,
        onSettingsClick,
        onPageClick,
        onAddPage,
        if (showSearchButton) onSearchClick else null,
        if (showMenuButton) onMenuClick else null,
        settings.showQuickToggle
    )
    // The row's click and its trailing switch do different things: the click opens the Edit body,
    // and the switch toggles edit mode directly without leaving Options.
    CompactOptionRow(
        icon = Icons.Filled.Tune,
        labelRes = R.string.canvas_edit_canvas_option,
        highlighted = true,
        onClick = onEditCanvas
    ) {
        EditModeSwitch(editModeEnabled, onEditModeChange)
    }
    // The frontend row appears only when the setting allows it.
    if (settings.showLaunchFrontend) {
        CompactOptionRow(Icons.Filled.Tv, R.string.canvas_launch_frontend_option, true, onLaunchFrontend)
    }
    HairlineSeparator()
    AddSectionHeader()
    // One row per entry in addOptions, in list order, each calling onAddOption with its own
    // choice. With the nine entries listed, nine rows appear under the header.
    addOptions.forEach { option ->
        CompactOptionRow(option.icon, option.labelRes, false, onClick = { onAddOption(option.choice) })
    }
}

/**
 * The page indicator opens the tabs dialog. The icons on the right appear in a fixed order: menu,
 * quick toggle, search, then settings, which is always shown.
 */
@Composable
fun OptionsHeaderRow(
    pagerState: PagerState,
    currentPage: Int,
    onSettingsClick: () -> Unit,
    onPageClick: (Int) -> Unit,
    onAddPage: () -> Unit,
    onSearchClick: (() -> Unit)?,
    onMenuClick: (() -> Unit)?,
    showQuickToggle: Boolean
) {
    val pageCountManager = LocalPageCountManager.current
    val pageTypeManager = LocalPageTypeManager.current
    val pageListManager = LocalPageListManager.current
    val pageOrderManager = LocalPageOrderManager.current
    val pageCount by pageCountManager.pageCount.collectAsState()
    val pages by pageListManager.pages.collectAsState()
    val pageDialogState = rememberDialogState()
    val scope = rememberCoroutineScope()
    val quickToggleController = LocalQuickToggleController.current
    // The settings State object is kept, not read through a delegate, so the quick-toggle click
    // reads settingsState.value at tap time rather than a value captured during composition.
    val settingsState = LocalSettingsRepository.current.settings.collectAsState()

    // The dialog is part of this composition. It stays up until pageDialogState dismisses it, and
    // it goes away if the sheet itself leaves composition.
    if (pageDialogState.isVisible) {
        TabsDialog(
            pageCount = pageCount,
            currentPage = currentPage,
            onPageCountChange = { count -> pageCountManager.setPageCount(count) },
            onDismiss = pageDialogState::dismiss,
            onPageClick = onPageClick,
            onRemovePage = { page ->
                pageListManager.removePage(page)
                pageTypeManager.removePage(page)
            },
            pages = pages,
            onAddPage = onAddPage,
            onNavigateToPage = { page -> scope.launch { pagerState.animateScrollToPage(page) } },
            onMovePage = { fromIndex, toIndex, count ->
                scope.launch { pageOrderManager.movePage(fromIndex, toIndex, count) }
            }
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clickable wrapper makes the whole indicator a tap target for the page dialog. The
        // indicator itself receives the pager state.
        Box(modifier = Modifier.clickable { pageDialogState.show() }) {
            PageIndicator(currentPage, pageCount, pagerState)
        }
        // The weighted spacer takes all free width and pushes the icons to the right end of the
        // row.
        Spacer(Modifier.weight(1f))
        if (onMenuClick != null) {
            IconBox(onClick = onMenuClick) {
                Icon(Icons.Default.Menu, contentDescription = null, tint = Color.White)
            }
        }
        if (showQuickToggle) {
            // The controller receives the settings current at tap time. What the toggle does with
            // them is up to the controller.
            IconBox(onClick = { quickToggleController.toggle(settingsState.value) }) {
                Icon(Icons.Default.Refresh, contentDescription = null, tint = Color.White)
            }
        }
        if (onSearchClick != null) {
            IconBox(onClick = onSearchClick) {
                Icon(Icons.Default.Search, contentDescription = null, tint = Color.White)
            }
        }
        IconBox(onClick = onSettingsClick) {
            Icon(Icons.Default.Settings, contentDescription = null, tint = Color.White)
        }
    }
}
