/*
 * Builds the launcher's composable content as a chain of instances of the same class: levels 0, 1
 * and 2 each wrap a new instance for the next index in a theme or CompositionLocal provider and
 * copy [activity] into it. The innermost level reads the ViewModelStoreOwner, gets the sort-order
 * ViewModel through a Hilt factory, and collects the sort and persisted-settings flows. It also
 * holds remembered UI flags, starts launched and disposable effects, and passes shared state
 * holders to the dialogs, the main screen and the overlay. [activity] must be set before the first
 * invoke.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.common.util.CommonUtils
import app.core2.CompositionLocals
import app.check.Check
import app.home.AppsSortOrder
import app.instance.StateCollector
import app.locals.LocalSettingsSyncer
import app.locals.LocalThemeSettings
import app.nearby.internal.AppUtils
import app.ui.compose3.ComposeScreens
import app.util.CoreUtils
import jr.brian.home.MainActivity

// Nested content of MainActivity; each caseIndex is one level, from the theme down to the screen.
class ActivityContentLambda(val caseIndex: Int) : @Composable () -> Unit {

        /**
         * Every level reads this field, so an instance invoked before assignment throws
         * UninitializedPropertyAccessException. Each level copies it into the instance it creates
         * with also.
         */
        lateinit var activity: MainActivity

        @Composable
        override operator fun invoke() {
            // The chain runs 0, then 1, then 2, then the else branch. Any index other than 0, 1 or
            // 2 goes straight to the screen level and skips the theme and both providers.
            when (caseIndex) {
                0 -> {
                    MainActivity.VIDEO_EVENTS_FLOW
                    AppUtils.LauncherTheme(ActivityContentLambda(1).also { it.activity = activity })
                }
                1 -> {
                    MainActivity.VIDEO_EVENTS_FLOW
                    CoreUtils.ManagerCompositionLocalProvider(
                        activity.getManager(),
                        ActivityContentLambda(2).also { it.activity = activity }
                    )
                }
                2 -> {
                    MainActivity.VIDEO_EVENTS_FLOW
                    // Code composed below this level can read this manager through
                    // LocalSettingsSyncer.
                    val settings1 = activity.importExportManager
                    CompositionLocalProvider(LocalSettingsSyncer.provides(settings1), ActivityContentLambda(3).also { it.activity = activity })
                }
                else -> {
                    MainActivity.VIDEO_EVENTS_FLOW
                    val context = LocalContext.current
                    val viewModelStoreOwner =
                        LocalViewModelStoreOwner.current

                    // With no owner, Check.fail is called and nothing in the else branch,
                    // including the screen, is composed.
                    if (viewModelStoreOwner == null) {
                        Check.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    } else {

                        // Fetch the Hilt factory
                        val hiltFactory =
                            CommonUtils.createHiltViewModelFactory(viewModelStoreOwner)

                        // Use the owner's default creation extras when it provides them
                        val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty

                        // The ViewModel is requested from this owner with the Hilt factory and the
                        // owner's default extras, or Empty when the owner has none, so it is
                        // shared with other lookups against the same owner.
                        val sortOrder =
                            CoreUtils.viewModel(AppsSortOrder::class, viewModelStoreOwner, hiltFactory, extras)

                        // The collected value is OR-ed into the apps-state flag passed to
                        // MainScreen.
                        val collectStateOfAppsSorting = StateCollector.collectState(sortOrder.sortFlow)

                        val settingsState = activity.getMainViewModel().uiState

                        val localThemeSettingsStore =
                            LocalThemeSettings.current

                        val localSettingsStore =
                            CompositionLocals.LocalSettings.current

                        // These holders live as long as this level stays in composition and start
                        // again from false, 0, 0.0 or null each time it re-enters.
                        val showTextSettingsHolder = remember { mutableStateOf<Boolean>(false) }
                        val showHiddenAppsSettingsHolder = remember { mutableStateOf<Boolean>(false) }
                        val selectedSettingsCategory = remember { mutableIntStateOf(0) }
                        val widthFraction = remember { mutableFloatStateOf(0.0f) }
                        val isVideoCurrentlyPlaying =
                            remember { mutableStateOf<Boolean>(false) }

                        val didVideoStartByButton =
                            remember { mutableStateOf<Boolean>(false) }

                        val videoProgressListener =
                            remember { mutableStateOf<Float?>(null) }

                        val persistedSettingsState =
                            StateCollector.collectState(localSettingsStore.settingsFlow)

                        val persistedSettings = persistedSettingsState.value
                        // True when the hidden-apps settings are shown or when the selected
                        // category index is in marqueeHiddenPages. For example, category 2 with
                        // marqueeHiddenPages = [2] gives true even while the hidden-apps flag is
                        // false.
                        val shouldCollectAppsState =
                            showHiddenAppsSettingsHolder.value ||
                                    persistedSettings.marqueeHiddenPages.contains(
                                        selectedSettingsCategory.intValue
                                    )

                        // A new effect object is built when the context or the theme settings
                        // change. The LaunchedEffect below is keyed only on Unit, so it starts
                        // once when this level enters composition and does not restart for a new
                        // instance.
                        val function2 =
                            remember(context, localThemeSettingsStore) {
                                PreferenceSyncEffect(
                                    context,
                                    localThemeSettingsStore,
                                    null,
                                    0
                                )
                            }
                        LaunchedEffect(Unit, function2)

                        val function4 = remember(activity) { CoroutineBlocks(activity, null, 0) }
                        LaunchedEffect(Unit, function4)

                        val effectDisposer =
                            remember(localThemeSettingsStore) {
                                PreferenceEffectLambda(0).apply {
                                    owner = localThemeSettingsStore
                                }
                            }

                        // Keyed on Unit, the disposer runs once when this level enters
                        // composition, and its cleanup runs when the level leaves.
                        DisposableEffect(Unit, effectDisposer)

                        // This call is made in the composition body, so it runs again on every
                        // recomposition of this level.
                        activity.observeViewModels(activity.getMainViewModel(), sortOrder)

                        val fabVisibilityState = activity.getMainViewModel()
                        // Case 2 writes the Boolean it receives into isVideoCurrentlyPlaying. The
                        // unchecked cast is there because StateUpdateLambda stores its target as
                        // MutableState<Any>.
                        @Suppress("UNCHECKED_CAST")
                        val onDismissRequest = remember { StateUpdateLambda(2).also { it.state = isVideoCurrentlyPlaying as MutableState<Any> } }

                        // Case 3 writes the Boolean it receives into didVideoStartByButton.
                        @Suppress("UNCHECKED_CAST")
                        val screenState = remember { StateUpdateLambda(3).also { it.state = didVideoStartByButton as MutableState<Any> } }

                        activity.contentDialogs(
                            fabVisibilityState,
                            sortOrder,
                            localSettingsStore,
                            onDismissRequest,
                            screenState
                        )

                        // Reading uiState here subscribes this level to recompose when the main
                        // ViewModel's state changes.
                        val videoSettingsHolder = settingsState.value
                        val settingsState2 = remember { ToggleStateAction(2).also { it.state = showTextSettingsHolder } }

                        // Chosen in order: when toggleActionEnabled is true, a toggle over
                        // isVideoCurrentlyPlaying is used. Otherwise, null is used when
                        // sortActionEnabled is false or persistOnGameLaunch is false. With both
                        // true, an invoker bound to sortOrder is used. For example, toggle false,
                        // sort true and persist false gives null.
                        val settingsState3 = if (videoSettingsHolder.toggleActionEnabled)
                                remember {
                                    ToggleStateAction(3).also { it.state = isVideoCurrentlyPlaying }
                                }
                            else if (!videoSettingsHolder.sortActionEnabled || !persistedSettingsState.value.persistOnGameLaunch)
                                null
                            else
                                 remember(sortOrder) {
                                    ActionInvoker(0).apply { owner = sortOrder }
                            }

                        // This object is not remembered, so a new one is built on each
                        // recomposition. It gets the same holders used above, so the screen reads
                        // and writes the state this level owns.
                        val composeSettingsState = ComposeScreenLambda(0).apply {
                            owner = activity
                            enabledState =  didVideoStartByButton
                            valueState =  showTextSettingsHolder
                            selectionHolder =  selectedSettingsCategory
                            progressState =  widthFraction
                            context =  videoProgressListener
                            dataHolder = persistedSettingsState
                            visibleState =  showHiddenAppsSettingsHolder
                            switchState =  isVideoCurrentlyPlaying
                            settingsState =  settingsState
                        }

                        // The apps-state argument is true if either the settings condition above
                        // holds or the collected sort state is true.
                        ComposeScreens.MainScreen(
                            videoSettingsHolder,
                            null,
                            settingsState2,
                            settingsState3,
                            shouldCollectAppsState or collectStateOfAppsSorting.value,
                            widthFraction.floatValue,
                            selectedSettingsCategory.intValue,
                            videoProgressListener.value,
                            composeSettingsState
                        )

                        activity.contentOverlay(activity.getMainViewModel())

                    }
                }
            }
        }
    }
