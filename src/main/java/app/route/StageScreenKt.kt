/*
 * Builds the single-screen stage: a header row and a route body stacked in a column, with a modal
 * deck panel layered above them, all inside an input layer that sends keys to the stage state. The
 * current screen from the stage drives two parallel `when` dispatches, StageRouteTitleFor for the
 * header and StageRouteBody for the body. Both are fed the same stageRouteDepth function, so the
 * title and the body change together. StageScreen also refreshes library lanes, starts theme-list
 * loaders, redirects empty game or collection routes to systems, and applies the reduced-motion
 * setting once.
 */
@file:JvmName("StageScreenKt")

package app.route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import brian.home.R
import design.TabReorderEffect
import tokens.jarnColors
import design.jarnDimensions
import design.jarnTypography
import design.rememberTabReorderState
import focus.LocalLibraryFocusRequests
import app.input.CompanionMode
import app.input.DialogType
import app.input.JarnInputLayer
import layers.AdaptiveContent
import layers.BackdropCapture
import library.BackdropArt
import library.BackdropArtImage
import library.CollectionRoute
import library.CollectionRouteTitle
import library.LaneIdle
import library.LibraryShelves
import app.library5.LibrarySetupPanel
import app.library5.LibraryThemeListDefaults
import app.library5.runLoaders
import library.RedirectWhenEmpty
import library.SystemGamesRoute
import library.SystemGamesTitle
import library.libraryModel
import library.librarySetupPrompt
import modifiers.stageLayer
import nowplaying.NowPlayingHeaderPill
import search.SearchRoute
import search.SearchRouteTitle
import services.findLibrarySetup
import app.session.LibrarySection
import app.navigation.Screen
import state.SearchStageState
import session.librarySectionOrder
import session.rememberSaveLibraryOrder
import settings.SettingsPage
import settings.SettingsRoot
import systems.JarnSystemsRouteState
import systems.systemCatalogState
import app.ixtelor.theme.JarnTheme
import themes.ThemeEditorRoute
import app.themeeditor.ThemeEditorTitle
import app.editor.ButtonStyle
import app.editor.JarnButton
import app.editor.JarnEmptyState
import ui.JarnTabRow
import app.editor.JarnText
import wallpaper.WallpaperLayer

@Composable
fun DeckPanelFocusReturn(
	open: Boolean,
) {
	val focusManager = LocalFocusManager.current
	// wasOpen makes focus move only on a true-to-false change, so a first composition with open
	// false moves nothing. For example, false does nothing, then true sets wasOpen, then false
	// moves focus left and resets wasOpen.
	var wasOpen by remember { mutableStateOf(false) }
	// Hands focus back to the stage once the deck panel has been closed.
	LaunchedEffect(open) {
		if (open) {
			wasOpen = true
		} else if (wasOpen) {
			wasOpen = false
			focusManager.moveFocus(FocusDirection.Left)
		}
	}
}

@Composable
fun LibraryRouteLinks(
	showDeckLink: Boolean,
) {
	val focusRequester = remember { FocusRequester() }
	val focusRequests = LocalLibraryFocusRequests.current
	// The effect is keyed on the request counter's value, so it runs on first composition and
	// again each time the counter changes, refocusing the settings button.
	LaunchedEffect(focusRequests.requestCount.intValue) {
		focusRequester.requestFocus()
	}
	Row(
		horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
	) {
		// Only the settings button carries focusRequester, so it is the target of every focus
		// request above.
		StageLinkButton(
			R.string.calvivio_route_settings,
			Modifier.focusRequester(focusRequester),
		) {
			StageActions.openSettings()
		}
		// StageLibrary passes !stage.isDeckOpen here, so the deck link is hidden while the deck is
		// already open.
		if (showDeckLink) {
			StageLinkButton(R.string.calvivio_open_deck) {
				StageActions.openDeck()
			}
		}
	}
}

@Composable
fun LibrarySectionTabs(
	section: LibrarySection,
) {
	val sections = librarySectionOrder.value
	val saveOrder = rememberSaveLibraryOrder()
	// The reorder state is built from the current order and the save callback, and
	// TabReorderEffect drives it.
	val reorderState = rememberTabReorderState(sections, saveOrder)
	TabReorderEffect(reorderState)
	// Labels are mapped from the same sections list the tab row indexes, so label positions match
	// section positions. A new LibrarySection value needs a branch in this `when`.
	val labels = sections.map { entry ->
		stringResource(
			when (entry) {
				LibrarySection.Systems -> R.string.calvivio_section_systems
				LibrarySection.AllGames -> R.string.calvivio_section_all_games
				LibrarySection.Favorites -> R.string.calvivio_section_favorites
				LibrarySection.Recent -> R.string.calvivio_section_recent
				LibrarySection.Collections -> R.string.calvivio_section_collections
			},
		)
	}
	// If section is missing from the order list, indexOf yields -1. Clicks map an index back
	// through sections, so selection follows any reordering.
	JarnTabRow(
		labels,
		sections.indexOf(section),
		{ index -> selectLibrarySection(sections[index]) },
		reorderable = true,
		reorderState = reorderState,
	)
}

@Composable
fun SingleScreenDeckPanel(
	stage: SearchStageState,
) {
	DeckPanelFocusReturn(stage.isDeckOpen)
	// The layer is visible only while the deck is open, and its key handler returns false for
	// every key.
	JarnInputLayer(
		type = DialogType.Modal,
		visible = stage.isDeckOpen,
		onKey = { false },
	) {
		DeckPanelContent(stage)
	}
}

@Composable
fun StageBackdrop(
	art: BackdropArt?,
	capture: BackdropCapture,
) {
	// Capture hooks are attached only when art exists, so without art the capture receives no
	// position or draw calls.
	var captureModifier: Modifier = Modifier
	if (art != null) {
		captureModifier = captureModifier
			.onGloballyPositioned { capture.onPositioned(it) }
			.drawWithContent { capture.drawAndRecord(this) }
	}
	Box(modifier = Modifier.fillMaxSize().then(captureModifier)) {
		// The wallpaper is composed before the art, so the art is drawn above it.
		Box(modifier = Modifier.stageLayer()) {
			WallpaperLayer()
		}
		if (art != null) {
			BackdropArtImage(art, Modifier.fillMaxSize().stageLayer())
		}
	}
}

@Composable
fun StageHeader(
	stage: SearchStageState,
) {
	Row(
		modifier = Modifier.fillMaxWidth().padding(horizontal = JarnTheme.space.large),
		verticalAlignment = Alignment.CenterVertically,
	) {
		AdaptiveContent(null) { StageLogo() }
		// weight(1f) gives the title all leftover width, pushing the pill and clock to the row's
		// end.
		Box(modifier = Modifier.weight(1.0F).stageLayer()) {
			AdaptiveContent(null) { StageHeaderTitle(stage) }
		}
		NowPlayingHeaderPill(
			CompanionMode.Stage,
			Modifier.padding(start = JarnTheme.space.medium),
		)
		AdaptiveContent(null) { StageClock() }
	}
}

@Composable
fun StageHeaderTitle(
	stage: SearchStageState,
) {
	// HeaderSwap gets the same screen and depth function as DepthStack in StageRouteContent, so
	// title transitions follow the body's.
	HeaderSwap(stage.currentScreen(), ::stageRouteDepth, null) { route ->
		StageRouteTitleFor(stage, route)
	}
}

@Composable
fun StageLibrary(
	stage: SearchStageState,
) {
	val context = LocalContext.current
	// The setup is looked up once per context and may be null, in which case connection is null
	// too.
	val setup = remember(context) { findLibrarySetup(context) }
	val connection = setup?.connectionState?.collectAsState()?.value
	val model = libraryModel
	// A non-null prompt replaces the shelves with the setup panel until the prompt clears.
	val prompt = librarySetupPrompt(connection, model.lanes().systemLane)
	if (prompt != null) {
		LibrarySetupPanel(prompt)
	} else {
		LibraryShelves(
			stage.librarySection,
			model,
			::selectLibrarySection,
			{ LibraryRouteLinks(!stage.isDeckOpen) },
			::openLibraryEntry,
		)
	}
}

@Composable
fun StageLinkButton(
	labelRes: Int,
	modifier: Modifier = Modifier,
	onClick: () -> Unit,
) {
	JarnButton(
		stringResource(labelRes),
		onClick,
		modifier,
		ButtonStyle.Secondary,
	)
}

@Composable
fun StageRouteBody(
	stage: SearchStageState,
	route: Screen,
) {
	// Each Screen value needs a branch here and a matching one in StageRouteTitleFor.
	when (route) {
		Screen.Library -> StageLibrary(stage)
		Screen.GameList -> SystemGamesRoute(libraryModel)
		Screen.Settings -> StageSettings(stage)
		Screen.Search -> SearchRoute(stage, null)
		Screen.Systems -> StageSystems()
		Screen.Collection -> CollectionRoute(libraryModel)
		Screen.ThemeEditor -> ThemeEditorRoute(stage)
	}
}

@Composable
fun StageRouteContent(
	stage: SearchStageState,
) {
	// Back requests from the stack go to stage.navigateBack.
	DepthStack(
		stage.currentScreen(),
		::stageRouteDepth,
		{ stage.navigateBack() },
		Modifier.fillMaxSize(),
		null,
	) { route ->
		StageRouteBody(stage, route)
	}
}

@Composable
fun StageRouteTitle(
	titleRes: Int,
) {
	JarnText(
		stringResource(titleRes),
		jarnTypography().routeTitle,
		jarnColors().textPrimary,
		Modifier.padding(vertical = jarnDimensions().titleGap),
		maxLines = 1,
	)
}

@Composable
fun StageRouteTitleFor(
	stage: SearchStageState,
	route: Screen,
) {
	when (route) {
		Screen.Library -> LibrarySectionTabs(stage.librarySection)
		Screen.GameList -> SystemGamesTitle(libraryModel.lanes())
		Screen.Settings -> StageRouteTitle(R.string.calvivio_route_settings)
		Screen.Search -> SearchRouteTitle(null)
		Screen.Systems -> StageRouteTitle(R.string.calvivio_systems_title)
		Screen.Collection -> CollectionRouteTitle(libraryModel.lanes())
		Screen.ThemeEditor -> ThemeEditorTitle()
	}
}

@Composable
fun StageScreen(
	stage: SearchStageState,
) {
	val model = libraryModel
	// The effect re-runs refreshLanes whenever drawerItems() returns a value unequal to the
	// previous key.
	LaunchedEffect(model.drawerItems()) {
		libraryModel.refreshLanes()
	}
	// The library's shelf loads the games of the system or collection that the stage opens while the stage shows.
	LaunchedEffect(Unit) {
		// Keyed on Unit, this runs once each time StageScreen enters composition.
		LibraryThemeListDefaults.defaults.runLoaders()
	}
	val lanes = model.lanes()
	// A games or collection route with nothing selected or nothing loaded redirects away.
	val redirect = when (stage.currentScreen()) {
		// && binds tighter than ||. The route redirects if nothing is selected, or if the lane is
		// idle with no games. For example, a selected system, LaneIdle and null games gives true.
		// A non-idle status with null games gives false, so a load in progress is waited out.
		Screen.GameList -> lanes.selectedSystem == null ||
			lanes.systemLane.status == LaneIdle && lanes.systemGames() == null
		Screen.Collection -> lanes.selectedCollection == null ||
			lanes.collectionLane.status == LaneIdle && lanes.collectionGames() == null
		else -> false
	}
	RedirectWhenEmpty(redirect) { StageActions.openSystems() }
	// The value is read at composition, but the effect is keyed on Unit, so later changes are not
	// re-applied while StageScreen stays composed.
	val reducedMotion = JarnTheme.motion.reducedMotion
	LaunchedEffect(Unit) {
		applyReducedMotion(reducedMotion)
	}
	JarnInputLayer(onKey = { stage.handleKey(it) }) {
		// The deck panel follows the Column inside the Box, so it is drawn over the header and
		// route content.
		Box(modifier = Modifier.fillMaxSize()) {
			Column(modifier = Modifier.fillMaxSize()) {
				StageHeader(stage)
				StageRouteContent(stage)
			}
			SingleScreenDeckPanel(stage)
		}
	}
}

@Composable
fun StageSettings(
	stage: SearchStageState,
) {
	// The settings route shows the root list or the single page held in stage.settingsPage.
	if (stage.isSettingsRoot()) {
		SettingsRoot()
	} else {
		SettingsPage(stage.settingsPage)
	}
}

@Composable
fun StageSubRoutePlaceholder() {
	val focusManager = LocalFocusManager.current
	// The key is a constant, so focus moves down once per entry into composition.
	LaunchedEffect(R.string.calvivio_systems_empty_title) {
		focusManager.moveFocus(FocusDirection.Down)
	}
	JarnEmptyState(
		title = stringResource(R.string.calvivio_systems_empty_title),
		body = stringResource(R.string.calvivio_systems_empty_message),
		action = stringResource(R.string.calvivio_back_to_library),
		onAction = { StageActions.backToLibrary() },
	)
}

@Composable
fun StageSystems() {
	val systems = systemCatalogState.value
	// A null catalog shows the placeholder, whose action returns to the library.
	if (systems != null) {
		JarnSystemsRouteState(systems) {
			StageActions.openLibrary()
		}
	} else {
		StageSubRoutePlaceholder()
	}
}
