/*
 * Renders one navigation destination's content, choosing among fifteen numbered cases plus a
 * fallback by the screenId given at construction. Each instance is invoked with the animation
 * scope, back stack entry, composer and change mask, so it fits where navigation host destinations
 * expect content, and navController must be assigned before the first invoke. Every numbered
 * branch, except 7 when its folder argument is missing, remembers a visibility flag that starts
 * true. It packs the controller, that flag and any extra inputs into a content object and hands it
 * to SlideAnimations.SlideInVertically. The fallback branch instead shows ThemeShareScreen with a
 * remembered back action, and each branch opens and closes its own trace section only while
 * tracing is active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.navigation

import android.net.Uri

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.common.ScopeItem
import app.navigation.ComposeLambda
import app.home.MediaViewModel
import app.launcher.LocalManager
import app.locals.LocalThemeSettings
import app.nearby.internal.AppUtils
import app.ui.animation.SlideAnimations
import app.ui.screens.ThemeShareScreen

import app.nearby.internal.EsdeSettingsDialogs
import androidx.hilt.navigation.compose.createHiltViewModelFactory

/**
 * Content of a navigation destination, selected by [screenId].
 */
class NavScreenContent(
    val screenId: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Set by the caller before invoke runs; reading it earlier throws
     * UninitializedPropertyAccessException. Its current value is copied into a fresh content
     * wrapper on every invoke, so assigning a different controller takes effect on the next
     * invoke.
     */
    lateinit var navController: NavHostController

    /**
     * The changed mask is only forwarded to traceEventStart, and no branch skips work based on it,
     * so every call rebuilds the content wrappers.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Any screenId outside 0 to 14, including negatives, falls through to the else branch and
        // shows the theme share screen. A new screen needs its own numbered case placed before
        // else.
        when (screenId) {
            // Branches 0, 1, 3, 4, 5, 6, 9, 12, 13 and 14 differ only in trace key, lambda key and
            // the ScreenContentLambda constructor argument. That argument does not equal screenId:
            // screenId 0 uses ScreenContentLambda(9) and screenId 5 uses ScreenContentLambda(0).
            0 -> {
                // The start is guarded by isTraceInProgress and matched by a guarded traceEventEnd
                // at the end of the branch, so both calls must stay inside the same branch.
                if (isTraceInProgress()) {
                    traceEventStart(-1607218167, changed, -1,
                        "dev.example.home.ui.navigation.faqScreen.<anonymous> (AppNavGraphBuilder.kt:378)")
                }
                // rememberedValue returns Composer.Empty the first time this slot is composed and
                // the same MutableState afterwards, so the flag survives recomposition instead of
                // resetting to true. Slots are matched by call order, so adding, removing or
                // moving a remember read ahead of this one changes which stored value each read
                // gets, and the casts below can then fail.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    // The same object is handed to the content wrapper as showDialog, so a write
                    // to it there changes what SlideInVertically receives on the next
                    // recomposition.
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                // The slot is typed Any?, hence this cast. The later cast of value to Boolean
                // holds because only mutableStateOf(true) is ever stored in this slot.
                val visible = remembered as MutableState<*>
                // rememberComposableLambda keeps one composable lambda per key in the composition
                // and swaps in the newly built wrapper as its block on each invoke. The wrapper
                // object is therefore new every call, while the lambda SlideInVertically receives
                // stays the same object.
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-1035539083, true, ScreenContentLambda(9).also { wrapper ->
                        wrapper.navigator = navController
                        // The state object itself is passed rather than its current value, so the
                        // wrapper reads and writes the same flag that drives visible above.
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                // Closes the section opened at the top of this branch, and only when tracing is
                // still active.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                if (isTraceInProgress()) {
                    traceEventStart(456879307, changed, -1,
                        "dev.example.home.ui.navigation.volumeControlsScreen.<anonymous> (AppNavGraphBuilder.kt:499)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(613117919, true, ScreenContentLambda(6).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Follows the same pattern as branch 0, but also reads the theme settings and packs
            // three inputs into ComposeLambda(12) instead of using ScreenContentLambda.
            2 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-466552885, changed, -1,
                        "dev.example.home.ui.navigation.customThemeScreen.<anonymous> (AppNavGraphBuilder.kt:395)")
                }
                // consume reads the value supplied by the nearest LocalThemeSettings provider
                // above this point, so the wrapper captures whatever settings the caller provides
                // there.
                val settings = composer.consume(LocalThemeSettings)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-1569592009, true, ComposeLambda(12).also { wrapper ->
                        wrapper.first = navController
                        wrapper.second = settings
                        // first, second and third receive the controller, the settings and the
                        // visibility state. Branches 8, 10 and 11 fill the same three slots in
                        // other orders; for example, branch 8 puts the manager first.
                        wrapper.third = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart(348644258, changed, -1,
                        "dev.example.home.ui.navigation.transitionAnimationScreen.<anonymous> (AppNavGraphBuilder.kt:628)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-1641894642, true, ScreenContentLambda(3).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1991187267, changed, -1,
                        "dev.example.home.ui.navigation.trackpadScreen.<anonymous> (AppNavGraphBuilder.kt:754)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-1330381481, true, ScreenContentLambda(8).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            5 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1046879512, changed, -1,
                        "dev.example.home.ui.navigation.konfettiEditorScreen.<anonymous> (AppNavGraphBuilder.kt:687)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-890640900, true, ScreenContentLambda(0).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            6 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1648748241, changed, -1,
                        "dev.example.home.ui.navigation.talviVoScreen.<anonymous> (AppNavGraphBuilder.kt:547)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(781882341, true, ScreenContentLambda(4).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Branch 7 is the only one that reads the entry's arguments. When folderUri is absent,
            // nothing is composed but the trace section is still closed. createPack is false both
            // when arguments is null and when the key is missing, because Bundle.getBoolean
            // defaults to false.
            7 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1612788389, changed, -1,
                        "dev.example.home.ui.navigation.addJingleScreen.<anonymous> (AppNavGraphBuilder.kt:801)")
                }
                // Nothing is shown without a folder argument.
                entry.arguments?.getString("folderUri")?.let { encoded ->
                    Uri.parse(Uri.decode(encoded))
                }?.let { folderUri ->
                    val createPack = entry.arguments?.getBoolean("createPack") ?: false
                    // The value is URL-decoded with Uri.decode and turned into null when blank.
                    // For example, a stored "%20" decodes to " " and becomes null, so the wrapper
                    // only ever sees a non-blank path or null.
                    val existingPackPath = entry.arguments?.getString("existingPackPath")
                        ?.let { Uri.decode(it) }
                        ?.takeIf { it.isNotBlank() }
                    // Decoded and blank-checked the same way as existingPackPath, so the name and
                    // the path can each be null independently.
                    val existingPackName = entry.arguments?.getString("existingPackName")
                        ?.let { Uri.decode(it) }
                        ?.takeIf { it.isNotBlank() }
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = mutableStateOf(true)
                        composer.updateRememberedValue(remembered)
                    }
                    val visible = remembered as MutableState<*>
                    // AddJingleContentLambda receives already decoded values rather than the raw
                    // bundle, and is rebuilt with them on every invoke.
                    SlideAnimations.SlideInVertically(
                        visible = visible.value as Boolean,
                        modifier = null,
                        content = rememberComposableLambda(1723372305, true, AddJingleContentLambda(0).also { wrapper ->
                            wrapper.folderUri = folderUri
                            wrapper.createPack = createPack
                            wrapper.existingPackPath = existingPackPath
                            wrapper.existingPackName = existingPackName
                            wrapper.navigator = navController
                            wrapper.showDialog = visible
                        }, composer, 54),
                        composer = composer,
                        changed = 0x180,
                    )
                }
                // Placed outside the let so the trace section closes whether or not anything was
                // rendered.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Branch 8 reads LocalManager after remembering the visibility flag. It passes the
            // manager first into ComposeLambda(13), followed by the controller and the flag.
            8 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1528163957, changed, -1,
                        "dev.example.home.ui.navigation.priteNexScreen.<anonymous> (AppNavGraphBuilder.kt:732)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                val manager = composer.consume(LocalManager)
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-1417580041, true, ComposeLambda(13).also { wrapper ->
                        wrapper.first = manager
                        wrapper.second = navController
                        wrapper.third = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            9 -> {
                if (isTraceInProgress()) {
                    traceEventStart(79350861, changed, -1,
                        "dev.example.home.ui.navigation.monitorScreen.<anonymous> (AppNavGraphBuilder.kt:465)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-1136175175, true, ScreenContentLambda(2).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Branch 10 composes the slide-in content and then, as a sibling,
            // EsdeSettingsDialogs.EsdeSetupScreen. Both receive the same dialogState object.
            10 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1132364493, changed, -1,
                        "dev.example.home.ui.navigation.esdeSettingsScreen.<anonymous> (AppNavGraphBuilder.kt:581)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                // Created before the slide content, so one instance can go into
                // ComposeLambda(14).second and also be the first argument of EsdeSetupScreen.
                val dialogState = AppUtils.rememberDialogState(composer)
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(1297890017, true, ComposeLambda(14).also { wrapper ->
                        wrapper.first = navController
                        wrapper.second = dialogState
                        wrapper.third = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                // Two separate slots each hold a ScopeItem(15) created once; they are distinct
                // objects even though built with the same argument. Each is cast to () -> Unit, so
                // ScopeItem must implement that function type or the cast throws
                // ClassCastException.
                var firstCallback = composer.rememberedValue()
                if (firstCallback === Composer.Empty) {
                    firstCallback = ScopeItem(15)
                    composer.updateRememberedValue(firstCallback)
                }
                val firstAction = firstCallback as () -> Unit
                var secondCallback = composer.rememberedValue()
                if (secondCallback === Composer.Empty) {
                    secondCallback = ScopeItem(15)
                    composer.updateRememberedValue(secondCallback)
                }
                // Composed after SlideInVertically in the same group. Because their slots are
                // filled only on first composition, the two callbacks keep their identity across
                // recompositions.
                EsdeSettingsDialogs.EsdeSetupScreen(dialogState, firstAction, secondCallback as () -> Unit, composer, 432)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Branch 11 builds a MediaViewModel owned by the "launcher" back stack entry rather
            // than by this destination's entry.
            11 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1750882440, changed, -1,
                        "dev.example.home.ui.navigation.rssSettingsScreen.<anonymous> (AppNavGraphBuilder.kt:771)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                // The view model is scoped to the launcher entry, looked up again when the entry changes.
                val entryChanged = composer.changed(entry)
                var rememberedEntry = composer.rememberedValue()
                // composer.changed(entry) takes its own slot, stores the entry, and returns true
                // when it differs from the one stored last time. It must keep running before this
                // read. Together with the Empty check, the lookup runs on first composition and
                // whenever this destination's entry object changes; otherwise the stored launcher
                // entry is reused.
                if (entryChanged || rememberedEntry === Composer.Empty) {
                    // getBackStackEntry throws IllegalArgumentException when no destination with
                    // route "launcher" is on the back stack, so this case needs that entry to be
                    // present.
                    rememberedEntry = navController.getBackStackEntry("launcher")
                    composer.updateRememberedValue(rememberedEntry)
                }
                val launcherEntry = rememberedEntry as NavBackStackEntry
                // The Hilt factory and the default creation extras both come from the launcher
                // entry, the same owner passed in the next call.
                val factory = createHiltViewModelFactory(launcherEntry)
                val extras = launcherEntry.defaultViewModelCreationExtras
                // The result is cast to MediaViewModel, so any other return type fails here with
                // ClassCastException.
                val viewModel = v8.a_2.T(MediaViewModel::class, launcherEntry, factory, extras, composer) as MediaViewModel
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(647843316, true, ComposeLambda(15).also { wrapper ->
                        wrapper.first = navController
                        // second holds the view model built from the launcher entry, not from this
                        // destination's entry.
                        wrapper.second = viewModel
                        wrapper.third = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            12 -> {
                if (isTraceInProgress()) {
                    traceEventStart(929343189, changed, -1,
                        "dev.example.home.ui.navigation.landatroScreen.<anonymous> (AppNavGraphBuilder.kt:704)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-286182847, true, ScreenContentLambda(5).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            13 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1156734792, changed, -1,
                        "dev.example.home.ui.navigation.recentAppsScreen.<anonymous> (AppNavGraphBuilder.kt:564)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(289868892, true, ScreenContentLambda(7).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            14 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-488609303, changed, -1,
                        "dev.example.home.ui.navigation.crashLogsScreen.<anonymous> (AppNavGraphBuilder.kt:482)")
                }
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                SlideAnimations.SlideInVertically(
                    visible = visible.value as Boolean,
                    modifier = null,
                    content = rememberComposableLambda(-378025387, true, ScreenContentLambda(1).also { wrapper ->
                        wrapper.navigator = navController
                        wrapper.showDialog = visible
                    }, composer, 54),
                    composer = composer,
                    changed = 0x180,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // The fallback uses neither SlideAnimations nor a visibility flag.
                // ThemeShareScreen is called directly with a back callback and a null viewModel.
                if (isTraceInProgress()) {
                    traceEventStart(438750134, changed, -1,
                        "dev.example.home.ui.navigation.themeShareScreen.<anonymous> (ThemeShareScreen.kt:10)")
                }
                // changedInstance compares by identity. Replacing navController with a new object
                // rebuilds the callback on the next invoke, while reassigning the same instance
                // keeps the stored one.
                val navChanged = composer.changedInstance(navController)
                var onNavigateBack = composer.rememberedValue()
                if (navChanged || onNavigateBack === Composer.Empty) {
                    // NavRouteAction(7) holds the controller current at creation. Without the
                    // identity check above, the stored action would keep using a controller that
                    // has since been replaced.
                    onNavigateBack = NavRouteAction(7).also { wrapper ->
                        wrapper.navigator = navController
                    }
                    composer.updateRememberedValue(onNavigateBack)
                }
                ThemeShareScreen(
                    onNavigateBack = onNavigateBack as () -> Unit,
                    viewModel = null,
                    composer = composer,
                    changed = 0,
                )
                // Ends the fallback's trace section, matching the guarded start at the top of this
                // branch.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
