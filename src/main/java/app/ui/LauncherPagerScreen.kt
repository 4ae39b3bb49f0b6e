/*
 * Builds the launcher's home screen: a horizontally paged set of home pages over a wallpaper, with
 * a quick-toggle overlay, a floating drawer button and a modal app drawer sheet. Flows from view
 * models and composition locals are collected as Compose state, and remembered flags (drawer
 * requested, drawer locked, widget selected for editing) decide which layer is drawn and which
 * back handler is active. Pager position is reported through callbacks, with haptic feedback when
 * a swipe settles on a new page. The per-page list of visible apps is computed once here and
 * shared by every page and by the drawer. A separate suspend helper asks the page editor to remove
 * the entry at an index, then pulls the pager back if it sits on the last page.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import fonts.LauncherFonts
import input.PagerKeyHandler
import kotlinx.coroutines.launch
import locals.LocalDrawerButtonSettings
import locals.LocalFontManager
import app.providers.LocalHiddenAppsManager
import locals.LocalHomePageManager
import locals.LocalHomeSettings
import locals.LocalPageEditor
import locals.LocalPageLayout
import app.locals.LocalPageManager
import locals.LocalWallpaperManager
import app.launcher4.SwipeDirection as DrawerButtonSide
import app.launcher4.HomeScreenEditor as PageEditor
import preferences.LocalAppearanceRepository
import app.pritenex.ComposableSpecHolder
import system.ConfigureSystemBars
import theme.drawerContainerColor
import app.coroutines.ToggleViewModel
import app.coroutines.WallpaperViewModel
import app.home.WidgetViewModel
import ui.components.wallpaper.WallpaperDisplay as WallpaperBackground
import widget.model.WidgetInfo

/**
 * Root composable of the pager screen; it owns all transient UI flags and passes them down to
 * LauncherPagerPage as state objects, so a page can change them and this screen recomposes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LauncherPagerScreen(
  modifier: Modifier = Modifier,
  wallpaperViewModel: WallpaperViewModel,
  widgetViewModel: WidgetViewModel,
  toggleViewModel: ToggleViewModel,
  composableSpecHolder: ComposableSpecHolder = hiltViewModel(),
  dialogController: NavHostController,
  startPage: Int,
  onSettingsClick: () -> Unit,
  onDrag: () -> Unit,
  onEmptyClick: () -> Unit,
  onTabSelected: () -> Unit,
  onPageChanged: () -> Unit,
  pageHost: () -> Unit,
  itemsHost: () -> Unit,
  layoutHost: () -> Unit,
  pageState: () -> Unit,
  onPageSelected: (Int) -> Unit,
  onItemMoved: (Int) -> Unit,
  onItemLongPress: (Int) -> Unit,
  isHidden: Boolean) {
  val coroutineScope = rememberCoroutineScope()
  ConfigureSystemBars()

  val homePageManager = LocalHomePageManager.current
  val fontManager = LocalFontManager.current
  val haptic = LocalHapticFeedback.current
  val pageManager = LocalPageManager.current
  val pageEditor = LocalPageEditor.current
  val wallpaperManager = LocalWallpaperManager.current
  val wallpaper = wallpaperManager.settings
  val drawerButtonSettings = LocalDrawerButtonSettings.current
  val appearanceRepository = LocalAppearanceRepository.current
  val hiddenAppsManager = LocalHiddenAppsManager.current
  val homeSettings = LocalHomeSettings.current
  val pageLayout = LocalPageLayout.current

  // Each collectAsState subscribes for the lifetime of this composition; reading .value inside a
  // lambda or remember block is what makes that code react to later emissions.
  val appListState = wallpaperViewModel.uiState.collectAsState()
  val pages = pageManager.pages.collectAsState()
  val appearance = appearanceRepository.settings.collectAsState()
  val widgetState = widgetViewModel.uiState.collectAsState()
  val drawerButtonStyle = drawerButtonSettings.style.collectAsState()
  val drawerButtonSide = drawerButtonSettings.side.collectAsState()
  val overlayVisible = toggleViewModel.open.collectAsState()
  val drawerColumns = homeSettings.drawerColumns.collectAsState()
  val hiddenAppsByPage = hiddenAppsManager.hiddenAppsFlow.collectAsState()
  val backToTab = homeSettings.backButtonShortcutEnabledFlow.collectAsState()
  val perPageDrawerApps = homeSettings.appDrawerFilterByPageFlow.collectAsState()
  val swipeSensitivity = homeSettings.pagerSwipeSensitivityFlow.collectAsState()

  // pendingItem means the drawer sheet is composed, and menuOpen means the drawer is locked.
  // pendingScroll holds the last settled page that was reported; it is handed to the pages, which
  // can also write it.
  val selectedPage = remember { mutableIntStateOf(0) }
  val tabsState = remember { mutableStateOf(false) }
  val pendingScroll = remember { mutableIntStateOf(0) }
  val pendingItem = remember { mutableStateOf(false) }
  val menuOpen = remember { mutableStateOf(false) }
  val pageMenuOpen = remember { mutableStateOf(false) }
  val selectedItem = remember { mutableStateOf<WidgetInfo?>(null) }
  val focusPending = remember { mutableStateOf(false) }

  // While the drawer is locked it cannot be swiped away
  val sheetState = rememberModalBottomSheetState(
    skipPartiallyExpanded = true,
    confirmValueChange = { value -> !(menuOpen.value && value == SheetValue.Hidden) }
  )
  // Hides the sheet with its animation and clears both drawer flags only once the hide coroutine
  // completes, so the sheet is not removed from composition mid-animation.
  val hideDrawer: () -> Unit = {
    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
      menuOpen.value = false
      pendingItem.value = false
    }
  }
  // Covers the sheet becoming invisible without hideDrawer, such as a swipe down, so the drawer
  // flags never stay set while nothing is shown.
  LaunchedEffect(sheetState) {
    snapshotFlow { sheetState.isVisible }.collect { visible ->
      if (!visible && pendingItem.value) {
        menuOpen.value = false
        pendingItem.value = false
      }
    }
  }

  val pageCount = pages.value.size
  // Caps the requested start page at the last index, e.g. startPage 5 with 3 pages opens page 2.
  val coerced = if (startPage <= pageCount - 1) startPage else pageCount - 1
  val pagerState = rememberPagerState(initialPage = coerced) { pageCount }
  // True if any page has a widget in edit mode; together with an open widget editor this blocks
  // the general back actions below.
  val anyWidgetEditing = widgetState.value.editModeByPage.values.any { it }
  val blockingUi = tabsState.value || anyWidgetEditing

  // Rerun whenever the page list changes, so the home page manager can realign the pager with the
  // new count.
  LaunchedEffect(pageCount, pages.value) {
    homePageManager.syncWithPages(pagerState, pageCount, pageManager)
  }
  // currentPage changes partway through a drag, so onPageSelected may fire before a swipe
  // finishes.
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.currentPage }.collect { onPageSelected(it) }
  }
  // settledPage changes only after scrolling stops. pendingScroll starts at 0, so settling on page
  // 0 at launch is silent, while starting on page 2 triggers one haptic tick and one
  // onItemMoved(2).
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.settledPage }.collect { page ->
      if (page != pendingScroll.intValue) {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        pendingScroll.intValue = page
        onItemMoved(page)
      }
    }
  }

  // Closing the widget editor also drops the selected widget, so the editor branch below cannot
  // reopen with stale data.
  BackHandler(enabled = tabsState.value) {
    tabsState.value = false
    selectedItem.value = null
  }
  // Ends edit mode only on the pages whose flag is true.
  BackHandler(enabled = !tabsState.value && anyWidgetEditing) {
    widgetViewModel.stopEditing(widgetState.value.editModeByPage.filterValues { it }.keys)
  }
  // Without the back shortcut, back returns the pager to the first page; the next handler takes
  // over when the shortcut is on.
  BackHandler(enabled = !overlayVisible.value && !backToTab.value && !blockingUi) {
    coroutineScope.launch { pagerState.animateScrollToPage(0) }
  }
  BackHandler(enabled = !overlayVisible.value && backToTab.value && !blockingUi) {
    onTabSelected()
  }
  // Swallows back presses while the drawer is locked
  BackHandler(enabled = pendingItem.value && menuOpen.value) {}

  val editingWidget = selectedItem.value
  // The widget editor replaces the whole pager, wallpaper and drawer rather than drawing over
  // them.
  if (tabsState.value && editingWidget != null) {
    WidgetEditorScreen(editingWidget, selectedPage.intValue, widgetViewModel) {
      tabsState.value = false
      selectedItem.value = null
    }
  } else {
    // Bounds checks keep keyboard navigation from scrolling past the first or last page.
    val goToPreviousPage: () -> Unit = {
      if (pagerState.currentPage > 0) {
        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
      }
    }
    val goToNextPage: () -> Unit = {
      if (pagerState.currentPage < pageCount - 1) {
        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
      }
    }
    Box(modifier = modifier.fillMaxSize().onKeyEvent(PagerKeyHandler(goToPreviousPage, goToNextPage))) {
      // Keyed on the settings object, so a new wallpaper value recreates the background instead of
      // updating it in place.
      key(wallpaper) {
        WallpaperBackground(wallpaperManager.settings.wallpaperPath, wallpaperManager.settings.type, Modifier.fillMaxSize())
      }

      // When hidden or covered by the overlay, the pager fades to alpha 0 and stops taking swipes,
      // but stays composed and keeps its page.
      val pagerVisible = !isHidden && !overlayVisible.value
      val pagerAlpha = animateFloatAsState(if (pagerVisible) 1f else 0f, label = "pagerAlpha")

      val fontId = fontManager.tabTransitionAnimation.value
      // Looked up again only when the id changes; an empty id or a name not in LauncherFonts gives
      // null.
      val font = remember(fontId) {
        if (fontId.isNotEmpty()) LauncherFonts.all().firstOrNull { it.name == fontId } else null
      }

      // Maps each page index to all apps whose package name is not in that page's hidden set; a
      // page with no entry in the hidden map gets the full list.
      val visibleAppsByPage = remember(appListState.value.allApps, hiddenAppsByPage.value, pages.value) {
        pages.value.indices.associateWith { page ->
          val hidden = hiddenAppsByPage.value[page] ?: emptySet()
          appListState.value.allApps.filter { !hidden.contains(it.packageName) }
        }
      }

      // Higher sensitivity lowers the distance needed to snap to the next page
      val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        snapPositionalThreshold = 0.5f - swipeSensitivity.value.coerceIn(0, 100) / 100f * 0.35f
      )
      // With the threshold above, sensitivity 0 needs half a page to snap over, 50 needs 0.325 and
      // 100 needs 0.15. Two pages on each side of the viewport stay composed, so neighbours are
      // ready before they scroll in.
      HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().graphicsLayer { alpha = pagerAlpha.value },
        beyondViewportPageCount = 2,
        flingBehavior = flingBehavior,
        userScrollEnabled = pagerVisible
      ) { page ->
        LauncherPagerPage(
          page = page,
          font = font,
          pagerState = pagerState,
          pages = pages,
          visibleAppsByPage = visibleAppsByPage,
          pageLayout = pageLayout,
          pageCount = pageCount,
          toggleViewModel = toggleViewModel,
          onSettingsClick = onSettingsClick,
          onDrag = onDrag,
          coroutineScope = coroutineScope,
          pageEditor = pageEditor,
          widgetViewModel = widgetViewModel,
          onEmptyClick = onEmptyClick,
          onPageChanged = onPageChanged,
          pageHost = pageHost,
          itemsHost = itemsHost,
          pageState = pageState,
          onItemLongPress = onItemLongPress,
          dialogController = dialogController,
          layoutHost = layoutHost,
          appListState = appListState,
          pendingScroll = pendingScroll,
          pendingItem = pendingItem,
          pageMenuOpen = pageMenuOpen,
          focusPending = focusPending,
          widgetState = widgetState,
          selectedItem = selectedItem,
          selectedPage = selectedPage,
          tabsState = tabsState
        )
      }

      AnimatedVisibility(
        visible = overlayVisible.value,
        enter = fadeIn(),
        exit = fadeOut()
      ) {
        QuickToggleOverlay(toggleViewModel, appearanceRepository, composableSpecHolder, appearance)
      }

      val currentPage = pagerState.currentPage
      // With the button disabled it shows nowhere; without the explicit flag it shows on every
      // page; otherwise only on pages listed in the settings.
      val buttonOnPage = if (!drawerButtonSettings.fabEnabledFlow.value) false
        else if (!drawerButtonSettings.explicitFlag.value) true
        else drawerButtonSettings.pages.value.contains(currentPage)
      // The button hides while the drawer is open, so it cannot be pressed twice.
      val showDrawerButton = !isHidden && !overlayVisible.value && !pendingItem.value && buttonOnPage
      // Padding is applied only on the side the button sits on, keeping it 16dp from that edge and
      // from the bottom.
      val alignment = if (drawerButtonSide.value == DrawerButtonSide.LEFT) Alignment.BottomStart else Alignment.BottomEnd
      AnimatedVisibility(
        visible = showDrawerButton,
        modifier = Modifier
          .align(alignment)
          .padding(
            start = if (drawerButtonSide.value == DrawerButtonSide.LEFT) 16.dp else 0.dp,
            end = (if (drawerButtonSide.value == DrawerButtonSide.RIGHT) 16 else 0).dp,
            bottom = 16.dp
          ),
        enter = fadeIn(),
        exit = fadeOut()
      ) {
        // Setting pendingItem composes the drawer sheet below.
        DrawerButton(drawerButtonStyle.value) { pendingItem.value = true }
      }

      if (pendingItem.value) {
        val drawerPage = pagerState.currentPage
        // A drawer page missing from the visible map falls back to every app; the whole list is
        // also used whenever per-page filtering is off.
        val pageApps = visibleAppsByPage[drawerPage] ?: appListState.value.allApps
        val drawerApps = if (!perPageDrawerApps.value) appListState.value.allApps else pageApps
        // A locked drawer ignores the system back dismissal, matching the sheet's
        // confirmValueChange rule.
        val sheetProperties = ModalBottomSheetProperties(shouldDismissOnBackPress = !menuOpen.value)
        // Opacity is a 0 to 100 setting, e.g. 80 gives alpha 0.8 on the drawer colour.
        val sheetColor = drawerContainerColor().copy(alpha = appearance.value.appDrawerOpacity / 100f)
        // Every dismissal, whether by scrim tap or back, goes through hideDrawer so the flags are
        // cleared after the hide animation.
        ModalBottomSheet(
          onDismissRequest = { hideDrawer() },
          sheetState = sheetState,
          containerColor = sheetColor,
          dragHandle = {},
          properties = sheetProperties
        ) {
          AppDrawerContent(drawerApps, drawerPage, hideDrawer, appListState, drawerColumns, menuOpen)
        }
      }
    }
  }
}

/**
 * Removes the entry at pageIndex through the page editor and then, if the pager is on or past the
 * last page, animates to the page before it. With pageCount 4 and current page 3 it scrolls to
 * page 2; with a single page, lastPage is 0 and no scroll happens.
 */
suspend fun scrollPagerAndSettle(
  pageCount: Int,
  pageIndex: Int,
  pagerState: PagerState,
  pageEditor: PageEditor,
  onRemoved: suspend (Int) -> Unit
) {
  // Removal runs first and is awaited, so onRemoved has finished before the pager moves.
  pageEditor.removeItemAt(pageIndex, onRemoved)
  val lastPage = pageCount - 1
  if (lastPage > 0 && pagerState.currentPage >= lastPage) {
    // coerceAtLeast keeps the target at 0 or above; with lastPage above 0 the count is at least 2,
    // so the target is never negative here.
    pagerState.animateScrollToPage((pageCount - 2).coerceAtLeast(0))
  }
}
