/*
 * Turns a destination index into the Compose content of one navigation screen, acting as the
 * four-argument content callback that receives an animation scope, a back stack entry, a composer
 * and change flags. Each call opens a trace section when tracing is active, then builds or reuses
 * the screen's callbacks and state through the composer's remember slots, passes them to a screen
 * composable, and closes the trace before returning. Most branches keep a remembered visibility
 * flag that starts true and wrap the screen content in a lambda handed to slideInVertically
 * together with that flag. The navController field is shared by every branch: branch 14
 * dereferences it with !!, while the others pass it on as is, possibly null.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ui.frontend

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.animation.slideInVertically
import app.animation4.NavGraphContentLambda
import app.coroutines.WidgetViewModel
import app.esde.AppUtils
import app.launcher.nav.ScreenContentFunction
import app.launcher4.AppComponent
import app.launcher4.LocalUiSettings
import app.list.ScreenContentLambda
import app.nodes.unboxInt
import app.providers.ItemProvider
import app.providers.ThemeStore
import app.ui.ThemeShareScreen
import app.ui.settings.FrontendSettingsScreen
import app.ui.settings.ScreenScraperSettingsScreen
import app.ui.settings.SteamGridDbSettingsScreen
import app.ui2.DefaultStateLambda
import app.theme.s_2
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Composable content of the navigation destinations; [destinationIndex] selects the screen.
 */
class NavDestinationContent(
    @JvmField val destinationIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Navigation controller copied into every callback and content wrapper that a branch builds.
     * It is null until a caller assigns it after construction. Because branches 0, 1, 2, 14 and
     * the else branch key their remembered values on this instance, assigning a different
     * controller makes those values get rebuilt on the next composition.
     */
    @JvmField
    var navController: NavHostController? = null

    /**
     * Composes the screen picked by destinationIndex. p3 is the composer that owns the remember
     * slots, and p4 carries the change flags. Within a branch, each rememberedValue read consumes
     * the next slot, so the sequence of reads has to be identical on every composition. If reads
     * are reordered or added conditionally, a later composition casts a value stored by a
     * different step and fails with ClassCastException.
     */
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Indices 0 through 17 each have their own branch. Any other value, such as 18 or -1,
        // falls to the else branch and shows the theme share screen, so an index that is out of
        // range still composes something and never throws here.
        when (destinationIndex) {

            0 -> {
                // The result only feeds the trace call as its first dirty argument. No branch uses
                // it for anything else.
                val result = unboxInt(p4, p1, p2)

                // Trace sections open only while a trace is being recorded. Each return path in
                // this method has a matching isTraceInProgress check followed by traceEventEnd,
                // which keeps start and end events paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        304156823,
                        result,
                        -1,
                        "com.example.home.esde.ui.frontend.FrontendNavHost.<anonymous>.<anonymous>.<anonymous> (FrontendNavHost.kt:239)"
                    )
                }

                // changedInstance compares by identity with the controller recorded on the
                // previous composition. On the first composition the slot still holds
                // Composer.Empty, so the callback is created whether or not the controller
                // changed.
                var changed = p3.changedInstance(navController)
                var cachedValue = p3.rememberedValue()

                if (changed || cachedValue == Composer.Empty) {

                    // Builds the first settings callback: a CanvasGridDefaults with selector 4
                    // that is given the current controller. It is stored back into the slot, so
                    // later compositions with the same controller reuse this exact object.
                    cachedValue = CanvasGridDefaults(4).also {
                        it.navController = navController
                    }

                    p3.updateRememberedValue(cachedValue)
                }

                // The remembered object is cast to a no-argument callback. If the slot held a
                // value of another type, for example after the remember order changed, this cast
                // would throw.
                val lambda1 = cachedValue as Function0<Unit>
                // Each of the five callbacks is keyed separately on the controller and fills its
                // own slot. This one uses selector 5, and the ones after it use 6, 8 and 9, in
                // that order.
                changed = p3.changedInstance(navController)
                cachedValue = p3.rememberedValue()

                if (changed || cachedValue == Composer.Empty) {

                    cachedValue = CanvasGridDefaults(5).also {
                        it.navController = navController
                    }

                    p3.updateRememberedValue(cachedValue)
                }

                val lambda2 = cachedValue as Function0<Unit>
                changed = p3.changedInstance(navController)
                cachedValue = p3.rememberedValue()

                if (changed || cachedValue == Composer.Empty) {

                    cachedValue = CanvasGridDefaults(6).also {
                        it.navController = navController
                    }

                    p3.updateRememberedValue(cachedValue)
                }

                val lambda3 = cachedValue as Function0<Unit>
                changed = p3.changedInstance(navController)
                cachedValue = p3.rememberedValue()

                if (changed || cachedValue == Composer.Empty) {

                    cachedValue = CanvasGridDefaults(8).also {
                        it.navController = navController
                    }

                    p3.updateRememberedValue(cachedValue)
                }

                val lambda4 = cachedValue as Function0<Unit>
                changed = p3.changedInstance(navController)
                cachedValue = p3.rememberedValue()

                if (changed || cachedValue == Composer.Empty) {

                    cachedValue = CanvasGridDefaults(9).also {
                        it.navController = navController
                    }

                    p3.updateRememberedValue(cachedValue)
                }

                val lambda5 = cachedValue as Function0<Unit>
                // FrontendSettingsScreen takes the five callbacks by position, so swapping two of
                // the remember blocks above would wire a different action to each argument.
                FrontendSettingsScreen(
                    lambda1, lambda2, lambda3, lambda4, lambda5, p3, 0
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }

            1 -> {
                var composer = p3
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    400103578,
                    result,
                    -1,
                    "com.example.home.esde.ui.frontend.FrontendNavHost.<anonymous>.<anonymous>.<anonymous> (FrontendNavHost.kt:272)"
                )

                // A single remembered callback, keyed on the controller identity, in the same way
                // as branch 0. Selector 7 is used here.
                val changed = composer.changedInstance(navController)
                var cachedValue = composer.rememberedValue()

                if (changed || cachedValue == Composer.Empty) {
                    cachedValue = CanvasGridDefaults(7).also {
                        it.navController = navController
                    }

                    composer.updateRememberedValue(cachedValue)
                }

                // The cast callback and the composer are passed straight through. The trailing 0
                // is forwarded unchanged as the screen's flags argument.
                ScreenScraperSettingsScreen(
                    cachedValue as Function0<Unit>, composer, 0
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }

            2 -> {
                var composer = p3
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    1863741595,
                    result,
                    -1,
                    "com.example.home.esde.ui.frontend.FrontendNavHost.<anonymous>.<anonymous>.<anonymous> (FrontendNavHost.kt:276)"
                )

                val changed = composer.changedInstance(navController)
                var cachedValue = composer.rememberedValue()

                // Selector 11 is used here. The callback is rebuilt only when the controller
                // instance changes or when the slot is still empty.
                if (changed || cachedValue == Composer.Empty) {
                    cachedValue = CanvasGridDefaults(11).also {
                        it.navController = navController
                    }
                    composer.updateRememberedValue(cachedValue)
                }

                SteamGridDbSettingsScreen(
                    cachedValue as Function0<Unit>, composer, 0
                )

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            3 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    1648748241,
                    result,
                    -1,
                    "com.example.home.ui.navigation.talviVoScreen.<anonymous> (AppNavGraphBuilder.kt:574)"
                )

                // The visibility state is remembered without any key, so it is created once,
                // starts as true, and survives recompositions until this content leaves the
                // composition.
                var cachedValue = p3.rememberedValue()

                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                val visibilityState = cachedValue as MutableState<Boolean>
                // The flag is read during composition. Because it is a MutableState, a later write
                // by the content to visibilityState triggers recomposition, and slideInVertically
                // then receives the new value.
                var visible = visibilityState.value
                // The wrapper gets both the controller and the state object itself, not only the
                // current boolean, which lets the content change visibility. A new wrapper is
                // built on every composition.
                val contentWrapper = ScreenContentFunction(4).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                // rememberComposableLambda keeps one lambda instance under the given key and
                // points it at the current wrapper on each composition. Callers therefore see a
                // stable lambda while the wrapper, together with its controller and state, stays
                // current.
                val lambda = rememberComposableLambda(
                    781882341,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                // The current visibility flag, a null second argument and the remembered content
                // lambda go to slideInVertically. The 384 is forwarded unchanged as its flags
                // argument.
                slideInVertically(
                    visible, null, lambda, p3, 384
                )

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            4 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    -1607218167,
                    result,
                    -1,
                    "com.example.home.ui.navigation.faqScreen.<anonymous> (AppNavGraphBuilder.kt:405)"
                )

                var cachedValue = p3.rememberedValue()

                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3. Only the content wrapper differs here,
                // using selector 9 of ScreenContentFunction.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(9).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -1035539083,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            5 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    456879307,
                    result,
                    -1,
                    "com.example.home.ui.navigation.volumeControlsScreen.<anonymous> (AppNavGraphBuilder.kt:526)"
                )

                var cachedValue = p3.rememberedValue()

                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3, with the wrapper built from selector
                // 6.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(6).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    613117919,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            6 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    -466552885,
                    result,
                    -1,
                    "com.example.home.ui.navigation.customThemeScreen.<anonymous> (AppNavGraphBuilder.kt:422)"
                )

                // Reads the composition local ThemeStore.ThemeManagerLocal at this point in the
                // tree and casts it to ItemProvider. A provided value of another type throws
                // ClassCastException here.
                val themeManager = p3.consume(ThemeStore.ThemeManagerLocal) as ItemProvider

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                // NavGraphContentLambda carries two references plus the visibility state. Here the
                // controller is primary and the consumed provider is secondary.
                val contentWrapper = NavGraphContentLambda(1).also {
                    it.primary = navController
                    it.secondary = themeManager
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -1569592009,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            7 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    348644258,
                    result,
                    -1,
                    "com.example.home.ui.navigation.transitionAnimationScreen.<anonymous> (AppNavGraphBuilder.kt:655)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3, with the wrapper built from selector
                // 3.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(3).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -1641894642,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            8 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    1991187267,
                    result,
                    -1,
                    "com.example.home.ui.navigation.trackpadScreen.<anonymous> (AppNavGraphBuilder.kt:787)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3, with the wrapper built from selector
                // 8.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(8).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -1330381481,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            9 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    -1046879512,
                    result,
                    -1,
                    "com.example.home.ui.navigation.konfettiEditorScreen.<anonymous> (AppNavGraphBuilder.kt:714)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3, with the wrapper built from selector
                // 0.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(0).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -890640900,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            10 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    1132364493,
                    result,
                    -1,
                    "com.example.home.ui.navigation.esdeSettingsScreen.<anonymous> (AppNavGraphBuilder.kt:608)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                val visibilityState = cachedValue as MutableState<Boolean>
                // rememberDialogState is a composable call that occupies its own slots between the
                // visibility slot and the two lambda slots below. The same dialogState object is
                // handed to both the animated content and ESDESetupScreen, so both work on one
                // dialog state.
                val dialogState = AppUtils.rememberDialogState(p3)
                var visible = visibilityState.value

                // The controller is primary and the dialog state is secondary. The wrapper also
                // holds the visibility state so the content can hide itself.
                val contentWrapper1 = NavGraphContentLambda(3).also {
                    it.primary = navController
                    it.secondary = dialogState
                    it.state = visibilityState
                }

                val lambda1 = rememberComposableLambda(
                    1297890017,
                    true,
                    contentWrapper1,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda1, p3, 384)

                // The first of two unkeyed remembered callbacks. It is created once as
                // DefaultStateLambda(8) and then reused for as long as this content stays
                // composed.
                val defaultLambda: Function0<Unit> =
                    run {
                        cachedValue = p3.rememberedValue()
                        if (cachedValue == Composer.Empty) {
                            cachedValue = DefaultStateLambda(8)
                            p3.updateRememberedValue(cachedValue)
                        }
                        cachedValue as Function0<Unit>
                    }

                // A second slot holds its own DefaultStateLambda(8). The two callbacks are
                // separate instances even though both are built with the same selector.
                var lambdaB: Function0<Unit> = run {
                    cachedValue = p3.rememberedValue()
                    if (cachedValue == Composer.Empty) {
                        cachedValue = DefaultStateLambda(8)
                        p3.updateRememberedValue(cachedValue)
                    }
                    cachedValue as Function0<Unit>
                }

                // ESDESetupScreen is composed after the slideInVertically call, as a sibling of
                // the animated content. It is not placed inside that content.
                AppUtils.ESDESetupScreen(
                    dialogState, defaultLambda, lambdaB, p3, 432
                )

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            11 -> {
                val result = unboxInt(p4, p1, p2)
                val backStackEntry: NavBackStackEntry = p2

                if (isTraceInProgress()) traceEventStart(
                    1612788389,
                    result,
                    -1,
                    "com.example.home.ui.navigation.addJingleScreen.<anonymous> (AppNavGraphBuilder.kt:834)"
                )

                // This screen requires the folderUri argument. When there are no arguments, or
                // when folderUri is absent, nothing is composed and the branch only closes the
                // trace.
                var navSaveState = backStackEntry.arguments
                if (navSaveState != null) {
                    val encodedUri = navSaveState.getString("folderUri")

                    if (encodedUri != null) {
                        val decoded = Uri.decode(encodedUri)
                        val uri = Uri.parse(decoded)

                        navSaveState = backStackEntry.arguments
                        // Bundle.getBoolean returns false for a missing key, so createPack
                        // defaults to false both when the key is absent and when there are no
                        // arguments.
                        val bl = if (navSaveState != null) {
                            navSaveState.getBoolean("createPack")
                        } else {
                            false
                        }

                        // existingPackPath is decoded, and a blank result becomes null. For
                        // example, "%20" decodes to " ", which is blank, so string ends up null
                        // rather than a single space.
                        val bl2 = backStackEntry
                            .arguments
                            ?.getString("existingPackPath")?.let { Uri.decode(it) }
                            ?.takeUnless { it.isBlank() }

                        val string: String? = bl2

                        // existingPackName goes through the same steps: a missing, null or blank
                        // decoded name yields null.
                        val bl3 = backStackEntry
                            .arguments
                            ?.getString("existingPackName")?.let { Uri.decode(it) }
                            ?.takeUnless { it.isBlank() }

                        val string2: String? = bl3

                        // The visibility slot is only reached when folderUri is present. On
                        // compositions where it is missing, this remember is skipped entirely.
                        var visible = p3.rememberedValue()

                        if (visible == Composer.Empty) {
                            visible = mutableStateOf(true)
                            p3.updateRememberedValue(visible)
                        }

                        val visibilityState = visible as MutableState<Boolean>
                        val boolValue = visibilityState.value

                        // The wrapper carries the parsed folder Uri, the createPack flag, the
                        // optional pack path and name, the controller, and the visibility state.
                        // All of these are reassigned on each composition, so new arguments reach
                        // the content lambda.
                        val contentWrapper = ScreenContentLambda(5).also {
                            it.data = uri
                            it.enabled = bl
                            it.state = string
                            it.options = string2
                            it.handles = navController
                            it.holder = visibilityState
                        }

                        val lambda = rememberComposableLambda(
                            1723372305,
                            true,
                            contentWrapper,
                            p3,
                            54
                        )

                        slideInVertically(boolValue, null, lambda, p3, 384)

                        if (isTraceInProgress()) traceEventEnd()
                        return
                    }
                }
                if (isTraceInProgress()) traceEventEnd()
                return
            }

            12 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    -1528163957,
                    result,
                    -1,
                    "com.example.home.ui.navigation.priteNexScreen.<anonymous> (AppNavGraphBuilder.kt:759)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                val visibilityState = cachedValue as MutableState<Boolean>

                // Reads the LocalUiSettings.localSettings composition local and casts it to
                // AppComponent. The order is reversed from branch 6: the consumed value is primary
                // and the controller is secondary.
                val appComponent = p3.consume(LocalUiSettings.localSettings) as AppComponent

                val visible = visibilityState.value
                val contentWrapper = NavGraphContentLambda(2).also {
                    it.primary = appComponent
                    it.secondary = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -1417580041,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            13 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    79350861,
                    result,
                    -1,
                    "com.example.home.ui.navigation.monitorScreen.<anonymous> (AppNavGraphBuilder.kt:492)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3, with the wrapper built from selector
                // 2.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(2).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -1136175175,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            14 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    1750882440,
                    result,
                    -1,
                    "com.example.home.ui.navigation.rssSettingsScreen.<anonymous> (AppNavGraphBuilder.kt:804)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                val visibilityState = cachedValue as MutableState<Boolean>

                val svm = p2
                // The launcher entry lookup is keyed on the current back stack entry using
                // equality. It is repeated only when this destination's entry changes or when the
                // slot is still empty.
                val changed = p3.changed(svm)
                cachedValue = p3.rememberedValue()

                if (changed || cachedValue == Composer.Empty) {
                    // The view model is scoped to the "launcher" entry; throws when it is not on the back stack
                    cachedValue = navController!!.getBackStackEntry("launcher")

                    p3.updateRememberedValue(cachedValue)
                }

                // The cast keeps a nullable type. Both the factory and the creation extras below
                // handle a null entry, and when nav is null the extras fall back to
                // CreationExtras.Empty.
                val nav = cachedValue as NavBackStackEntry?
                val factory = s_2.l(nav, p3)

                val inherit = if (nav != null) {
                    nav.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }

                // Passing the launcher entry as the owner scopes the WidgetViewModel to that entry
                // rather than to this destination. Every screen that resolves it through the same
                // entry receives the same instance, and it outlives this screen being popped.
                val viewModel = viewModel(
                    WidgetViewModel::class, nav, null, factory, inherit
                ) as WidgetViewModel

                val visible = visibilityState.value
                // The controller is primary and the shared view model is secondary. The visibility
                // state works the same way as in the other animated branches.
                val contentWrapper = NavGraphContentLambda(4).also {
                    it.primary = navController
                    it.secondary = viewModel
                    it.state = visibilityState
                }

                val lambda4 = rememberComposableLambda(
                    647843316,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(
                    visible, null, lambda4, p3, 384
                )

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            15 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    929343189,
                    result,
                    -1,
                    "com.example.home.ui.navigation.landatroScreen.<anonymous> (AppNavGraphBuilder.kt:731)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3, with the wrapper built from selector
                // 5.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(5).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -286182847,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            16 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    1156734792,
                    result,
                    -1,
                    "com.example.home.ui.navigation.recentAppsScreen.<anonymous> (AppNavGraphBuilder.kt:591)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3, with the wrapper built from selector
                // 7.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(7).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    289868892,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            17 -> {
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    -488609303,
                    result,
                    -1,
                    "com.example.home.ui.navigation.crashLogsScreen.<anonymous> (AppNavGraphBuilder.kt:509)"
                )

                var cachedValue = p3.rememberedValue()
                if (cachedValue == Composer.Empty) {
                    cachedValue = mutableStateOf(true)
                    p3.updateRememberedValue(cachedValue)
                }

                // The visibility handling matches branch 3, with the wrapper built from selector
                // 1.
                val visibilityState = cachedValue as MutableState<Boolean>
                var visible = visibilityState.value
                val contentWrapper = ScreenContentFunction(1).also {
                    it.navState = navController
                    it.state = visibilityState
                }

                val lambda = rememberComposableLambda(
                    -378025387,
                    true,
                    contentWrapper,
                    p3,
                    54
                )

                slideInVertically(visible, null, lambda, p3, 384)

                if (isTraceInProgress()) traceEventEnd()
                return
            }

            else -> {
                var composer = p3
                val result = unboxInt(p4, p1, p2)

                if (isTraceInProgress()) traceEventStart(
                    438750134,
                    result,
                    -1,
                    "com.example.home.ui.navigation.themeShareScreen.<anonymous> (ThemeShareScreen.kt:10)"
                )

                // The fallback branch keys a single callback on the controller identity, using
                // selector 22. It passes null as ThemeShareScreen's second argument.
                val changed = composer.changedInstance(navController)
                var cachedValue = composer.rememberedValue()

                if (changed || cachedValue == Composer.Empty) {
                    cachedValue = CanvasGridDefaults(22).also {
                        it.navController = navController
                    }

                    composer.updateRememberedValue(cachedValue)
                }

                val lambda1 = cachedValue as Function0<Unit>

                ThemeShareScreen(
                    lambda1, null, composer, 0
                )

                if (isTraceInProgress()) traceEventEnd()
                return
            }
        }
    }

}
