/*
 * A single Function2 class acts as several Compose callbacks, chosen by kind, that together build
 * a searchable results screen of games and Android apps for the activity held in activity. Kind 0
 * shows a scaffold whose content is a kind 2 instance. Kind 2 wraps a kind 3 instance in the
 * activity's managers, and kind 3, or any kind other than 0, 1 or 2, composes the screen itself;
 * each step copies activity into the next instance. Kind 1 is a plain callback that stores or
 * clears a per-game media choice in both the settings state holder and SharedPreferences. Every
 * kind except 0 reads activity with !!, so it must be set before invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

import app.home.tasks.HomeActionCoroutine
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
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
import dialog.RootHost
import effect.ManagerContainer2
import effect.RomResultsHost
import effect.SearchEffects
import app.ui.compose.UiEventAction
import app.instance.StateCollector
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlinx.coroutines.CoroutineScope
import local.ManagerContainerLocal
import app.launcher.ComposeUtils
import app.setup.GameEntry
import app.prefs.AppSortOrder
import org.json.JSONObject
import app.nearby.internal.AppUtils
import app.theme.ThemeColors
import app.common.util.CommonUtils
import app.nearby.internal.ComposeScaffoldHolder
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The kind given at construction fixes which branch of invoke runs. Both arguments are untyped,
 * and each branch casts them to what it expects: a Composer and change mask, or a game and a media
 * choice. A caller passing the wrong types fails with ClassCastException.
 */
@OptIn(InternalComposeApi::class)
class PriteNexComposables(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 only hands this on to its child. The other kinds read it with !! and throw
     * NullPointerException if it was never assigned.
     */
    var activity: PriteNexResultsActivity? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Compose uses the low bits of the change mask to decide whether the body must
                // run. When it may be skipped, skipToGroupEnd keeps the earlier output and does
                // not recompose.
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    if (isTraceInProgress()) {
                        // Trace calls run only while a system trace is being recorded, and each
                        // start must stay paired with the end after the body.
                        traceEventStart(-1110380900, changed, -1, "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous> (PriteNexResultsActivity.kt:169)")
                    }
                    // The nested content is a fresh kind 2 instance that inherits activity, so the
                    // chain from scaffold to screen always works on one activity.
                    ComposeScaffoldHolder.show(rememberComposableLambda(-734333186, true, PriteNexComposables(2).apply { this.activity = this@PriteNexComposables.activity }, composer, 54), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                // Callback for a game's media choice. A null choice deletes the game's override,
                // and any other value records its name. The result goes first to the in-memory
                // settings and then to the rom_search_game_media_map preference as JSON.
                val gameEntry = p1 as GameEntry
                val selectedMedia = p2 as AppSortOrder?
                val activity = activity!!
                if (selectedMedia == null) {
                    val preferencesHelper = activity.preferencesHelper
                    val qualifiedName = CommonUtils.toQualifiedName(gameEntry)
                    // Map minus key builds a new map, so assigning it gives the state holder a new
                    // value to publish. Removing a key that is absent leaves the contents
                    // unchanged.
                    val mediaMap = preferencesHelper.stateHolder.value.priteNexGameMediaMap - qualifiedName
                    preferencesHelper.stateHolder.value = preferencesHelper.stateHolder.value.copy(priteNexGameMediaMap = mediaMap)
                    // When the last override goes, the preference key is removed entirely and no
                    // empty JSON object is written.
                    if (mediaMap.isEmpty()) {
                        ComposeUtils.removePreference(preferencesHelper.prefs, "rom_search_game_media_map")
                    } else {
                        val editor = preferencesHelper.prefs.edit()
                        // JSONObject turns the string map into one JSON text; for example, {a=X}
                        // is stored as {"a":"X"}.
                        editor.putString("rom_search_game_media_map", JSONObject(mediaMap).toString())
                        // apply writes to disk asynchronously. The state holder was already
                        // updated, so readers of the settings flow see the change without waiting
                        // for the write.
                        editor.apply()
                    }
                } else {
                    val preferencesHelper2 = activity.preferencesHelper
                    val qualifiedName2 = CommonUtils.toQualifiedName(gameEntry)
                    val priteNexGameMediaMap: Map<String, String> = preferencesHelper2.stateHolder.value.priteNexGameMediaMap
                    val string: String = selectedMedia.name
                    // With no existing entries, a one-entry singleton map is enough. Otherwise the
                    // map is copied into a LinkedHashMap, which keeps insertion order and
                    // overwrites an existing key. For example, {a=X} plus b=Y gives {a=X, b=Y},
                    // and a new choice Z for a then gives {a=Z, b=Y}.
                    val singletonMap: Map<String, String> = if (priteNexGameMediaMap.isEmpty()) {
                        Collections.singletonMap(qualifiedName2, string)
                    } else {
                        val linkedMap = LinkedHashMap(priteNexGameMediaMap)
                        linkedMap[qualifiedName2] = string
                        linkedMap
                    }
                    // The in-memory settings change first, matching the removal path, and the same
                    // map is then serialized to the preference.
                    preferencesHelper2.stateHolder.value = preferencesHelper2.stateHolder.value.copy(priteNexGameMediaMap = singletonMap)
                    val editor2 = preferencesHelper2.prefs.edit()
                    editor2.putString("rom_search_game_media_map", JSONObject(singletonMap).toString())
                    editor2.apply()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    if (isTraceInProgress()) {
                        traceEventStart(-734333186, changed, -1, "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous>.<anonymous> (PriteNexResultsActivity.kt:170)")
                    }
                    val managers = activity!!.managers
                    // Wraps the screen in AppUtils.ProvideManagers with the activity's managers.
                    // The screen is a kind 3 instance that receives the same activity.
                    AppUtils.ProvideManagers(managers, rememberComposableLambda(863406738, true, PriteNexComposables(3).apply { this.activity = this@PriteNexComposables.activity }, composer, 54), composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Main results screen. It collects the view models' flows and the settings,
                // derives the visible list from the query, and passes everything to
                // PriteNexContent inside an animated container.
                val composer2 = p1 as Composer
                val changed2 = p2 as Int
                if (composer2.shouldExecute((changed2 and 3) != 2, (changed2 and 1))) {
                    if (isTraceInProgress()) {
                        traceEventStart(863406738, changed2, -1, "jr.brian.home.esde.ui.PriteNexResultsActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (PriteNexResultsActivity.kt:171)")
                    }
                    val activity = activity!!

                    // Each rememberedValue call reads the next stored slot of this group. These
                    // remember blocks must therefore run in the same order on every composition;
                    // making one conditional would hand later blocks the wrong stored value.
                    var rememberedVisible = composer2.rememberedValue()
                    if (rememberedVisible === Composer.Empty) {
                        // contentVisible starts false, so the animated content stays hidden until
                        // something writes true to it. The launch, load and back actions and the
                        // content all receive this state.
                        rememberedVisible = mutableStateOf(false)
                        composer2.updateRememberedValue(rememberedVisible)
                    }
                    val contentVisible = rememberedVisible as MutableState<Boolean>

                    var rememberedScope = composer2.rememberedValue()
                    if (rememberedScope === Composer.Empty) {
                        // The scope belongs to this composition, so coroutines started from it are
                        // cancelled when the screen leaves composition.
                        rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer2)
                        composer2.updateRememberedValue(rememberedScope)
                    }
                    val coroutine = rememberedScope as CoroutineScope

                    var rememberedNotice = composer2.rememberedValue()
                    if (rememberedNotice === Composer.Empty) {
                        // The experimental notice starts visible unless rom_search_prefs holds
                        // experimental_shown as true. The flag is read only once, when the slot is
                        // first filled, and later changes reach the dialog only through this
                        // state.
                        rememberedNotice = mutableStateOf(!activity.getSharedPreferences("rom_search_prefs", 0).getBoolean("experimental_shown", false))
                        composer2.updateRememberedValue(rememberedNotice)
                    }
                    val showExperimentalNotice = rememberedNotice as MutableState<Boolean>
                    val context = composer2.consume(LocalContext)

                    if (showExperimentalNotice.value) {
                        // Separate replace groups for the dialog and no-dialog branches keep the
                        // dialog's remembered values apart from the rest of the slot layout when
                        // the notice appears or goes away.
                        composer2.startReplaceGroup(-808361230)
                        val containerColor = ThemeColors.dialogContainerColor(composer2)
                        // The dismiss action holds the activity and the notice state. It is
                        // rebuilt only when a different activity instance arrives.
                        val activityChanged = composer2.changedInstance(activity)
                        var onDismiss = composer2.rememberedValue()
                        if (activityChanged || onDismiss === Composer.Empty) {
                            val actions = PriteNexActions(1)
                            actions.activity = activity
                            actions.state = showExperimentalNotice
                            onDismiss = actions
                            composer2.updateRememberedValue(onDismiss)
                        }
                        // The confirm content gets the same activity and notice state as the
                        // dismiss action.
                        val confirmContent = androidx.compose.runtime.e_2(17)
                        confirmContent.c = activity
                        confirmContent.d = showExperimentalNotice
                        // The dismiss button, icon and title come from shared singletons; only the
                        // confirm slot and the dismiss action are built here.
                        RootHost.AlertDialog(
                            onDismiss as Function0<*>,
                            rememberComposableLambda(1999305439, true, confirmContent, composer2, 54),
                            null,
                            PriteNexComposableSingletons.dialogDismissButton,
                            PriteNexComposableSingletons.dialogIcon,
                            PriteNexComposableSingletons.dialogTitle,
                            null, containerColor, 0L, 0L, 0L, 0.0f, null, composer2, 1772592, 0, 16020
                        )
                        composer2.endReplaceGroup()
                    } else {
                        composer2.startReplaceGroup(-806671792)
                        composer2.endReplaceGroup()
                    }

                    val toggleHelper = composer2.consume(ManagerContainerLocal.local)
                    // HomeActionCoroutine is rebuilt when the activity, context or toggleHelper
                    // instance changes, and it receives contentVisible.
                    val launchChanged = composer2.changedInstance(activity) or composer2.changedInstance(context) or composer2.changedInstance(toggleHelper)
                    var launchBlock = composer2.rememberedValue()
                    if (launchChanged || launchBlock === Composer.Empty) {
                        launchBlock = HomeActionCoroutine(activity, context, toggleHelper, contentVisible, null)
                        composer2.updateRememberedValue(launchBlock)
                    }
                    // Keyed on Unit, so the effect launches once when this group enters
                    // composition; replacing launchBlock later does not restart it.
                    LaunchedEffect(Unit, launchBlock as Function2<*, *, *>, composer2, 6)

                    // The query is trimmed once here, and every later check uses this value. For
                    // example, " @snes " becomes "@snes".
                    val trim = (StateCollector.collectAsState(activity.searchViewModel.query, composer2).value as String).trim()
                    val resultsState = StateCollector.collectAsState(activity.searchViewModel.results, composer2)
                    val uiState = StateCollector.collectAsState(activity.searchViewModel.uiState, composer2)
                    val appsState = StateCollector.collectAsState(activity.appsViewModel.appsState, composer2)

                    val scopeChanged = composer2.changedInstance(activity) or composer2.changedInstance(coroutine)
                    var loadBlock = composer2.rememberedValue()
                    if (scopeChanged || loadBlock === Composer.Empty) {
                        // The load block gets the activity, the composition scope and
                        // contentVisible. Like the launch block, its effect is keyed on Unit and
                        // starts once.
                        loadBlock = ManagerContainer2(activity, coroutine, contentVisible, null, 21)
                        composer2.updateRememberedValue(loadBlock)
                    }
                    LaunchedEffect(Unit, loadBlock as Function2<*, *, *>, composer2, 6)

                    // Rebuilt whenever the trimmed query, activity or scope changes, so back
                    // handling always holds the current text together with the visibility state.
                    val backChanged = composer2.changed(trim) or composer2.changedInstance(activity) or composer2.changedInstance(coroutine)
                    var onBack = composer2.rememberedValue()
                    if (backChanged || onBack === Composer.Empty) {
                        val action = UiEventAction(7)
                        action.query = trim
                        action.activity = activity
                        action.scope = coroutine
                        action.state = contentVisible
                        onBack = action
                        composer2.updateRememberedValue(onBack)
                    }
                    CommonUtils.BackHandler(0, 1, composer2, onBack as Function0<*>, false)

                    // Every display and filter option below is read from this one collected
                    // settings value, so any settings change recomposes the screen.
                    val settingsState = StateCollector.collectAsState(activity.preferencesHelper.stateFlow, composer2)
                    val hiddenGames = settingsState.value.hiddenGames
                    val gridLayout = settingsState.value.priteNexGridLayout
                    val imageSource = settingsState.value.priteNexImageSource
                    val mediaMap = settingsState.value.priteNexGameMediaMap
                    val hideNoMetadata = settingsState.value.priteNexHideNoMetadata
                    val hideNoMedia = settingsState.value.priteNexHideNoMedia
                    val showLabels = settingsState.value.priteNexShowLabels
                    val favoriteGames = settingsState.value.favoriteGames
                    val showAndroidApps = settingsState.value.priteNexShowAllAndroidApps
                    val usePlatformImages = settingsState.value.priteNexUsePlatformImages
                    val folder = settingsState.value.priteNexPlatformImagesFolder
                    val type = settingsState.value.priteNexPlatformImagesFolderType

                    var rememberedImages = composer2.rememberedValue()
                    if (rememberedImages === Composer.Empty) {
                        // platformImages starts as an empty map. The same state object goes both
                        // to the image effect and to the content.
                        rememberedImages = mutableStateOf(emptyMap<Any, Any>())
                        composer2.updateRememberedValue(rememberedImages)
                    }
                    val platformImages = rememberedImages as MutableState<*>
                    val imagesInputsChanged = composer2.changed(usePlatformImages) or composer2.changed(folder) or composer2.changedInstance(context)
                    // A new context, or any change to the platform-image flag, folder or folder
                    // type, replaces the block. The effect is keyed on the latter three, so only
                    // they relaunch it.
                    val imagesChanged = composer2.changed(type.ordinal) or imagesInputsChanged
                    var imagesBlock = composer2.rememberedValue()
                    if (imagesChanged || imagesBlock === Composer.Empty) {
                        imagesBlock = ObserverEffect(usePlatformImages, folder, platformImages, context, type, null)
                        composer2.updateRememberedValue(imagesBlock)
                    }
                    LaunchedEffect(usePlatformImages, folder, type, imagesBlock as Function2<*, *, *>, composer2, 0)

                    val appsChanged = composer2.changed(showAndroidApps) or composer2.changedInstance(activity) or composer2.changedInstance(context)
                    var appsBlock = composer2.rememberedValue()
                    if (appsChanged || appsBlock === Composer.Empty) {
                        // RomResultsHost gets the Android-apps flag, the activity and the context.
                        // Its effect is keyed on that flag, so toggling the setting restarts it.
                        appsBlock = RomResultsHost(showAndroidApps, activity, context, null, 1)
                        composer2.updateRememberedValue(appsBlock)
                    }
                    LaunchedEffect(showAndroidApps, appsBlock as Function2<*, *, *>, composer2, 0)

                    // "@hidden" lists hidden games, "@android" searches Android apps, "@..." filters by platform
                    val showHidden = trim.equals("@hidden", true)
                    // Android search needs the setting on. With it off, "@android x" falls through
                    // to a platform search for "android x". "@androidx" matches neither form.
                    val androidSearch = showAndroidApps && (trim.equals("@android", true) || trim.startsWith("@android ", true))
                    // Drops the nine characters of "@android " and trims the rest, so "@android
                    // chrome" gives "chrome". A plain "@android" has length 8 and gives an empty
                    // query, which later keeps every app.
                    val androidQuery = if (androidSearch && trim.length > 8) trim.drop(9).trim() else ""
                    // Any other query that starts with "@" is a platform search, as long as it is
                    // not one of the two keywords.
                    val platformSearch = !showHidden && !androidSearch && trim.startsWith("@", false)
                    // For example, "@sn" gives "sn", and a bare "@" gives an empty string, which
                    // later keeps every platform.
                    val platformQuery = if (platformSearch) trim.removePrefix("@") else null

                    val resultsChanged = composer2.changed(resultsState.value as List<*>)
                    var rememberedPlatforms = composer2.rememberedValue()
                    if (resultsChanged || rememberedPlatforms === Composer.Empty) {
                        // Platform names come from the current results, deduplicated and sorted,
                        // so systems [snes, nes, snes] give [nes, snes]. Deduplication is
                        // case-sensitive, so "SNES" and "snes" both stay. The list is recomputed
                        // only when the results change.
                        rememberedPlatforms = (resultsState.value as List<GameEntry>).map { it.system }.distinct().sorted()
                        composer2.updateRememberedValue(rememberedPlatforms)
                    }
                    val platforms = rememberedPlatforms as List<String>

                    val games = resultsState.value as List<GameEntry>
                    val platformFilterChanged = composer2.changed(platformQuery) or composer2.changed(platforms)
                    val matchingChanged = composer2.changed(games) or platformFilterChanged or composer2.changed(hiddenGames)
                    var rememberedMatching = composer2.rememberedValue()
                    if (matchingChanged || rememberedMatching === Composer.Empty) {
                        // The list is filled only during a platform search; every other query
                        // gives an empty list.
                        rememberedMatching = if (platformQuery != null) {
                            // A blank platform query keeps every platform. Otherwise the match is
                            // a case-insensitive substring, so "es" keeps both nes and snes.
                            val candidates = if (platformQuery.isBlank()) platforms else platforms.filter { it.contains(platformQuery, true) }
                            // Keep only platforms that have at least one visible game
                            candidates.filter { platform ->
                                (resultsState.value as List<GameEntry>).any { entry ->
                                    entry.system.equals(platform, true) && !hiddenGames.contains(CommonUtils.toHiddenKey(entry))
                                }
                            }
                        } else {
                            emptyList()
                        }
                        composer2.updateRememberedValue(rememberedMatching)
                    }
                    val matchingPlatforms = rememberedMatching as List<String>

                    val exactChanged = composer2.changed(platformQuery) or composer2.changed(platforms)
                    var rememberedExact = composer2.rememberedValue()
                    if (exactChanged || rememberedExact === Composer.Empty) {
                        // A case-insensitive exact match, so "@SNES" finds snes. With no platform
                        // query, comparing against null is false for every name, so the result is
                        // null.
                        rememberedExact = platforms.firstOrNull { it.equals(platformQuery, true) }
                        composer2.updateRememberedValue(rememberedExact)
                    }
                    val exactPlatform = rememberedExact as String?

                    val apps = appsState.value.apps
                    val appsFlagChanged = composer2.changed(showAndroidApps)
                    val appsListChanged = composer2.changed(apps) or appsFlagChanged
                    var rememberedAppEntries = composer2.rememberedValue()
                    if (appsListChanged || rememberedAppEntries === Composer.Empty) {
                        rememberedAppEntries = if (!showAndroidApps) {
                            emptyList()
                        } else {
                            // Each app becomes a GameEntry with its label as name, its package
                            // name as path and system "androidapps". The media and metadata
                            // filters below always let that system through.
                            appsState.value.apps.map { app -> GameEntry(name = app.label, path = app.packageName, system = "androidapps") }
                        }
                        composer2.updateRememberedValue(rememberedAppEntries)
                    }
                    val androidEntries = rememberedAppEntries as List<GameEntry>

                    var rememberedSelected = composer2.rememberedValue()
                    if (rememberedSelected === Composer.Empty) {
                        // Null means no platform has been chosen, and the filter then falls back
                        // to the query text.
                        rememberedSelected = mutableStateOf<String?>(null)
                        composer2.updateRememberedValue(rememberedSelected)
                    }
                    val selectedPlatform = rememberedSelected as MutableState<String?>
                    val currentGames = resultsState.value as List<GameEntry>
                    val selectedValue = selectedPlatform.value
                    val filterInputsChanged = composer2.changed(currentGames) or composer2.changed(trim) or composer2.changed(exactPlatform) or
                        composer2.changed(platformSearch) or composer2.changed(showHidden) or composer2.changed(androidSearch) or
                        composer2.changed(androidQuery) or composer2.changed(androidEntries) or composer2.changed(hiddenGames) or
                        composer2.changed(hideNoMetadata) or composer2.changed(hideNoMedia)
                    // The filtered list is recomputed when any input it reads changes, including
                    // the image source and the chosen platform, so picking a platform refreshes it
                    // at once.
                    val filterChanged = composer2.changed(imageSource.ordinal) or filterInputsChanged or composer2.changed(selectedValue)
                    var rememberedFiltered = composer2.rememberedValue()
                    if (filterChanged || rememberedFiltered === Composer.Empty) {
                        // Android search returns app entries directly. It skips the hidden, media,
                        // metadata and duplicate-name steps that apply to game results below.
                        rememberedFiltered = if (androidSearch) {
                            if (!androidQuery.isBlank()) {
                                androidEntries.filter { it.name.contains(androidQuery, true) }
                            } else {
                                androidEntries
                            }
                        } else {
                            val allGames = resultsState.value as List<GameEntry>
                            // Branches are tried in order: the hidden listing, a chosen platform,
                            // an exact platform match, a partial platform match, an empty query,
                            // then free text. A chosen platform wins over the typed text, so with
                            // snes chosen and the query "mario", only the platform filter applies.
                            val source: List<GameEntry> = if (showHidden) {
                                allGames.filter { hiddenGames.contains(CommonUtils.toHiddenKey(it)) }
                            } else if (selectedPlatform.value != null) {
                                allGames.filter { it.system.equals(selectedPlatform.value, true) }
                            } else if (exactPlatform != null) {
                                allGames.filter { it.system.equals(exactPlatform, true) }
                            } else if (platformSearch && platformQuery != null) {
                                allGames.filter { it.system.contains(platformQuery, true) }
                            } else if (trim.isBlank()) {
                                allGames
                            } else {
                                // Free text matches name, system, genre, developer or publisher,
                                // ignoring case; a null field never matches. Matching app names
                                // are appended after the games.
                                allGames.filter { entry ->
                                    entry.name.contains(trim, true) || entry.system.contains(trim, true) ||
                                        entry.genre?.contains(trim, true) == true ||
                                        entry.developer?.contains(trim, true) == true ||
                                        entry.publisher?.contains(trim, true) == true
                                } + androidEntries.filter { it.name.contains(trim, true) }
                            }
                            // Last, keeps the first entry of each name, compared lower-cased with
                            // Locale.ROOT. Two games with the same title on different systems
                            // collapse to one, and a game listed before an Android app of the same
                            // name wins.
                            var unique = source
                            // Hidden games are removed from every listing except "@hidden", which
                            // shows only hidden games.
                            if (!showHidden) {
                                unique = unique.filter { !hiddenGames.contains(CommonUtils.toHiddenKey(it)) }
                            }
                            if (hideNoMedia && !showHidden) {
                                unique = unique.filter { entry ->
                                    if (entry.system.equals("androidapps", true)) {
                                        return@filter true
                                    }
                                    // Each image source ordinal picks a preferred path and falls
                                    // back to the image and then the thumbnail; ordinal 1 tries
                                    // the thumbnail first, then the image. An entry stays when any
                                    // path in its chain is non-null.
                                    val media = when (imageSource.ordinal) {
                                        0 -> entry.imagePath ?: entry.thumbnailPath
                                        1 -> entry.thumbnailPath ?: entry.imagePath
                                        2 -> entry.screenshotPath ?: entry.imagePath ?: entry.thumbnailPath
                                        3 -> entry.titleScreenPath ?: entry.imagePath ?: entry.thumbnailPath
                                        4 -> entry.boxArtPath ?: entry.imagePath ?: entry.thumbnailPath
                                        5 -> entry.marqueePath ?: entry.imagePath ?: entry.thumbnailPath
                                        6 -> entry.videoPath ?: entry.imagePath ?: entry.thumbnailPath
                                        else -> {
                                            throw NoWhenBranchMatchedException()
                                            return null
                                        }
                                    }
                                    media != null
                                }
                            }
                            if (hideNoMetadata && !showHidden) {
                                // A rating above zero counts as metadata. An entry with rating 0
                                // and no description, genre, developer or publisher is removed.
                                unique = unique.filter { entry ->
                                    entry.system.equals("androidapps", true) || entry.description != null || entry.genre != null ||
                                        entry.developer != null || entry.publisher != null || entry.rating > 0.0f
                                }
                            }
                            unique.distinctBy { it.name.lowercase(Locale.ROOT) }
                        }
                        composer2.updateRememberedValue(rememberedFiltered)
                    }
                    val filtered = rememberedFiltered as List<GameEntry>

                    // For example, "@sn" over [nes, snes] gives matches [snes] and no exact match,
                    // so the picker shows, while "@snes" matches exactly and hides it. With
                    // Android apps on, the picker shows even when no platform matches.
                    val showPlatformPicker = platformSearch && exactPlatform == null && (!matchingPlatforms.isEmpty() || showAndroidApps)

                    var rememberedPickerIndex = composer2.rememberedValue()
                    if (rememberedPickerIndex === Composer.Empty) {
                        // The picker index starts at -1, which is not a position in
                        // platformOptions.
                        rememberedPickerIndex = mutableIntStateOf(-1)
                        composer2.updateRememberedValue(rememberedPickerIndex)
                    }
                    val mutableIntStateOf = rememberedPickerIndex as MutableIntState
                    val pickerChanged = composer2.changed(showPlatformPicker)
                    var pickerBlock = composer2.rememberedValue()
                    if (pickerChanged || pickerBlock === Composer.Empty) {
                        // Rebuilt and relaunched whenever the picker appears or disappears, with
                        // the picker index state.
                        pickerBlock = PlatformPickerEffects(showPlatformPicker, mutableIntStateOf, null, 0)
                        composer2.updateRememberedValue(pickerBlock)
                    }
                    LaunchedEffect(showPlatformPicker, pickerBlock as Function2<*, *, *>, composer2, 0)

                    val pickerIndex = mutableIntStateOf.intValue
                    var indexBlock = composer2.rememberedValue()
                    if (indexBlock === Composer.Empty) {
                        // Built once and never replaced, because both states it holds are
                        // remembered objects. The effect is keyed on the current index, so each
                        // index change relaunches it.
                        indexBlock = SearchEffects(mutableIntStateOf, selectedPlatform, null, 14)
                        composer2.updateRememberedValue(indexBlock)
                    }
                    LaunchedEffect(pickerIndex, indexBlock as Function2<*, *, *>, composer2, 0)

                    val optionsChanged = composer2.changed(showAndroidApps) or composer2.changed(matchingPlatforms)
                    var rememberedOptions = composer2.rememberedValue()
                    if (optionsChanged || rememberedOptions === Composer.Empty) {
                        // "android" comes first when apps are shown, followed by the matching
                        // platforms, for example [android, snes]. Positions here are then one
                        // higher than in matchingPlatforms.
                        rememberedOptions = buildList {
                            if (showAndroidApps) {
                                add("android")
                            }
                            addAll(matchingPlatforms)
                        }
                        composer2.updateRememberedValue(rememberedOptions)
                    }
                    val platformOptions = rememberedOptions as List<String>

                    var rememberedTrigger = composer2.rememberedValue()
                    if (rememberedTrigger === Composer.Empty) {
                        rememberedTrigger = mutableIntStateOf(0)
                        composer2.updateRememberedValue(rememberedTrigger)
                    }
                    val mutableIntStateOf2 = rememberedTrigger as MutableIntState
                    val queryChanged = composer2.changed(trim)
                    var scrollBlock = composer2.rememberedValue()
                    if (queryChanged || scrollBlock === Composer.Empty) {
                        // A new trimmed query rebuilds and relaunches this effect. It uses the
                        // counter state that the content also receives as scrollTrigger.
                        scrollBlock = SearchEffects(trim, mutableIntStateOf2, null, 12)
                        composer2.updateRememberedValue(scrollBlock)
                    }
                    LaunchedEffect(trim, scrollBlock as Function2<*, *, *>, composer2, 0)

                    val visible = contentVisible.value
                    // Content fades in and scales up from 92 percent over 220 ms, and shrinks and
                    // fades out over 180 ms.
                    val enter = fadeIn(tween(220)) + scaleIn(tween(220), 0.92f)
                    val exit = fadeOut(tween(180)) + scaleOut(tween(180), 0.92f)
                    // PriteNexContent is built fresh on each run of this body and carries every
                    // derived value and state object that the grid, picker and dialogs need.
                    val content = PriteNexContent()
                    content.showPlatformPicker = showPlatformPicker
                    content.activity = activity
                    content.platformOptions = platformOptions
                    content.platformPickerIndex = mutableIntStateOf
                    content.gridLayout = gridLayout
                    content.matchingPlatforms = matchingPlatforms
                    content.settingsState = settingsState
                    content.showAndroidApps = showAndroidApps
                    content.usePlatformImages = usePlatformImages
                    content.results = filtered
                    content.showingHidden = showHidden
                    content.imageSource = imageSource
                    content.showLabels = showLabels
                    content.favoriteGames = favoriteGames
                    content.gameMediaMap = mediaMap
                    content.coroutineScope = coroutine
                    content.context = context
                    content.toggleHelper = toggleHelper
                    content.uiState = uiState
                    content.scrollTrigger = mutableIntStateOf2
                    content.selectedPlatform = selectedPlatform
                    content.platformImages = platformImages
                    content.contentVisible = contentVisible
                    // Visibility follows contentVisible, so the whole results area animates in and
                    // out with that one state.
                    AnimatedVisibility(visible, null, enter, exit, null, rememberComposableLambda(-1043626822, true, content, composer2, 54), composer2, 200064, 18)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
