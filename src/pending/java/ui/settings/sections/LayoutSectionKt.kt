/*
 * Shows the layout settings group: LayoutSection reads several stores from composition locals and
 * collects their flows into lifecycle-aware state. It passes plain snapshots of that state to
 * LayoutSectionContent inside a collapsible section. Tapping the home-tab entry sets a local flag
 * that shows HomeTabSelectionDialog, whose callbacks write back to the home-tab, screen-type and
 * editor stores. The section icon is built once and kept in a file-level cache.
 */
@file:JvmName("LayoutSectionKt")

package ui.settings.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.providers.LocalAppDrawerSettings
import app.providers.LocalButtonStores
import app.providers.LocalHomeScreenEditor
import app.providers.LocalHomeScreenTypeStore
import app.providers.LocalHomeTabStore
import app.providers.LocalPageCountManager
import app.providers.LocalScreenLayoutStore
import app.ui.dialog.HomeTabSelectionDialog
import ui.components.settings.CollapsibleSettingsSection
import brian.home.R
import kotlinx.coroutines.launch

/**
 * Most parameters pass straight through to LayoutSectionContent; onHeaderClick only toggles the
 * section header.
 */
@Composable
fun LayoutSection(
    onHeaderClick: () -> Unit,
    tabs: List<*>,
    onBackPressed: () -> Unit,
    onAppDrawerClick: (() -> Unit)?,
    onTransitionChange: (() -> Unit)?,
) {
    // Starts null and survives recomposition; it is handed to the content as the state object
    // itself, not its value, so the content can both read and replace it.
    val selectedOption = remember { mutableStateOf<Any?>(null) }

    val homeScreenTypeStore = LocalHomeScreenTypeStore.current
    val screenLayoutStore = LocalScreenLayoutStore.current
    val buttonStores = LocalButtonStores.current
    val appDrawerSettings = LocalAppDrawerSettings.current
    val homeTabStore = LocalHomeTabStore.current
    val pageCountManager = LocalPageCountManager.current
    val homeScreenEditor = LocalHomeScreenEditor.current

    // An empty transition type is shown as "None" rather than as a blank label.
    val currentTransition = appDrawerSettings.transitionType.value.ifEmpty { "None" }
    // Each collectAsStateWithLifecycle stops collecting while the lifecycle is below its active
    // state and resumes from the flow's latest value afterwards.
    val pages = homeScreenTypeStore.pagesFlow.collectAsStateWithLifecycle()
    val disableScrollState = screenLayoutStore.scrollDisabledFlow.collectAsStateWithLifecycle()
    val hideButtonsState = buttonStores.hideButtonsFlow.collectAsStateWithLifecycle()
    val currentIndexState = homeTabStore.homeTabFlow.collectAsStateWithLifecycle()

    // The content's onHomeTabClick sets this flag to true and the dialog's onDismiss sets it back
    // to false; nothing else changes it.
    var isDeleteMode by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // The dialog is emitted only while the flag is set; with 3 pages, for example, it gets
    // totalPages = 3 and the current home-tab index.
    if (isDeleteMode) {
        // Each callback is wrapped in remember keyed on the objects it captures, so the lambda
        // identity stays the same across recompositions and is rebuilt only when one of those
        // objects changes.
        HomeTabSelectionDialog(
            currentIndex = currentIndexState.value,
            totalPages = pages.value.size,
            onTabSelect = remember(homeTabStore) {
                { homeTabStore.setHomeTabIndex(it) }
            },
            onDismiss = remember {
                { isDeleteMode = false }
            },
            onAddPage = remember(homeScreenTypeStore) {
                { homeScreenTypeStore.addPage(it) }
            },
            onRemovePage = remember(homeScreenTypeStore, pageCountManager) {
                { homeScreenTypeStore.removePage(it) }
            },
            pages = pages.value,
            onPagesChanged = remember(scope, homeScreenEditor) {
                { newTabs, oldIndices, current ->
                    scope.launch { homeScreenEditor.remapItems(newTabs, oldIndices, current) }
                }
            }
        )
    }

    // The section is always passed expanded = true; the header click goes to the caller instead of
    // changing expansion here.
    CollapsibleSettingsSection(
        title = stringResource(R.string.settings_section_layout),
        icon = ViewModuleIcon,
        expanded = true,
        onToggle = onHeaderClick
    ) {
        // Reading each .value here subscribes LayoutSection to those states, so any flow emission
        // recomposes it and passes fresh values down.
        LayoutSectionContent(
            tabs = tabs,
            onBackPressed = onBackPressed,
            onAppDrawerClick = onAppDrawerClick,
            currentTransition = currentTransition,
            onTransitionChange = onTransitionChange,
            appDrawerSettings = appDrawerSettings,
            buttonStores = buttonStores,
            screenLayoutStore = screenLayoutStore,
            selectedOption = selectedOption,
            currentHomeTab = currentIndexState.value,
            onHomeTabClick = { isDeleteMode = true },
            hideButtons = hideButtonsState.value,
            pages = pages.value,
            disableScroll = disableScrollState.value,
        )
    }
}

/**
 * File-private and shared by every read of ViewModuleIcon; it stays null until the getter first
 * runs.
 */
private var viewModuleIconCache: ImageVector? = null

// Filled.ViewModule icon, built on first use and cached
private val ViewModuleIcon: ImageVector
    get() {
        // Later reads return the stored instance, so the path below is built at most once while
        // the cache holds a value.
        viewModuleIconCache?.let { return it }
        // The path is made of six closed subpaths, each a move, four straight edges and a close.
        val pathBuilder = PathBuilder()
        pathBuilder.moveTo(14.67f, 5.0f)
        pathBuilder.verticalLineToRelative(6.5f)
        pathBuilder.horizontalLineTo(9.33f)
        pathBuilder.verticalLineTo(5.0f)
        pathBuilder.horizontalLineTo(14.67f)
        pathBuilder.close()
        pathBuilder.moveTo(15.67f, 11.5f)
        pathBuilder.horizontalLineTo(21.0f)
        pathBuilder.verticalLineTo(5.0f)
        pathBuilder.horizontalLineToRelative(-5.33f)
        pathBuilder.verticalLineTo(11.5f)
        pathBuilder.close()
        pathBuilder.moveTo(14.67f, 19.0f)
        pathBuilder.verticalLineToRelative(-6.5f)
        pathBuilder.horizontalLineTo(9.33f)
        pathBuilder.verticalLineTo(19.0f)
        pathBuilder.horizontalLineTo(14.67f)
        pathBuilder.close()
        pathBuilder.moveTo(15.67f, 12.5f)
        pathBuilder.verticalLineTo(19.0f)
        pathBuilder.horizontalLineTo(21.0f)
        pathBuilder.verticalLineToRelative(-6.5f)
        pathBuilder.horizontalLineTo(15.67f)
        pathBuilder.close()
        pathBuilder.moveTo(8.33f, 12.5f)
        pathBuilder.horizontalLineTo(3.0f)
        pathBuilder.verticalLineTo(19.0f)
        pathBuilder.horizontalLineToRelative(5.33f)
        pathBuilder.verticalLineTo(12.5f)
        pathBuilder.close()
        pathBuilder.moveTo(8.33f, 11.5f)
        pathBuilder.verticalLineTo(5.0f)
        pathBuilder.horizontalLineTo(3.0f)
        pathBuilder.verticalLineToRelative(6.5f)
        pathBuilder.horizontalLineTo(8.33f)
        pathBuilder.close()
        // The 24 dp default size matches the 24-unit viewport, so one viewport unit draws as one
        // dp at default size. The fill is solid black, and because stroke is null the stroke
        // settings have no visible effect.
        val icon = ImageVector.Builder(
            name = "Filled.ViewModule",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).addPath(
            pathData = pathBuilder.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        ).build()
        // Stored before returning, so the next read takes the early-return branch.
        viewModuleIconCache = icon
        return icon
    }
