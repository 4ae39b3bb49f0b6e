/*
 * Builds the search-results screen of PriteNexResultsActivity as a chain of composable lambdas,
 * each a PriteNexContent chosen by lambdaIndex. Index 0 wraps index 2 in LauncherTheme, and index
 * 2 wraps index 3 in a provider for the activity's manager container. Index 3, or any other
 * unmatched index, is the screen itself: it remembers local state, starts effects, collects the
 * view models' flows, filters the game list, and hands everything to PriteNexResultsContent inside
 * an AnimatedVisibility. Index 1 is a plain callback that passes a game's media choice to the
 * settings view model. Every instance needs activity set before invoke runs, and each parent
 * copies its own activity into the child it creates.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import app.bridge.AppHelpers
import app.compose.lambdas2.CounterUpdateLambda
import app.coroutines.WallpaperViewModel
import app.emulator.BackgroundTask
import app.feed.ThemeColors
import androidx.activity.compose.BackHandler
import app.theme.LauncherTheme
import app.launcher4.AppRepository
import app.library.CommonKt
import app.network.FolderRemovalEffect
import app.prefs.AppSortOrder
import app.prefs.GameInfo
import app.prefs.PrefsState
import app.providers.AppDisplayPreferenceLocals
import app.query.PriteNexQueryHelper
import app.result.AppDrawerUIState
import app.ui.DialogActionLambda
import app.ui.EffectCoroutine
import app.ui.SearchEffectContinuation
import tasks.SuspendTask
import app.util2.CommonUtils
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import kotlin.text.contains
import kotlin.text.equals
import kotlin.text.isBlank
import kotlin.text.trim
import androidx.compose.animation.core.tween
import androidx.compose.material3.AlertDialog

/** Composable for [PriteNexResultsActivity]. */
class PriteNexContent(val lambdaIndex: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Every branch reads this. As a lateinit, it throws on first read if nothing assigned it, so a
     * parent must set it on each child before that child is invoked.
     */
    lateinit var activity: PriteNexResultsActivity

    // lambdaIndex selects which of the nested lambda bodies this instance runs
    override fun invoke(p1: Any?, p2: Any?) {
        // Index 0, index 2 and the else branch take a Composer and an Int of change flags. Index 1
        // instead takes a GameInfo and an optional AppSortOrder. Any index other than 0, 1 or 2
        // runs the main screen body.
        when (lambdaIndex) {
            0 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // The body is skipped only when the low bits of the flags equal 2, which means the
                // inputs are unchanged, and the composer also allows skipping. For example, with i
                // = 2 and skipping allowed, control goes to skipToGroupEnd.
                if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                    // Start and end are both guarded by isTraceInProgress and sit inside the
                    // executed branch, so they stay paired. The skipped branch records no trace
                    // event.
                    if (isTraceInProgress())
                        traceEventStart(
                            -1110380900, i, -1,
                            "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous> (PriteNexResultsActivity.kt:186)"
                        )
                    // A fresh child is made on each run and reaches LauncherTheme only through
                    // rememberComposableLambda under a fixed key.
                    val bLambda = PriteNexContent(2)
                    // Without this copy, the child's first read of activity would throw.
                    bLambda.activity = activity
                    LauncherTheme(
                        composer,
                        6,
                        rememberComposableLambda(
                            -734333186,
                            true,
                            bLambda,
                            composer,
                            54
                        )
                    )
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    // Keeps what was composed before and leaves this group's slots untouched.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // Both casts fail with ClassCastException if the caller passes other types. p2 may
                // be null, and null selects the first branch.
                val gameInfo = p1 as GameInfo
                val sortOrder = p2 as AppSortOrder?
                if (sortOrder == null) {
                    // With no sort order, only the game's full path and the activity's settings
                    // view model reach updateGameMediaMap.
                    AppHelpers.updateGameMediaMap(activity.settingsViewModel(), CommonKt.getFullPath(gameInfo))
                } else {
                    // With a sort order, the same full path and that value go to
                    // saveGameMediaOverride. Both branches build the path with
                    // CommonKt.getFullPath on the same GameInfo.
                    AppHelpers.saveGameMediaOverride(
                        activity.settingsViewModel(),
                        CommonKt.getFullPath(gameInfo),
                        sortOrder
                    )
                }
            }

            2 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                    if (isTraceInProgress())
                        traceEventStart(
                            -734333186, i, -1,
                            "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous>.<anonymous> (PriteNexResultsActivity.kt:187)"
                        )
                    // Read from the activity on every run and given to the provider, which wraps
                    // the index 3 body built just below.
                    val currentRepositoryContainer =
                        activity.managerContainer()
                    val onCreateLambda = PriteNexContent(3)
                    onCreateLambda.activity = activity
                    CommonUtils.ManagerCompositionLocalProvider(
                        currentRepositoryContainer,
                        rememberComposableLambda(
                            863406738,
                            true,
                            onCreateLambda,
                            composer,
                            54
                        ),
                        composer,
                        48
                    )
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Reached for index 3 and for any index not matched above.
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                    if (isTraceInProgress())
                        traceEventStart(
                            863406738, i, -1,
                            "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (PriteNexResultsActivity.kt:188)"
                        )
                    // Remembered slots are read by position. Each rememberedValue call here must
                    // stay in this order and be filled by updateRememberedValue on first
                    // composition, or later reads would get another slot's object and the casts
                    // would fail. This first slot is a Boolean state that starts false. It decides
                    // AnimatedVisibility at the end, so the results start hidden. The start-up
                    // task, the removal effect and the back action all receive it as a
                    // MutableState.
                    var selectedItemState =
                        composer.rememberedValue()
                    if (selectedItemState == Composer.Empty) {
                        val v =
                            mutableStateOf(
                                value = false
                            )
                        composer.updateRememberedValue(v)
                        selectedItemState = v
                    }
                    val selectedItemState2 =
                        selectedItemState as MutableState<Boolean>
                    var coroutineScope =
                        composer.rememberedValue()
                    // Created once for this composition and kept in its own slot. The removal
                    // effect, the back action and the results content all receive this same scope.
                    if (coroutineScope == Composer.Empty) {
                        val scope = createCompositionCoroutineScope(
                            EmptyCoroutineContext,
                            composer
                        )
                        composer.updateRememberedValue(scope)
                        coroutineScope = scope
                    }
                    val coroutineScope2 = coroutineScope as CoroutineScope
                    var experimentalShownState =
                        composer.rememberedValue()
                    // Shared preferences are read only on first composition, so a later change to
                    // the stored flag is not seen while this slot lives. Mode 0 is
                    // Context.MODE_PRIVATE. The state holds the negation: a missing or false
                    // experimental_shown key gives true, and the notice dialog shows.
                    if (experimentalShownState == Composer.Empty) {
                        val prefs =
                            activity.getSharedPreferences(
                                "rom_search_prefs",
                                0
                            )
                        val notShown =
                            !prefs.getBoolean(
                                "experimental_shown",
                                false
                            )
                        val v = mutableStateOf(
                            notShown
                        )
                        composer.updateRememberedValue(v)
                        experimentalShownState = v
                    }
                    val experimentalShownState2 =
                        experimentalShownState as MutableState<Boolean>
                    // This is the current Context from LocalContext. It is passed to the start-up
                    // task, the image loader, the platform effect and the results content.
                    val composer2 =
                        composer.consume(LocalContext)
                    // Each branch opens a replace group with its own key. Switching between
                    // showing and hiding the dialog therefore swaps one group for the other, and
                    // the slots that follow do not shift.
                    if (experimentalShownState2.value) {
                        composer.startReplaceGroup(
                            -808361230
                        )
                        val themeColor = ThemeColors.dialogContainerColor(composer)
                        val dismissChanged = composer.changedInstance(activity)
                        var dismissActionValue = composer.rememberedValue()
                        // The dismiss callback is rebuilt only on first use or when the activity
                        // instance changes. Otherwise the remembered one is reused, which keeps
                        // onDismissRequest stable across recompositions.
                        if (dismissChanged || dismissActionValue == Composer.Empty) {
                            val dismissAction =
                                ExperimentalDismissAction(1)
                            dismissAction.context = activity
                            dismissAction.experimentalShown = experimentalShownState2
                            composer.updateRememberedValue(dismissAction)
                            dismissActionValue = dismissAction
                        }
                        val dismissAction = dismissActionValue as Function0<Unit>
                        // Unlike the dismiss callback, this holder is built anew on every pass and
                        // passed to rememberComposableLambda under a fixed key.
                        val content =
                            MultiLambda(1)
                        content.captured = activity
                        content.extra = experimentalShownState2
                        AlertDialog(onDismissRequest = dismissAction, confirmButton = rememberComposableLambda(
                                1999305439,
                                true,
                                content,
                                composer,
                                54
                            ), dismissButton = AppIconImageArgs.dismissButton, title = AppIconImageArgs.title, text = AppIconImageArgs.text, containerColor = themeColor)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(
                            -806671792
                        )
                        // An empty group, so the hidden case still occupies a group with its own
                        // key.
                        composer.endReplaceGroup()
                    }
                    // A provided value of any type other than AppRepository fails here with
                    // ClassCastException.
                    val appRepository =
                        composer.consume(AppDisplayPreferenceLocals.appDisplayPreferenceManager) as AppRepository
                    // The start-up task is rebuilt whenever the activity, the Context or the
                    // repository instance changes.
                    val scanLambda =
                        composer.changedInstance(activity) or composer.changedInstance(
                            composer2
                        ) or composer.changedInstance(appRepository)
                    var value =
                        composer.rememberedValue()
                    if (scanLambda || value == Composer.Empty) {
                        val captured = BackgroundTask(
                            activity,
                            composer2,
                            appRepository,
                            selectedItemState2,
                            null,
                            6
                        )
                        composer.updateRememberedValue(captured)
                        value = captured
                    }
                    // Keyed on Unit, this effect starts once when the body enters composition. It
                    // is not restarted when the block above is rebuilt, so a rebuilt block matters
                    // only after this composition is recreated.
                    LaunchedEffect(
                        Unit,
                        value as Function2<Any?, Any?, Unit>,
                        composer,
                        6
                    )
                    // The query is trimmed before every use below. Surrounding spaces therefore
                    // never affect filtering or relaunch the query-keyed effects: "  zelda " is
                    // handled as "zelda".
                    val query =
                        (CommonUtils.collectStateWithLifecycle(
                                activity.searchViewModel().query,
                                composer
                            ).value as String).trim().toString()
                    // This state holds the roms flow's value and is cast to List<GameInfo>
                    // wherever it is read.
                    val resultCountState =
                        CommonUtils.collectStateWithLifecycle(
                            activity.searchViewModel().roms,
                            composer
                        )
                    val pageState =
                        CommonUtils.collectStateWithLifecycle(
                            activity.searchViewModel().page,
                            composer
                        )
                    // wallpaperViewModel.value is cast to WallpaperViewModel. Its wallpapers flow
                    // is read as AppDrawerUIState, whose allApps list supplies the app entries
                    // below.
                    val uiState =
                        CommonUtils.collectStateWithLifecycle(
                            (activity.wallpaperViewModel.value as WallpaperViewModel).wallpapers,
                            composer
                        )
                    // Follows the same pattern as the start-up task: the block is rebuilt when the
                    // activity or scope changes and is launched once under Unit.
                    val onUninstall =
                        composer.changedInstance(activity) or composer.changedInstance(
                            coroutineScope2
                        )
                    var value2 = composer.rememberedValue()
                    if (onUninstall || value2 == Composer.Empty) {
                        val captured = FolderRemovalEffect(
                            activity,
                            coroutineScope2,
                            selectedItemState2,
                            null,
                            17
                        )
                        composer.updateRememberedValue(captured)
                        value2 = captured
                    }
                    LaunchedEffect(
                        Unit,
                        value2 as Function2<Any?, Any?, Unit>,
                        composer,
                        6
                    )
                    // The back action captures the trimmed query. It is rebuilt when the query
                    // changes as well as when the activity or scope changes, so it never acts on
                    // an older query.
                    val index =
                        composer.changed(query) or composer.changedInstance(activity) or composer.changedInstance(
                            coroutineScope2
                        )
                    var searchLambda = composer.rememberedValue()
                    // DialogActionLambda(25) receives the query, the visibility state, the
                    // activity and the scope. This remembered instance is what BackHandler
                    // invokes.
                    if (index || searchLambda == Composer.Empty) {
                        val captured = DialogActionLambda(25)
                        captured.first = query
                        captured.third = activity
                        captured.fourth = coroutineScope2
                        captured.second = selectedItemState2
                        composer.updateRememberedValue(captured)
                        searchLambda = captured
                    }
                    BackHandler(
                        0,
                        1,
                        composer,
                        searchLambda as Function0<Unit>,
                        false
                    )
                    // Every field below is taken from this settings state's value during the same
                    // pass, so all of them describe one PrefsState.
                    val allGamesState =
                        CommonUtils.collectStateWithLifecycle(
                            activity.settingsViewModel().state,
                            composer
                        )
                    // The hidden set is compared against CommonKt.buildFullPath of each game in
                    // the filtering below.
                    val allGames = (allGamesState.value as PrefsState).hiddenGames
                    val showTransparentBg =
                        (allGamesState.value as PrefsState).priteNexUseWallpaper
                    val filterState =
                        (allGamesState.value as PrefsState).priteNexCardMediaType
                    val showBoxart =
                        (allGamesState.value as PrefsState).priteNexGameMediaMap
                    val artworkMap =
                        (allGamesState.value as PrefsState).systemMediaMap
                    val infiniteScroll =
                        (allGamesState.value as PrefsState).priteNexDiscSpin
                    val priteNexSelectedIds =
                        (allGamesState.value as PrefsState).priteNexFocusAnimationDisabledGames
                    val useSearchAllPlatforms =
                        (allGamesState.value as PrefsState).priteNexShowAllAndroidApps
                    val platformImagesEnabled =
                        (allGamesState.value as PrefsState).priteNexPlatformImagesEnabled
                    val platformFolder =
                        (allGamesState.value as PrefsState).priteNexPlatformImagesFolderUri
                    val folderType =
                        (allGamesState.value as PrefsState).priteNexPlatformImagesFolderType
                    var platformImageCache =
                        composer.rememberedValue()
                    // Starts as an empty map. Of the code here, only SearchEffectContinuation
                    // receives this state and can fill it, and it is passed on to the results
                    // content as searchState.
                    if (platformImageCache == Composer.Empty) {
                        val v = mutableStateOf(
                            emptyMap<Any?, Any?>()
                        )
                        composer.updateRememberedValue(v)
                        platformImageCache = v
                    }
                    val platformImageCache2 =
                        platformImageCache as MutableState<Map<String, String>>
                    // folderType is compared by its ordinal. A change of ordinal, of the enabled
                    // flag, of the folder or of the Context instance rebuilds the loader block.
                    val rebuildCache =
                        composer.changed(platformImagesEnabled) or composer.changed(
                            platformFolder
                        ) or composer.changedInstance(composer2)
                    val rebuildCache2 =
                        composer.changed(folderType.ordinal) or rebuildCache
                    var value3 = composer.rememberedValue()
                    if (rebuildCache2 || value3 == Composer.Empty) {
                        val captured = SearchEffectContinuation(
                            platformImagesEnabled,
                            platformFolder,
                            platformImageCache2,
                            composer2,
                            folderType,
                            null,
                            3
                        )
                        composer.updateRememberedValue(captured)
                        value3 = captured
                    }
                    // Keyed on the enabled flag, the folder and the folder type. A change to any
                    // of them cancels the running effect and starts the current block. A Context
                    // change alone rebuilds the block but does not relaunch it.
                    LaunchedEffect(
                        platformImagesEnabled,
                        platformFolder,
                        folderType,
                        value3 as Function2<Any?, Any?, Unit>,
                        composer,
                        0
                    )
                    val lifecycleEffect =
                        composer.changed(useSearchAllPlatforms) or composer.changedInstance(
                            activity
                        ) or composer.changedInstance(composer2)
                    var value4 = composer.rememberedValue()
                    // Rebuilt when the all-platforms flag, the activity or the Context changes. It
                    // is relaunched only when the flag itself changes, because that flag is the
                    // effect's only key.
                    if (lifecycleEffect || value4 == Composer.Empty) {
                        val captured0 = EffectCoroutine(
                            useSearchAllPlatforms,
                            activity,
                            composer2,
                            null,
                            2
                        )
                        composer.updateRememberedValue(captured0)
                        value4 = captured0
                    }
                    LaunchedEffect(
                        useSearchAllPlatforms,
                        value4 as Function2<Any?, Any?, Unit>,
                        composer,
                        0
                    )
                    // Derives the search modes from the trimmed query, the all-platforms flag, the
                    // roms list and the hidden set. The fields read next choose which filter
                    // branch applies.
                    val queryState = PriteNexQueryHelper.rememberPriteNexQueryState(
                        query,
                        useSearchAllPlatforms,
                        resultCountState.value as List<GameInfo>,
                        allGames,
                        composer
                    )
                    val showOnlyFavorites = queryState.isHiddenMode
                    val isSearching = queryState.isAndroidMode
                    val querySegment = queryState.androidModeFilter
                    val isPlatformMode = queryState.isPlatformMode
                    val queryPlatformPart = queryState.platformSearch
                    val allPlatforms = queryState.platformSuggestions
                    val rememberedValue = queryState.selectedPlatform
                    // Used here only as a change key. The conversion below rereads allApps from
                    // the state.
                    val uiState2 = (uiState.value as AppDrawerUIState).allApps
                    val filteredList =
                        composer.changed(useSearchAllPlatforms) or composer.changed(uiState2)
                    var filteredList2 = composer.rememberedValue()
                    if (filteredList || filteredList2 == Composer.Empty) {
                        // Apps become GameInfo entries only when all-platform search is on.
                        // Otherwise this slot holds emptyList(), so the app-mode filter has no app
                        // entries to draw from.
                        val captured0 = if (!useSearchAllPlatforms) {
                            emptyList<Any?>()
                        } else {
                            // Each app becomes a GameInfo with its package name as path and its
                            // label as name. For example, an app with label L and package P gives
                            // path P, name L and system androidapps. The list is presized from the
                            // app count, or 10 when the size is unknown.
                            val predicateResult = (uiState.value as AppDrawerUIState).allApps
                            val resultList =
                                ArrayList<GameInfo>(predicateResult.collectionSizeOrDefault(10))
                            for (it in predicateResult) {
                                val androidGame = GameInfo(
                                    path = it.packageName,
                                    name = it.label,
                                    systemName = "androidapps",
                                )
                                resultList.add(androidGame)
                            }
                            resultList
                        }
                        composer.updateRememberedValue(captured0)
                        filteredList2 = captured0
                    }
                    val filteredList22 = filteredList2 as List<GameInfo>
                    var suggestionsState =
                        composer.rememberedValue()
                    // Starts null. It is handed to SuspendTask and to the results content as
                    // focusState. When non-null, it takes precedence over the helper's
                    // selectedPlatform in the filter.
                    if (suggestionsState == Composer.Empty) {
                        val v = mutableStateOf<String?>(
                            null
                        )
                        composer.updateRememberedValue(v)
                        suggestionsState = v
                    }
                    val suggestionsState2 =
                        suggestionsState as MutableState<String?>
                    // The filtered list is recomputed when any input read by the branches below
                    // changes. This includes the current value of the platform-name state, not
                    // just the state object.
                    val isPlatformFiltered =
                        composer.changed(resultCountState.value) or composer.changed(query) or composer.changed(
                            rememberedValue
                        ) or composer.changed(isPlatformMode) or composer.changed(
                            showOnlyFavorites
                        ) or composer.changed(isSearching) or composer.changed(querySegment) or composer.changed(
                            filteredList22
                        ) or composer.changed(allGames) or composer.changed(suggestionsState2.value)
                    var isPlatformFiltered2 = composer.rememberedValue()
                    if (isPlatformFiltered || isPlatformFiltered2 == Composer.Empty) {
                        // In app mode, only the converted apps are searched, by name alone. This
                        // branch skips the de-duplication and hidden-game steps. For example,
                        // filter "ch" keeps an app named Chess, and a blank filter keeps every
                        // app.
                        val captured = if (isSearching) {
                            if (!querySegment.isBlank())
                                filteredList22.filter {
                                    it.name.contains(querySegment, true)
                                } else filteredList22
                        } else {
                            // Earlier branches win, in this order: the hidden view, the stored
                            // platform name, selectedPlatform, a partial platform search, a blank
                            // query, and finally free-text search. Platform names match exactly,
                            // ignoring case, except in the partial search, which matches
                            // substrings, so "nes" also keeps "snes".
                            val baseList = if (showOnlyFavorites) {
                                (resultCountState.value as List<GameInfo>).filter {
                                    allGames.contains(CommonKt.buildFullPath(it))
                                }
                            } else if (suggestionsState2.value != null) {
                                (resultCountState.value as List<GameInfo>).filter {
                                    it.systemName.equals(suggestionsState2.value as String, true)
                                }
                            } else if (rememberedValue != null) {
                                (resultCountState.value as List<GameInfo>).filter {
                                    it.systemName.equals(rememberedValue, true)
                                }
                            } else if (isPlatformMode && queryPlatformPart != null) {
                                (resultCountState.value as List<GameInfo>).filter {
                                    it.systemName.contains(queryPlatformPart, true)
                                }
                            } else if (query.isBlank()) {
                                resultCountState.value as List<GameInfo>
                            } else {
                                // Free text matches name, system, genre, developer or publisher,
                                // each ignoring case. A null optional field never matches. Apps
                                // that match by name are appended after the roms.
                                val searchResults = (resultCountState.value as List<GameInfo>)
                                    .filter { match ->
                                        match.name.contains(query, true) || match.systemName.contains(query, true) || match.genre?.let {
                                            it.contains(query, true)
                                        } == true || match.developer?.let {
                                            it.contains(query, true)
                                        } == true || match.publisher?.let {
                                            it.contains(query, true)
                                        } == true
                                    }
                                val combinedResults =
                                    searchResults + filteredList22.filter {
                                        it.name.contains(query, true)
                                    }
                                combinedResults
                            }
                            // Entries are de-duplicated by lower-cased name with Locale.ROOT, and
                            // the first one seen is kept. Because roms come before apps, a rom
                            // named Tetris hides an app labelled tetris. Two roms with the same
                            // name on different systems keep only the earlier one.
                            val existingKeys = mutableSetOf<String>()
                            val uniqueMediaList = mutableListOf<GameInfo>()
                            baseList.forEach { gameInfo ->
                                val canonicalName = gameInfo.name.lowercase(Locale.ROOT)
                                if (existingKeys.add(canonicalName)) {
                                    uniqueMediaList.add(gameInfo)
                                }
                            }
                            // Outside the hidden view, games whose full path is in hiddenGames are
                            // dropped. In the hidden view, the list is exactly the hidden games
                            // after de-duplication.
                            if (!showOnlyFavorites) {
                                uniqueMediaList.filter {
                                    !allGames.contains(CommonKt.buildFullPath(it))
                                }
                            } else uniqueMediaList
                        }
                        // The remembered list is replaced only when a change key above fired.
                        // Otherwise the previous result is reused unchanged.
                        composer.updateRememberedValue(captured)
                        isPlatformFiltered2 = captured
                    }
                    val mediaListState = isPlatformFiltered2 as List<GameInfo>
                    // True only in platform mode, with no selected platform and something to
                    // offer: either platform suggestions or the android entry. For example,
                    // platform mode with selectedPlatform null, empty suggestions and all-platform
                    // search off gives false. The value goes to the content as showResults.
                    val infiniteScrollEnabled =
                        isPlatformMode && rememberedValue == null && (allPlatforms.isNotEmpty() || useSearchAllPlatforms)
                    var totalItemCount =
                        composer.rememberedValue()
                    // Starts at -1. CounterUpdateLambda receives this state, and the state is
                    // passed to the results content as selectedIndex.
                    if (totalItemCount == Composer.Empty) {
                        val v = mutableIntStateOf(-1)
                        composer.updateRememberedValue(v)
                        totalItemCount = v
                    }
                    val totalItemCount2 = totalItemCount as MutableIntState
                    val translationY =
                        composer.changed(infiniteScrollEnabled)
                    var translationY2 = composer.rememberedValue()
                    // Rebuilt and relaunched each time infiniteScrollEnabled flips. For example,
                    // true to false cancels the running block and starts a new one that captures
                    // false.
                    if (translationY || translationY2 == Composer.Empty) {
                        val captured = CounterUpdateLambda(
                            infiniteScrollEnabled,
                            totalItemCount2,
                            null,
                            1
                        )
                        composer.updateRememberedValue(captured)
                        translationY2 = captured
                    }
                    LaunchedEffect(
                        infiniteScrollEnabled,
                        translationY2 as Function2<Any?, Any?, Unit>,
                        composer,
                        0
                    )
                    // The int is read here so that SuspendTask is relaunched on every change to
                    // it. SuspendTask is created only once and captures the two state objects, not
                    // their values.
                    val selectedIndexValue = totalItemCount2.intValue
                    var startIndex = composer.rememberedValue()
                    if (startIndex == Composer.Empty) {
                        val captured0 = SuspendTask(
                            totalItemCount2,
                            suggestionsState2,
                            null,
                            20
                        )
                        composer.updateRememberedValue(captured0)
                        startIndex = captured0
                    }
                    LaunchedEffect(
                        selectedIndexValue,
                        startIndex as Function2<Any?, Any?, Unit>,
                        composer,
                        0
                    )
                    val suggestionsList =
                        composer.changed(useSearchAllPlatforms) or composer.changed(allPlatforms)
                    var suggestionsList2 = composer.rememberedValue()
                    // "android" goes first when all-platform search is on, followed by the
                    // suggestions in their order. With the flag on and suggestions nes and snes,
                    // the list is android, nes, snes. With the flag off and no suggestions, it is
                    // empty.
                    if (suggestionsList || suggestionsList2 == Composer.Empty) {
                        val listBuilder =
                            CommonUtils.createBuilder<Any?>()
                        if (useSearchAllPlatforms) {
                            listBuilder.add("android")
                        }
                        listBuilder.addAll(allPlatforms)
                        suggestionsList2 =
                            CommonUtils.orEmpty<Any?>(listBuilder)
                        composer.updateRememberedValue(suggestionsList2)
                    }
                    val suggestionsList3 = suggestionsList2 as List<String>
                    var scrollPosition =
                        composer.rememberedValue()
                    // Starts at 0. Only SearchEffect and the results content receive it.
                    if (scrollPosition == Composer.Empty) {
                        val v = mutableIntStateOf(0)
                        composer.updateRememberedValue(v)
                        scrollPosition = v
                    }
                    val scrollPosition2 = scrollPosition as MutableIntState
                    val backgroundTask = composer.changed(query)
                    var backgroundTask2 = composer.rememberedValue()
                    // A change of the trimmed query rebuilds this block and, because the query is
                    // also the effect's key, relaunches it with the same scroll state.
                    if (backgroundTask || backgroundTask2 == Composer.Empty) {
                        val captured0 = SearchEffect(
                            query,
                            scrollPosition2,
                            null,
                            0
                        )
                        composer.updateRememberedValue(captured0)
                        backgroundTask2 = captured0
                    }
                    LaunchedEffect(
                        query,
                        backgroundTask2 as Function2<Any?, Any?, Unit>,
                        composer,
                        0
                    )
                    // The value is read here, so the body recomposes when the state from the first
                    // slot changes.
                    val selectedIndex = selectedItemState2.value
                    // Entering fades in while scaling up from 92% over 220 ms. Exiting fades out
                    // while scaling down to 92% over a shorter 180 ms.
                    val slideIn =
                        fadeIn(animationSpec = tween(220)).plus(
                            scaleIn(animationSpec = tween(220), initialScale = 0.92f)
                        )
                    val slideOut =
                        fadeOut(animationSpec = tween(180)).plus(
                            scaleOut(animationSpec = tween(180), targetScale = 0.92f)
                        )
                    // A new holder is made on each pass and filled with this pass's values and
                    // state objects. Fields that take a MutableState or MutableIntState give the
                    // content the same objects the effects above read and write.
                    val contentState =
                        PriteNexResultsContent()
                    contentState.query = query
                    contentState.activity = activity
                    contentState.viewModel = coroutineScope2
                    contentState.showResults = infiniteScrollEnabled
                    contentState.results = suggestionsList3
                    contentState.selectedIndex = totalItemCount2
                    contentState.useTransparentBackground = showTransparentBg
                    contentState.items = allPlatforms
                    contentState.uiState = allGamesState
                    contentState.isSearching = useSearchAllPlatforms
                    contentState.isFiltered = platformImagesEnabled
                    contentState.romList = mediaListState
                    contentState.hasFocus = isSearching
                    contentState.enabled = showOnlyFavorites
                    contentState.filterState = filterState
                    contentState.isCompact = infiniteScroll
                    contentState.selectedIds = priteNexSelectedIds
                    contentState.imageCache = showBoxart
                    contentState.urlMap = artworkMap
                    contentState.context = composer2
                    contentState.repository = appRepository
                    contentState.resultCountState = pageState
                    contentState.pageState = resultCountState
                    contentState.scrollPosition = scrollPosition2
                    contentState.focusState = suggestionsState2
                    contentState.searchState = platformImageCache2
                    contentState.selectedItemState = selectedItemState2
                    // The holder is wrapped under a fixed key and shown only while the visibility
                    // state is true. While it is false, the content runs its exit animation and
                    // then leaves composition.
                    AnimatedVisibility(
                        visible = selectedIndex,
                        enter = slideIn,
                        exit = slideOut,
                        content = rememberComposableLambda(
                            -1043626822,
                            true,
                            contentState,
                            composer,
                            54
                        )
                    )
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
