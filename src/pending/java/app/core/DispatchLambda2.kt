/*
 * Bundles many unrelated callbacks into one function object: the constructor's kind picks a branch
 * in invoke, and that branch casts the four untyped fields and the argument to the types it needs.
 * Whoever creates an instance must fill first to fourth with exactly the values that branch
 * expects, or invoke fails with ClassCastException. The branches cover changing the selected
 * system on the home screen and its music, summing slot sizes, reacting to size changes, drawing
 * animated cluster points, starting a text input session, building the quick-delete list,
 * per-frame animation and scroll steps, a navigation step, and registering volume observers.
 * Instances keep no state of their own between calls apart from these four fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.JvmAnnotatedString_jvmKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.util.lerp
import common.ActionLambda
import common.IndexLambda
import content.ContentLambda
import input.CommandLambda
import items.ItemLambda
import jr.brian.home.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import managers.SettingsManager
import model.DefaultMusicSource
import model.FeedbackEvent
import model.SystemMusicSource
import quickdelete.QuickDeleteState
import app.ui.screens.ComposableSingletons2
import app.ui.screens.CustomThemeComponents
import app.ui.screens.QuickDeleteScreenContent
import selection.SelectionController
import startup.StartupState
import app.ui.compose3.SuspendBlock
import viewmodel.HomeViewModel
import app.ui.components.VolumeObserver
import input.pointer.w2_2
import input.pointer.y2
import androidx.compose.foundation.gestures.Orientation
import androidx.navigation.NavController
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState

/**
 * Function object whose behaviour is chosen by [kind]; the four fields hold the captured values.
 */
class DispatchLambda2(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Captured values, null until the creator assigns them; each branch reads all four in its own
     * order and types, so swapping two of them changes behaviour or throws.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /**
     * Builds a kind 7 instance: the height state, collapse flag, scope and list state go into the
     * fields in the order branch 7 casts them.
     */
    constructor(first: MutableIntState, second: MutableState<*>, third: CoroutineScope, fourth: LazyListState) : this(7) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Most branches return Unit; kind 1 and kind 6 return the result of their last call, and the
     * else branch returns the r2.d_2 instance it builds.
     */
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Selecting a system by name: the startup reset, drawer close, fullscreen call and
        // feedback run on every call, while the state reload and music handling run only when the
        // name differs from the one already selected.
        0 -> {
            val _workspace = first as MainActivity
            val _viewModel = second as HomeViewModel
            val _enterFullscreenMode = third as Function1<Any?, Any?>
            val _performHapticFeedback = fourth as SettingsManager
            val it = arg as String
            StartupState.reset()
            _workspace.mainViewModel.sharedData.sharedStateDrawer.close()
            val _inputState = _viewModel.settingsManager
            // Picking the same system again skips the whole block, so grid focus, UI state and
            // music all stay as they were.
            if (_viewModel.selectedSystem != it) {
                _viewModel.onLeaveSystem()
                _viewModel.selectedSystem = it
                _viewModel.initialFocusDone = false
                _viewModel.initialScrollDone = false
                _viewModel.loadedSystems.remove(it)
                val _settingsFlow = _inputState.mutableSettings
                val _settingsState = _inputState.settings
                // The in-memory settings flow is updated first so collectors see the new
                // lastSelectedSystem at once; the preference write below uses apply, which changes
                // memory immediately and writes to disk in the background.
                _settingsFlow.value = _settingsFlow.value.copy(lastSelectedSystem = it)
                val editor: SharedPreferences.Editor = _inputState.prefs.edit()
                editor.putString("last_selected_system", it)
                editor.apply()
                val _latestUsage = _viewModel.lastPlayedGame(it)
                // The last played game goes to latestGame when isGameAvailable accepts it,
                // otherwise to currentGame; if lastPlayedGame returns null, both fields end up
                // null because the flag is false and the value itself is null.
                val _isCurrentPackageLatestUsageApp = _latestUsage != null && _viewModel.isGameAvailable(_latestUsage)
                val _currentState = _viewModel.uiState.value
                val _currentPackage = if (_isCurrentPackageLatestUsageApp) null else _latestUsage
                val _latestUsagePackage = if (_isCurrentPackageLatestUsageApp) _latestUsage else null
                val _showDiscoveryNotice = _viewModel.systemDisplayName(it)
                val _elapsedRealtime = _settingsState.value.gridScale
                // The copy resets focusedIndex to 0 and clears isLoading, and reads gridColumns
                // and gridScale from the settings value current at this moment.
                _viewModel.uiState.value = _currentState.copy(
                    currentGame = _currentPackage,
                    systemDisplayName = _showDiscoveryNotice,
                    latestGame = _latestUsagePackage,
                    isLoading = false,
                    focusedIndex = 0,
                    gridColumns = _settingsState.value.gridColumns(),
                    gridScale = _elapsedRealtime,
                )
                val _musicManager = _viewModel.musicManager
                val _musicSettings = _musicManager.settingsManager.settings
                Log.d("MusicManager", "\u2501\u2501\u2501 SYSTEM CHANGED: $it \u2501\u2501\u2501")
                // Whichever branch of this chain is taken, currentSystem ends as the new name and
                // isPreviewing as false; only the hidden-activity branch leaves the playing music
                // running instead of calling stopMusic.
                if (!_musicManager.isActivityVisible) {
                    Log.d("MusicManager", "Music blocked - activity not visible")
                    _musicManager.currentSystem = it
                    _musicManager.isPreviewing = false
                } else if (!_musicManager.isMusicEnabled()) {
                    Log.d("MusicManager", "Music disabled globally")
                    _musicManager.stopMusic()
                    _musicManager.currentSystem = it
                    _musicManager.isPreviewing = false
                } else if (!_musicSettings.value.systemMusicEnabled) {
                    Log.d("MusicManager", "System music disabled")
                    _musicManager.stopMusic()
                    _musicManager.currentSystem = it
                    _musicManager.isPreviewing = false
                } else {
                    // A per-system source is built only when perSystemMusic is on and the name is
                    // not empty; an empty name falls back to DefaultMusicSource even with
                    // per-system music enabled.
                    val _source = if (_musicSettings.value.perSystemMusic && it.length != 0) {
                        SystemMusicSource().also { source -> source.system = it }
                    } else {
                        DefaultMusicSource
                    }
                    val _resolvedSource = _musicManager.resolveSource(_source)
                    if (_resolvedSource == null) {
                        Log.d("MusicManager", "No music files available")
                        _musicManager.stopMusic()
                        _musicManager.currentSystem = it
                        _musicManager.isPreviewing = false
                    } else {
                        val _currentSource = _musicManager.currentSource
                        // With no current source, or one equal (by equals) to the resolved one,
                        // playing music continues untouched and stopped music starts with play; a
                        // different current source goes through switchTo instead.
                        if (_currentSource == null || _currentSource == _resolvedSource) {
                            if (_musicManager.isPlaying && _musicManager.currentSource != null) {
                                Log.d("MusicManager", "Continuing current music (same source)")
                            } else {
                                _musicManager.play(_resolvedSource)
                            }
                        } else {
                            _musicManager.switchTo(_resolvedSource)
                        }
                        _musicManager.currentSystem = it
                        _musicManager.isPreviewing = false
                    }
                }
            }
            // The captured callback is called with false on every selection, including a repeated
            // one.
            _enterFullscreenMode.invoke(false)
            SelectionFeedback.play(_performHapticFeedback, _workspace, it, FeedbackEvent.SystemSelect)
            Unit
        }
        // Passes the four captured values and the list argument straight to
        // JvmAnnotatedString_jvmKt.a and returns its result unchanged.
        1 -> {
            val _obj = first as Ref.ObjectRef<Any?>
            val _block = second as Function3<*, *, *, *>
            val _key1 = third as androidx.compose.ui.text.AnnotatedString
            val _key2 = fourth as java.util.LinkedHashMap<Any?, Any?>
            val _sync = arg as List<Any?>
            JvmAnnotatedString_jvmKt.a(_obj, _block, _key1, _key2, _sync)
        }
        // Sums one value per placeable of the slot and appends the total to the captured list,
        // then advances the shared counter.
        2 -> {
            val _positions = first as ArrayList<Any?>?
            val _minPos = second as Ref.IntRef
            val _sizes = third as List<Any?>
            val _state = fourth as LazyGridLayoutInfo
            val _slotId = arg as g0.r1
            val _precomposedPosition = _slotId.e
            // When _slotId.e is null the count is 0, so a total of 0 is still appended for that
            // slot.
            val _precomposedSize = if (_precomposedPosition != null) _precomposedPosition.placeablesCount else 0
            var _totalSize = 0
            for (i in 0 until _precomposedSize) {
                // Each packed Long gives its low 32 bits when _state.q is Vertical and its high 32
                // bits otherwise; for 0x0000006400000032 that is 50 versus 100.
                val _itemIndex = if (_state.q == Orientation.Vertical) _slotId.e(i) and 0xFFFFFFFFL else _slotId.e(i) shr 32
                _totalSize += _itemIndex.toInt()
            }
            // A null list records nothing, but the counter below still advances.
            _positions?.add(_totalSize)
            // Counting up from below, the counter stops once it equals the size of _sizes and
            // never passes it.
            if (_minPos.element != _sizes.size) {
                _minPos.element++
            }
            Unit
        }
        // Handles a new layout size; a width or height of 0 is ignored completely, so no callback
        // runs and the stored size is left as it is.
        3 -> {
            val _sizes = third as Function1<Any?, Any?>
            val _state = first as h4.h_2
            val _positions = second as Function1<Any?, Any?>
            val _wasEdgeTriggered = fourth as MutableState<Boolean>
            val newSize = arg as IntSize
            if (newSize.width == 0 || newSize.height == 0) Unit else {
                _sizes.invoke(newSize)
                val newBsz = newSize.toSize()
                val oldBounds = _state.c
                // On a real size change, the offset in _state.c is scaled in proportion to the new
                // size: an old size of 100x200 with offset (50, 100) and a new size of 200x400
                // gives (100, 200).
                if (newBsz != _state.b) {
                    val currentOffset = oldBounds.value as Offset
                    val newScaleX = newBsz.width * currentOffset.x / _state.b.width
                    val newScaleY = newBsz.height * currentOffset.y / _state.b.height
                    oldBounds.value = Offset(newScaleX, newScaleY)
                    _state.b = newBsz
                }
                // The flag makes _positions run only on the first non-empty size; later sizes only
                // rescale.
                if (!_wasEdgeTriggered.value) {
                    _positions.invoke(_state)
                    _wasEdgeTriggered.value = true
                }
            }
            Unit
        }
        // Moves the cursor position held by _state: with a colour present it is displaced from the
        // stored offset, without one the stored offset is used as it is.
        4 -> {
            val _selection = first as androidx.compose.ui.graphics.Color?
            val _state = second as h4.h_2
            val _cursorPos = third as MutableState<Offset>
            val _isDragScroll = fourth as MutableState<Any?>
            val cursorPosition = if (_selection != null) {
                val accel = h4.g_2.b(_selection)
                // The first component of the pair is scaled by 0.017453292, which is pi/180, and
                // then negated before being passed on; the second multiplies the smaller of the
                // two offset coordinates.
                val scrollAccel = (accel.first as Number).toFloat() * 0.017453292f
                val cursorSpeed = (accel.second as Number).toFloat()
                val currentOffset = _cursorPos.value
                h4.l_2.a(Offset.Companion, -scrollAccel, minOf(currentOffset.x, currentOffset.y) * cursorSpeed) + currentOffset
            } else {
                _cursorPos.value
            }
            // A new ActionLambda(3) capturing the cursor and drag states replaces _state.r on
            // every call, before _state.b is called with the new position.
            _state.r = ActionLambda(3).also {
                it.first = _cursorPos
                it.second = _isDragScroll
            }
            _state.b(cursorPosition, false)
            val _containerSize = _state.p
            // _state.p goes up by one on every call, so anything reading it sees a new value each
            // time this runs.
            _containerSize.intValue = _containerSize.intValue + 1
            Unit
        }
        // Draws one circle per entry of _theme, moving from its start point on the full canvas
        // towards its cluster point inside a padded area as the animation value goes from 0 to 1.
        5 -> {
            val _normalizedPositions = first as Animatable<*, *>
            val _theme = second as List<Offset>
            val _state = third as List<Int>
            val _clusterMap = fourth as State<List<Offset>>
            val it = arg as DrawScope
            val normalizedAnimation = (_normalizedPositions.value as Number).toFloat()
            val clusterPositions = _clusterMap.value
            val baseWorldWidth = it.size.width
            val baseWorldHeight = it.size.height
            val baseSceneSize = with(it) { Dp(6f).toPx() }
            // The padding is 15% of the width and 10% of the height on each side; on a 1000-wide
            // canvas paddingX is 150 and contentWidth is 700.
            val paddingX = baseWorldWidth * 0.15f
            val paddingY = baseWorldHeight * 0.1f
            val contentWidth = baseWorldWidth - paddingX * 2
            val contentHeight = baseWorldHeight - paddingY * 2
            // clusterPositions and _state are indexed with the same index, so both must have at
            // least as many entries as _theme or drawing throws.
            _theme.forEachIndexed { colorIndex, _pos ->
                val _clusterPosition = clusterPositions[colorIndex]
                val pointsInCluster = _state[colorIndex]
                val clusterWorldX = _pos.x * baseWorldWidth
                val clusterWorldY = _pos.y * baseWorldHeight
                val _currentOffset = Offset(clusterWorldX, clusterWorldY)
                val contentX = _clusterPosition.x * contentWidth + paddingX
                val contentY = _clusterPosition.y * contentHeight + paddingY
                val currentX = Offset(contentX, contentY)
                // Example: start x 0.2 on width 1000 gives 200, cluster x 0.5 gives 0.5*700+150 =
                // 500, and an animation value of 0.5 puts the circle at 350.
                val _x = lerp(_currentOffset.x, currentX.x, normalizedAnimation)
                val _y = lerp(_currentOffset.y, currentX.y, normalizedAnimation)
                // Alpha rises faster than the animation: at 0.4 it is 0.6 and it reaches 1 once
                // the value is about 0.667.
                val pt = minOf(1.5f * normalizedAnimation, 1.0f)
                // Color(Int) reads the integer as a packed ARGB colour, and its alpha is then
                // replaced by pt.
                val _pointColor = Color(pointsInCluster).copy(alpha = pt)
                it.drawCircle(
                    color = _pointColor,
                    radius = m.f0_2.C(normalizedAnimation, 0.5f, 0.5f, baseSceneSize),
                    center = Offset(_x, _y),
                )
            }
            Unit
        }
        // Starts a text input session when _state.b() is true and stores it in _state.e, then
        // returns the result of l0.e0_2() in either case.
        6 -> {
            val _state = first as LegacyTextFieldState
            val _service = second as androidx.compose.ui.text.input.TextInputService
            val _update = third as androidx.compose.ui.text.input.TextFieldValue
            val _inputState = fourth as androidx.compose.ui.text.input.ImeOptions
            if (_state.b()) {
                val _processor = _state.d
                val _onValueChange = _state.v
                val _onImeActionPerformed = _state.w
                // The ref exists before the session so that the CommandLambda given to startInput
                // can capture it; it is filled right after startInput returns.
                val ref = Ref.ObjectRef<androidx.compose.ui.text.input.TextInputSession?>()
                val _receiveCommand = CommandLambda(24).also {
                    it.second = _processor
                    it.third = _onValueChange
                    it.first = ref
                }
                val session = _service.startInput(_update, _inputState, _receiveCommand, _onImeActionPerformed)
                ref.element = session
                _state.e = session
            }
            l0.e0_2()
        }
        // Stores each new height and, while the list is not fully collapsed, launches a
        // SuspendBlock for the list state and collapse flag.
        7 -> {
            val _fullSize = first as MutableIntState
            val _isFullyCollapsed = second as MutableState<Boolean>
            val _coroutineScope = third as CoroutineScope
            val _effect = fourth as LazyListState
            _fullSize.intValue = (arg as IntSize).height
            // A new coroutine is launched on every size change while the flag is false; none is
            // launched once it is true.
            if (!_isFullyCollapsed.value) {
                _coroutineScope.launch(
                    block = SuspendBlock(_effect, _isFullyCollapsed, null, 10) as suspend CoroutineScope.() -> Unit
                )
            }
            Unit
        }
        // Sends a picked colour to one of two target states depending on edit mode and the focused
        // field name.
        8 -> {
            val _isEditMode = first as MutableState<Boolean>
            val _focusedColorField = second as MutableState<String?>
            val _redToUpdate = third as MutableState<androidx.compose.ui.graphics.Color>
            val _greenToUpdate = fourth as MutableState<androidx.compose.ui.graphics.Color>
            val rgbColor = (arg as h4.f_2).a
            // The second target gets the colour only when not editing and the focused field is not
            // "primary"; editing, or focus on "primary", sends it to the first target instead.
            if (!CustomThemeComponents.isEditing(_isEditMode) && _focusedColorField.value != "primary") {
                _greenToUpdate.value = rgbColor
            } else {
                _redToUpdate.value = rgbColor
            }
            Unit
        }
        // Fills the quick-delete lazy list from the current state: a leading item, then the apps
        // section or a no-apps message, then the groups section or a no-groups message.
        9 -> {
            val _events = first as d.k
            val _state = second as androidx.compose.runtime.State<QuickDeleteState>
            val _selectionState = third as SelectionController
            val _context = fourth as android.content.Context
            val it = arg as LazyListScope
            // Items are added with null keys, so their identity comes from their position in the
            // list.
            it.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(1201788700, true, ContentLambda(9).also { it.first = _events }))
            // With apps present, the apps header comes first, then it.r with the app count, an
            // IndexLambda for content type and an ItemLambda for content, then two
            // QuickDeleteScreenContent items.
            if (!_state.value.apps.isEmpty()) {
                it.item(null, null, ComposableSingletons2.appsHeader)
                val _selectedApps = _state.value.apps
                val totalSize = _selectedApps.size
                val _appContentType = IndexLambda(18)
                _appContentType.first = _selectedApps
                val _onStateChange = ItemLambda(7).also {
                    it.second = _selectedApps
                    it.third = _selectionState
                    it.first = _context
                }
                it.r(totalSize, null, _appContentType, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, _onStateChange))
                it.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(-591086866, true, QuickDeleteScreenContent(0).also {
                    it.first = _selectionState
                    it.second = _state
                }))
                it.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(452701103, true, QuickDeleteScreenContent(1).also {
                    it.first = _selectionState
                    it.second = _state
                }))
            } else {
                it.item(null, null, ComposableSingletons2.noAppsMessage)
            }
            // The no-groups message appears only when apps exist and groups are not loading; with
            // no apps at all only the no-apps message is shown, and while loading nothing is added
            // for groups.
            if (!_state.value.groups.isEmpty()) {
                it.item(null, null, ComposableSingletons2.groupsHeader)
                it.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(-108037211, true, QuickDeleteScreenContent(2).also {
                    it.second = _state
                    it.first = _selectionState
                }))
                val _selectedGroups = _state.value.groups
                val totalSize = _selectedGroups.size
                val _groupContentType = IndexLambda(19)
                _groupContentType.first = _selectedGroups
                val _onStateChange = ItemLambda(8).also {
                    it.second = _selectedGroups
                    it.third = _selectionState
                    it.first = _state
                }
                it.r(totalSize, null, _groupContentType, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, _onStateChange))
                it.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(-2050146266, true, QuickDeleteScreenContent(3).also {
                    it.second = _state
                    it.first = _selectionState
                }))
            } else if (!_state.value.apps.isEmpty() && !_state.value.groupsLoading) {
                it.item(null, null, ComposableSingletons2.noGroupsMessage)
            }
            Unit
        }
        // Per-frame step of an Animatable: the scope passes through u.k1.i, and u.c_2.a then
        // produces a value to compare against the scope's current one.
        10 -> {
            val _durationNanos = first as Animatable<Any?, *>
            val _startTimeNanos = second as AnimationState<Any?, *>
            // With no finish callback both branches only perform their state writes.
            val _onFinished = third as Function1<Any?, Any?>?
            val _isRunning = fourth as Ref.BooleanRef
            val it = arg as AnimationScope<Any?, *>
            u.k1.i(it, _durationNanos.c)
            val _previousTimeNanos = it.e
            val _previousHasFinished = u.c_2.a(_durationNanos, _previousTimeNanos.value)
            // When the adjusted value differs from the current one, it is written to both states,
            // the callback runs, it.cancelAnimation() is called and the flag is set. In either branch the
            // callback runs exactly once.
            if (_previousHasFinished != _previousTimeNanos.value) {
                _durationNanos.c.c.value = _previousHasFinished
                _startTimeNanos.value = _previousHasFinished
                _onFinished?.invoke(_durationNanos)
                it.cancelAnimation()
                _isRunning.element = true
            } else {
                _onFinished?.invoke(_durationNanos)
            }
            Unit
        }
        // Per-frame step of an InfiniteTransition: it sets the start time, then moves every
        // animation it holds to the scaled play time.
        11 -> {
            val _frameTimeNanos = first as MutableState<State<Long>?>
            val _durationNanos = second as InfiniteTransition
            val _offsetTimeNanos = third as Ref.FloatRef
            val _coroutineScope = fourth as CoroutineScope
            val playTimeNanos = arg as Long
            val scaledDuration = _frameTimeNanos.value
            // A non-null override state supplies the frame time; otherwise the time passed in is
            // used.
            val frameTime = if (scaledDuration != null) ((scaledDuration.value) as Number).toLong() else playTimeNanos
            val _lastFrameTimeNanos = _durationNanos.c
            val _contexts = _durationNanos.a
            // On the first frame (start time still Long.MIN_VALUE) or after the duration scale
            // changes, the start is reset to this frame and every entry gets its h flag set, so
            // each one takes a new offset on the next pass.
            if (_lastFrameTimeNanos == Long.MIN_VALUE || _offsetTimeNanos.element != _coroutineScope.coroutineContext.durationScale) {
                _durationNanos.c = playTimeNanos
                val existingContent = _contexts.content
                for (index in 0 until _contexts.size) {
                    val _existingContexts = existingContent[index] as InfiniteTransition.TransitionAnimationState
                    _existingContexts.h = true
                }
                _offsetTimeNanos.element = _coroutineScope.coroutineContext.durationScale
            }
            val durationScale = _offsetTimeNanos.element
            // A scale of 0 skips timing: each entry's value is set to f.c and re-flagged, and the
            // running state in d is not written on this path.
            if (durationScale == 0.0f) {
                val content = _contexts.content
                val size = _contexts.size
                for (index in 0 until size) {
                    val existingContext = content[index] as InfiniteTransition.TransitionAnimationState
                    val newInitialValue = existingContext.f.c
                    existingContext.e.value = newInitialValue
                    existingContext.h = true
                }
            } else {
                // Example: start 1,000,000,000 ns, frame 1,500,000,000 ns and scale 2 give a play
                // time of 250,000,000 ns.
                val playTime = ((frameTime - _durationNanos.c) / durationScale).toLong()
                var allFinished = true
                val contentSize = _contexts.content
                val contextSize = _contexts.size
                for (j in 0 until contextSize) {
                    val _context = contentSize[j] as InfiniteTransition.TransitionAnimationState
                    if (!_context.g) {
                        val _finished = _context.j.b
                        _finished.value = false
                        // A flagged entry clears its flag and stores the current play time in i,
                        // so the times passed to f.f and f.e count from that frame.
                        if (_context.h) {
                            _context.h = false
                            _context.i = playTime
                        }
                        val value = _context.f.f(playTime - _context.i)
                        _context.e.value = value
                        _context.g = _context.f.e(playTime - _context.i)
                    }
                    if (!_context.g) {
                        allFinished = false
                    }
                }
                // Holds true while any entry is still unfinished; once every entry's g flag is set
                // it becomes false.
                _durationNanos.d.value = !allFinished
            }
            Unit
        }
        // Fling frame step: hands the change since the last frame to _composerLazyScope.a, then
        // records the new value and velocity for the next frame.
        12 -> {
            val _composerTouchSlop = first as Ref.FloatRef
            val _composerLazyScope = second as w2_2
            val _touchSlopWithoutOverscroll = third as Ref.FloatRef
            val _androidConfiguration = fourth as DefaultFlingBehavior
            val it = arg as AnimationScope<Any?, *>
            // Example: last value 10 and new value 25 give a delta of 15; if 14 comes back, the
            // gap of 1 cancels the animation.
            val delta = (it.value as Number).toFloat() - _composerTouchSlop.element
            val consumed = _composerLazyScope.a(delta)
            _composerTouchSlop.element = (it.value as Number).toFloat()
            _touchSlopWithoutOverscroll.element = (it.velocity as Number).toFloat()
            // The delta and its consumed part are compared. A gap over 0.5 calls it.cancelAnimation(). The last
            // value is updated to the new absolute value regardless.
            if (Math.abs(delta - consumed) > 0.5f) {
                it.cancelAnimation()
            }
            Unit
        }
        // Frame step of a wheel-scroll animation that passes the change since the last frame to
        // _scrollPhysics.c and stops the animation when it can go no further.
        13 -> {
            val _lastAnimationValue = first as Ref.FloatRef
            val _scrollPhysics = second as MouseWheelScrollingLogic
            val _containerScrollState = third as y2
            val _hasFinishedAnimation = fourth as d.b_2
            val it = arg as AnimationScope<Any?, *>
            val delta = (it.value as Number).toFloat() - _lastAnimationValue.element
            // Set when the scroll could not consume the delta and the animation was cancelled
            var cancelled = false
            // The last value advances only when the scroll leaves a remainder that passes y.m1.a.
            // Otherwise it.cancelAnimation() is called and the finish check is skipped, so it.cancelAnimation() is not called
            // twice.
            if (!y.m1.a(delta)) {
                val remainingDelta = delta - _scrollPhysics.c(_containerScrollState, delta)
                if (!y.m1.a(remainingDelta)) {
                    it.cancelAnimation()
                    cancelled = true
                } else {
                    _lastAnimationValue.element += delta
                }
            }
            // The finish callback receives the last value after any advance above, and its result
            // must be a Boolean or the cast throws.
            if (!cancelled && _hasFinishedAnimation.invoke(_lastAnimationValue.element) as Boolean) {
                it.cancelAnimation()
            }
            Unit
        }
        // Sets the flag before calling _delegate.a, so it is already true while that call runs and
        // stays true even if the call throws.
        14 -> {
            val _collectJob = first as Ref.BooleanRef
            val _delegate = second as NavController
            val _removeNestedArgsWhenStopped = third as NavDestination
            val _onArgsChange = fourth as Bundle
            val it = arg as NavBackStackEntry
            _collectJob.element = true
            _delegate.a(_removeNestedArgsWhenStopped, _onArgsChange, it, emptyList<Any?>())
            Unit
        }
        else -> {
            // Registers two content observers that update the volume states, with callbacks posted
            // to main-thread handlers, and returns an r2.d_2 holding the context and both
            // observers.
            val _activity = first as android.content.Context
            val _audioManager = second as android.media.AudioManager
            val _currentVolume = third as androidx.compose.runtime.MutableFloatState
            val _secondVolume = fourth as androidx.compose.runtime.MutableFloatState
            // Observer for main volume
            val mainVolumeObserver = VolumeObserver(_audioManager, _currentVolume, Handler(Looper.getMainLooper()), 0)

            // Observer for secondary display volume
            val secondaryVolumeObserver = VolumeObserver(_activity, _secondVolume, Handler(Looper.getMainLooper()), 1)

            // Register observers
            try {
                // The first observer watches every Settings.System entry, including descendant
                // URIs, while the second watches only the one Global key, without descendants.
                _activity.contentResolver.registerContentObserver(
                    Settings.System.CONTENT_URI,
                    true,
                    mainVolumeObserver
                )
                // Register for secondary display volume changes
                _activity.contentResolver.registerContentObserver(
                    Settings.Global.getUriFor("secondary_screen_volume_level"),
                    false,
                    secondaryVolumeObserver
                )
            } catch (e: Exception) {
                // A failure is only logged: if the first registration throws, the second is
                // skipped; if the second throws, the first stays registered. The returned object
                // gets both observers in every case.
                android.util.Log.e("DualVolumeControls", "Failed to register volume observer", e)
            }

            // Built even when registration failed, so whatever later reads its fields still
            // receives both observers and the context.
            r2.d_2(3).also {
                it.b = _activity
                it.c = mainVolumeObserver
                it.d = secondaryVolumeObserver
            }
        }
    }
}
