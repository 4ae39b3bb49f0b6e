/*
 * Runs one of many UI event handlers selected by kind, taking its inputs from four mutable
 * argument slots that the caller fills before invoking. Kinds 0 to 25 each have their own branch,
 * and any other kind toggles muting across several players. Each branch casts the slots to the
 * types it needs, and which slot holds what differs per branch, so a slot of the wrong type throws
 * ClassCastException. Most branches update Compose state, call callbacks or launch coroutines and
 * then return Unit; kinds 13 and 18 return a computed value.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.compose

import app.ui.compose.ActionLambda
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.glyph.GameKonfettiConfig
import app.glyph.KonfettiPresets
import app.delete.result.RssUiState
import app.display.HandleState
import app.actions.MultiTaskSuspendLambda
import jr.brian.home.R
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.BackButtonShortcut
import presentation.MainPresentation
import rss.RssArticle
import rss.model.RssItem
import app.viewmodel.UpdateDialogViewModel
import screens.ViewState
import app.launcher.AudioPlayer
import app.launcher.FloatyModeState
import app.launcher.LandatroManager
import settings.PlayerSessions
import app.launcher.SettingsPrefs
import app.viewmodel.ContentState
import app.ui.compose3.SuspendBlock
import app.theme.ColorStyleSpec
import app.home.AddJingleViewModel
import app.home.MediaViewModel
import app.locals.BackgroundMediaPicker
import app.locals.WallpaperType
import work.ApplyWallpaperTask
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation

// Shared callback whose behaviour and captured arguments are chosen by kind.
class UiEventAction(
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?,
    var fourthArg: Any?,
    val kind: Int
) : () -> Any? {
    /**
     * Leaves all four slots null; each must be assigned before invoke for any branch that casts it
     * to a non-null type.
     */
    constructor(kind: Int) : this(null, null, null, null, kind)
    override fun invoke(): Any? {
        when (kind) {
            // Launches the multi-task block with both callbacks in the given scope, then dismisses
            // the sheet without waiting for that coroutine, since launch returns immediately.
            0 -> {
                val override = firstArg as CoroutineScope
                val sheetState = secondArg as HandleState
                val onSelectionChange = thirdArg as Function2<*, *, *>
                val onSelectionResult = fourthArg as ActionLambda
                override.launch(block = MultiTaskSuspendLambda(onSelectionChange, onSelectionResult, null, 4))
                sheetState.dismiss()

            }
            1 -> {
                val media = firstArg as SheetState
                val audioPlayer = secondArg as FiniteAnimationSpec<Float>
                val launchCropAfterPermission = thirdArg as FiniteAnimationSpec<Float>
                val activityContext = fourthArg as FiniteAnimationSpec<Float>
                media.e = audioPlayer
                media.f = launchCropAfterPermission
                media.c = activityContext
            }
            2 -> {
                val main = secondArg as SheetState
                val coroutineScope = firstArg as CoroutineScope
                val closeBottomSheet = thirdArg as Animatable<Float, AnimationVector1D>
                val onTimelineSelected = fourthArg as Function0<*>
                // Collapses an expanded sheet to its partial state only when the sheet supports
                // one; otherwise it hides the sheet and calls onTimelineSelected afterwards.
                if (main.currentValue === SheetValue.Expanded && main.hasPartiallyExpandedState) {
                    // Both coroutines are launched side by side, so the block built from
                    // closeBottomSheet and partialExpand run concurrently rather than one after
                    // the other.
                    coroutineScope.launch(block = a6.w0_2(closeBottomSheet, null, 2))
                    coroutineScope.launch { main.partialExpand() }
                } else {
                    val returnCoroutine = coroutineScope.launch { main.hide() }
                    // The callback is set before the handler is registered, because
                    // invokeOnCompletion runs the handler at once if the hide job has already
                    // finished; it also runs when that job is cancelled.
                    val returnCoroutine2 = RomResultsErrorLambda(4)
                    returnCoroutine2.callback = onTimelineSelected
                    returnCoroutine.invokeOnCompletion(returnCoroutine2)
                }

            }
            3 -> {
                val returnCoroutine = firstArg as SnapshotStateList<Any?>
                val sortedFolderItems = secondArg as List<*>
                val imageBrush = thirdArg as MutableState<Any?>
                val cachedScrollPosition = fourthArg as MutableFloatState
                // Clearing first keeps the list from gaining duplicates; each item is paired with
                // its position, so [a, b] becomes [(0, a), (1, b)].
                returnCoroutine.clear()
                returnCoroutine.addAll(sortedFolderItems.mapIndexed { index, item -> Pair(index, item) })
                imageBrush.value = null
                cachedScrollPosition.floatValue = 0.0f
            }
            4 -> {
                val initialized = firstArg as FloatyModeState
                val sortedItems = secondArg as List<*>
                val listState = thirdArg as MutableState<Any?>
                val scrollKey = fourthArg as MutableIntState
                // Does nothing unless the mode is both enabled and ready; when it runs, scrollKey
                // rises by one per call, for example 4 to 5, and the list state ends holding
                // sortedItems.
                if (initialized.isEnabled() && initialized.isReady.value) {
                    listState.value = null
                    scrollKey.intValue = scrollKey.intValue + 1
                    listState.value = sortedItems
                }
            }
            5 -> {
                val snapBack = thirdArg as ((Float, Float) -> Any?)?
                val onDragEnd = firstArg as MutableState<Boolean>
                val offsetX = secondArg as FloatState
                val offsetY = fourthArg as FloatState
                // The flag is cleared before snapBack runs, and a null snapBack just skips the
                // call while the flag still resets.
                onDragEnd.value = false
                snapBack?.invoke(offsetX.floatValue, offsetY.floatValue)

            }
            6 -> {
                val onScreensaverSelected = thirdArg as (String, String) -> Any?
                val screensaver = firstArg as String
                val activityClass = secondArg as String
                val closeBottomSheet = fourthArg as Function0<*>
                // Reports the selection first and only then closes the sheet, so the callback sees
                // the pair before the close handler runs.
                onScreensaverSelected.invoke(screensaver, activityClass)
                closeBottomSheet.invoke()

            }
            7 -> {
                val query = secondArg as String
                val activity = thirdArg as PriteNexResultsActivity
                val coroutineScope = firstArg as CoroutineScope
                val options = fourthArg as MutableState<Any?>
                // A non-empty query is cleared together with the selection, leaving the screen
                // open; only an empty query closes it, emitting the close event before the
                // animated close.
                if (query.length > 0) {
                    val query2 = activity.searchViewModel.repository
                    query2.query.value = ""
                    query2.selection.value = null
                } else {
                    activity.eventsViewModel.closeEvents.tryEmit(Unit)
                    PriteNexResultsActivity.closeWithAnimation(coroutineScope, options as MutableState<Boolean>, 180, activity)
                }
            }
            8 -> {
                val onScrollToTop = firstArg as UpdateDialogViewModel
                val onDismiss = secondArg as Function0<*>
                val isButtonEnabled = thirdArg as MutableState<Boolean>
                val query = fourthArg as State<String>
                // Each back press undoes one layer: it first clears the enabled flag, then an
                // active query and selection, and only when both are already clear resets the view
                // model and dismisses.
                if (isButtonEnabled.value) {
                    isButtonEnabled.value = false
                } else if (query.value.length > 0) {
                    val onClearOptions = onScrollToTop.repository
                    onClearOptions.query.value = ""
                    onClearOptions.selection.value = null
                } else {
                    onScrollToTop.reset()
                    onDismiss.invoke()
                }

            }
            9 -> {
                val onSelectGame = firstArg as SettingsPrefs
                val onUpdateBackButtonShortcut = secondArg as Function0<*>
                val onOpenInstalledAppPicker = thirdArg as Function1<Boolean, *>
                // The current value is read once before writing, so isEnabled keeps the old
                // setting while enabled holds the new one, for example true becomes false.
                val isEnabled = (fourthArg as State<Boolean>).value
                val enabled = !isEnabled
                (onSelectGame).backButtonShortcutEnabled.value = enabled
                (onSelectGame).prefs.edit().putBoolean("back_button_shortcut_enabled", enabled).apply()
                // Turning the shortcut off also resets its type to NONE and drops the app;
                // putString with null removes the package key from the preferences.
                if (isEnabled) {
                    (onSelectGame).backButtonShortcut.value = BackButtonShortcut.NONE
                    (onSelectGame).backButtonShortcutApp.value = null
                    (onSelectGame).prefs.edit()
                        .putString("back_button_shortcut", BackButtonShortcut.NONE.name)
                        .putString("back_button_shortcut_app_package", null)
                        .apply()
                    onOpenInstalledAppPicker.invoke(false)
                } else {
                    // Turning the shortcut on hands the choice to the caller instead of setting a
                    // shortcut here.
                    onUpdateBackButtonShortcut.invoke()
                }

            }
            10 -> {
                val context = firstArg as Context
                val floatyMode = secondArg as FloatyModeState
                val onTapCountChanged = thirdArg as Function1<Int, *>
                val unlockTapCount = fourthArg as MutableIntState
                var currentCount = unlockTapCount.intValue
                var countAfterTap = 0
                // Once unlocked, a tap only shows a short toast (0 is Toast.LENGTH_SHORT) and
                // keeps the count unchanged.
                if (floatyMode.floatyModeUnlocked.value) {
                    Toast.makeText(context, context.getString(R.string.floaty_mode_already_unlocked), 0).show()
                    countAfterTap = currentCount
                } else {
                    // Otherwise each tap counts toward 8 and reports how many remain, clamped at
                    // 0; from 3 taps, a new tap gives 4 and reports 4 remaining.
                    currentCount++
                    val remaining = 8 - currentCount
                    onTapCountChanged.invoke(if (remaining < 0) 0 else remaining)
                    // The eighth tap unlocks the mode, persists it only if not already set, and
                    // shows a long toast (1 is Toast.LENGTH_LONG); this path never assigns
                    // countAfterTap, so it keeps its initial 0 and a count of 7 becomes 0.
                    if (currentCount >= 8) {
                        val unlocked = floatyMode.floatyModeUnlocked
                        if (!unlocked.value) {
                            unlocked.value = true
                            floatyMode.prefs.edit().putBoolean("floaty_mode_unlocked", true).apply()
                        }
                        Toast.makeText(context, context.getString(R.string.floaty_mode_unlocked), 1).show()
                    } else {
                        countAfterTap = currentCount
                    }
                }
                // The counter resets once the mode gets unlocked
                unlockTapCount.intValue = countAfterTap

            }
            11 -> {
                val checkInstalledSelection = firstArg as ContentState
                val onSelectMediaforComposeAccent = secondArg as BackgroundMediaPicker
                val onDismiss = thirdArg as Function1<Boolean, *>
                val launchPermissionsFlow = fourthArg as Function0<*>
                // A missing setup_completed key counts as false; both paths dismiss with false,
                // but the picker opens before the dismissal while the permissions flow starts
                // after it.
                if (checkInstalledSelection.prefs.getBoolean("setup_completed", false)) {
                    onSelectMediaforComposeAccent.openPicker()
                    onDismiss.invoke(false)
                } else {
                    onDismiss.invoke(false)
                    launchPermissionsFlow.invoke()
                }

            }
            12 -> {
                val editCustomThemeClick = firstArg as Function1<ColorStyleSpec, *>
                val customBgState = secondArg as MutableState<Color>
                val customAccentState = thirdArg as MutableState<Boolean>
                val customBgComposeState = fourthArg as State<Color>
                val customThemeBackground = customBgState.value
                // When customAccentState is false the accent comes from customBgComposeState; when
                // true no accent is set, the background colour fills both accent slots and
                // accentFollowsBackground becomes true.
                val customAccentColor: Color? = if (!customAccentState.value) {
                    customBgComposeState.value
                } else {
                    null
                }
                val accentFollowsBackground = customAccentColor == null
                val customAccentArgb = customAccentColor ?: customThemeBackground
                // The id is built from the current time in milliseconds, so two clicks within the
                // same millisecond yield the same id.
                editCustomThemeClick.invoke(ColorStyleSpec(
                    "custom_${System.currentTimeMillis()}",
                    null,
                    "Custom Theme",
                    customThemeBackground,
                    customAccentArgb,
                    customAccentArgb,
                    true,
                    accentFollowsBackground
                ))

            }
            13 -> {
                val context = firstArg as Context
                val uri = secondArg as LandatroManager
                val snowflakePaintArgs = thirdArg as List<*>
                // A custom shape is created only when the current config asks for custom shapes;
                // otherwise null is passed on.
                val bitmap = if ((fourthArg as MutableState<GameKonfettiConfig>).value.customShapes) {
                    KonfettiPresets.createShape(context, 'A')
                } else {
                    null
                }
                // Returns the created confetti instead of Unit, so callers of this kind read the
                // result.
                return uri.createConfetti(snowflakePaintArgs, bitmap)

            }
            14 -> {
                val activeBurstCount = firstArg as MutableIntState
                val deviceScaleMultiplier = secondArg as State<GameKonfettiConfig>
                val frameSize = thirdArg as MutableState<Any?>
                val isActive = fourthArg as MutableState<Boolean>
                // Each call adds one to the burst count, so two quick calls move 0 to 2, and
                // stores the config's next burst before marking it active.
                activeBurstCount.intValue = activeBurstCount.intValue + 1
                frameSize.value = (deviceScaleMultiplier).value.nextBurst()
                isActive.value = true

            }
            15 -> {
                val console = firstArg as CoroutineScope
                val hasAttemptedLaunch = secondArg as MutableState<Boolean>
                val isBottomSheetVisible = thirdArg as MutableState<Boolean>
                val currentConsole = fourthArg as SheetState
                // Both flags are cleared synchronously before the sheet block is launched, so they
                // change even if that coroutine never runs.
                hasAttemptedLaunch.value = false
                isBottomSheetVisible.value = false
                console.launch(block = SuspendBlock(currentConsole, null, 15))

            }
            16 -> {
                val invoke = firstArg as MediaViewModel
                val componentName = secondArg as SnapshotStateList<RssItem>
                val contentRightPadding = thirdArg as MutableState<Any?>
                val assignedContext = fourthArg as MutableFloatState
                // The ids are copied into a new list by map before launching, so later edits to
                // the list do not change what the coroutine receives; viewModelScope cancels the
                // work when the view model is cleared.
                val ids = componentName.map { it.id }
                invoke.viewModelScope.launch(block = MultiTaskSuspendLambda(invoke, ids, null, 14))
                contentRightPadding.value = null
                assignedContext.floatValue = 0.0f

            }
            17 -> {
                val r1 = firstArg as SnapshotStateList<Any?>
                val state = secondArg as State<RssUiState>
                val optionId = thirdArg as MutableState<Any?>
                val iter = fourthArg as MutableFloatState
                // Same reset pattern as kind 3, except the items of the current UI state are
                // copied as they are, without index pairs.
                r1.clear()
                r1.addAll((state).value.items)
                optionId.value = null
                iter.floatValue = 0.0f

            }
            18 -> {
                val newItem = firstArg as RssArticle?
                val options = secondArg as LazyListState
                val onPress = thirdArg as List<RssArticle>
                val homeData = fourthArg as State<RssUiState>
                // The offset is 1 without a new item and 3 with one; a negative position is
                // clamped to 0, so h() of 2 with a new item reads index 0.
                val offset = if (newItem == null) 1 else 3
                val position = options.h() - offset
                // getOrNull gives null for an index past the end, and a missing article or feed
                // makes the branch return null instead of Unit.
                val sendingView = onPress.getOrNull(if (position >= 0) position else 0)
                val feedId = sendingView?.feedId ?: return null
                // Returns the title of the first state item whose id matches the article's feedId,
                // or null when none matches.
                return homeData.value.items.firstOrNull { it.id == feedId }?.title
            }
            19 -> {
                val onNavigateUp = firstArg as Function0<*>
                val showOptions = secondArg as MutableState<Boolean>
                val currentGame = thirdArg as MutableState<String>
                val initialSearchQuery = fourthArg as MutableState<String?>
                // Back handling in order: hide options, then clear the current game, then drop the
                // initial search query, and only with all three clear navigate up.
                if (showOptions.value) {
                    showOptions.value = false
                } else if (currentGame.value.length > 0) {
                    currentGame.value = ""
                } else if (initialSearchQuery.value != null) {
                    initialSearchQuery.value = null
                } else {
                    onNavigateUp.invoke()
                }

            }
            20 -> {
                val playJingle = firstArg as AddJingleViewModel
                val currentGame = secondArg as String
                val lazyRequester = thirdArg as String
                val showId = fourthArg as MutableState<Boolean>
                playJingle.addJingle(currentGame, lazyRequester)
                showId.value = false

            }
            21 -> {
                val openAddEntry = firstArg as String
                val onAddEntry = secondArg as String
                val editingEntry = thirdArg as MutableState<Any?>
                val focusRequester = fourthArg as MutableState<Boolean>
                editingEntry.value = Pair(openAddEntry, onAddEntry)
                focusRequester.value = false

            }
            22 -> {
                val overrideValue = firstArg
                val animatable = secondArg as InfiniteTransition.TransitionAnimationState<Any?, *>
                val onPlayJingle = thirdArg
                val keyboardController = fourthArg as InfiniteRepeatableSpec<Any?>
                // Rebuilds the animation only when the first or third slot differs from the stored
                // b or c; with both unchanged the call has no effect.
                if (overrideValue != animatable.b || onPlayJingle != animatable.c) {
                    animatable.b = overrideValue
                    animatable.c = onPlayJingle
                    // The new TargetBasedAnimation takes the first slot as its initial value and
                    // the third as its target; b and c are updated before it so the next
                    // comparison sees these values.
                    animatable.f = TargetBasedAnimation(
                        keyboardController,
                        animatable.d,
                        overrideValue,
                        onPlayJingle,
                        null
                    )
                    animatable.j.b.value = true
                    animatable.g = false
                    animatable.h = true
                }

            }
            23 -> {
                val launchMediaPicker = firstArg as Function1<Boolean, *>
                val onPlayJingle = secondArg as Function1<Boolean, *>
                val closeSheet = thirdArg as Function1<Any, *>
                val showAppPicker = fourthArg as MutableState<Boolean>
                launchMediaPicker.invoke(false)
                onPlayJingle.invoke(false)
                closeSheet.invoke(emptySet<Any?>())
                showAppPicker.value = false

            }
            24 -> {
                val onDismiss = firstArg as BackgroundMediaPicker
                val uri = secondArg as String
                val closeSheet = thirdArg as WallpaperType
                val launchMediaPicker = fourthArg as Context
                // The selection is saved before it is applied; ordinal 2 applies a video, 3 a
                // scene and any other ordinal an image, so reordering WallpaperType changes which
                // apply runs.
                onDismiss.saveSelection(uri, closeSheet)
                when (closeSheet.ordinal) {
                    2 -> onDismiss.applyVideo(uri)
                    3 -> onDismiss.applyScene(uri)
                    else -> onDismiss.applyImage(uri)
                }
                Toast.makeText(launchMediaPicker, "Applied Wallpaper", 0).show()

            }
            25 -> {
                val playJingle = firstArg as CoroutineScope
                val onPlayJingle = secondArg as Context
                val currentGame = thirdArg as String
                val onComposeAccentChange = fourthArg as WallpaperType
                // Only starts the wallpaper task in the given scope; it neither waits for it nor
                // shows a toast as kind 24 does.
                playJingle.launch(block = ApplyWallpaperTask(onPlayJingle, currentGame, onComposeAccentChange, null))

            }
            else -> {
                val mediaItem = firstArg as PlayerSessions
                val adapterPosition = secondArg as ViewState
                val platformViewCreationParams = thirdArg as AudioPlayer
                val binding = fourthArg as State<Boolean>
                // The mute value is read once, so every target gets the same flipped value;
                // unmuting sets the presentation player to volume 1.0 and muting sets 0.0.
                val isMuted = (binding).value
                val nextMuted = !isMuted
                (mediaItem).setMuted(nextMuted)
                adapterPosition.muteState.setMuted(nextMuted)
                val f = MainPresentation.current
                // Skipped when there is no current presentation or it has no player; the other
                // mute targets are still updated.
                if (f != null) {
                    val viewManager = f.player
                    if (viewManager != null) {
                        viewManager.volume = if (isMuted) 1.0f else 0.0f
                    }
                }
                platformViewCreationParams.setMuted(nextMuted)

            }
        }
        // Every branch except kinds 13 and 18 ends here.
        return Unit
    }

}
