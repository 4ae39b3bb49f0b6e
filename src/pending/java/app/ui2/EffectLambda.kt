/*
 * Packs eight lambda bodies and a fallback into one Function1, where caseIndex, fixed at
 * construction, picks the body that invoke runs. The mutable fields flag, payload and target hold
 * the captured values, and each case casts them to the types it expects, so callers must set them
 * before the instance is used. Cases 0 and 1 write semantics properties, 2 chooses a wallpaper
 * path, 3 and 5 react to focus changes, 4 resizes an image file, 6 fills a key-binding table and 7
 * draws on a canvas. Every other index registers a lifecycle observer.
 */
package app.ui2

import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import androidx.compose.ui.semantics.paneTitle
import brian.home.R

// One Function1 shared by several small lambdas: `caseIndex` picks the body,
// while `flag`, `payload` and `target` carry the values it captured.
class EffectLambda(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Its meaning depends on the case: live region on or off in case 0, vertical or horizontal
     * paging in case 1, PNG or JPEG in case 4, clearing instead of storing in case 5, and whether
     * the circle is drawn in case 7.
     */
    @JvmField var flag: Boolean = false
    /**
     * Each case casts this to a concrete class, so an object of another class throws
     * ClassCastException at that cast when invoke runs.
     */
    @JvmField var payload: Any? = null
    @JvmField var target: Any? = null

    /**
     * The result is Unit for most cases, the chosen path String for case 2, a Boolean for case 4,
     * and a disposable result object for any index outside 0 to 7.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scopeTitle = payload as String
                val state = target as app.ui2.ScopeHolder
                val receiver = p0 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // The live region is set only when flag is true, while the dismiss action and pane
                // title are set on every call.
                if (flag) {
                    receiver.liveRegion = androidx.compose.ui.semantics.LiveRegionMode.Polite
                }
                // The dismiss action receives the same state object that was captured in target.
                val action = app.library.DispatchTask(10).also { it.input = state }
                receiver.dismiss(action = action)
                receiver.paneTitle = scopeTitle
                return Unit
            }
            1 -> {
                val listState = payload as app.animation.AnimationState
                val coroutineScope = target as kotlinx.coroutines.CoroutineScope
                val receiver = p0 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // Flag picks the paging axis: when true only pageUp and pageDown are registered,
                // otherwise only pageLeft and pageRight, and all four actions share the same list
                // state and coroutine scope.
                if (flag) {
                    val pageUpAction = app.ui.ListStateAction(2).also { it.state = listState; it.scope = coroutineScope }
                    receiver.pageUp(action = pageUpAction)
                    val pageDownAction = app.ui.ListStateAction(3).also { it.state = listState; it.scope = coroutineScope }
                    receiver.pageDown(action = pageDownAction)
                } else {
                    val pageLeftAction = app.ui.ListStateAction(4).also { it.state = listState; it.scope = coroutineScope }
                    receiver.pageLeft(action = pageLeftAction)
                    val pageRightAction = app.ui.ListStateAction(5).also { it.state = listState; it.scope = coroutineScope }
                    receiver.pageRight(action = pageRightAction)
                }
                return Unit
            }
            2 -> {
                val selection = target as app.actions.WallpaperFileStore
                val fallbackTheme = payload as String
                val mode = p0 as wallpaper.ThemeMode
                // The current wallpaper path is read on every call, even when the fallback is
                // returned instead.
                val base = selection.getCurrentWallpaperPath()
                // The fallback string wins only when both conditions hold, the mode is Bottom and
                // flag is true; every other mode, or a false flag, gets the stored path.
                return if (mode == wallpaper.ThemeMode.Bottom && flag) fallbackTheme else base
            }
            3 -> {
                val view = payload as android.view.View
                val onActivate = target as () -> Unit
                val state = p0 as androidx.compose.ui.focus.FocusState
                // Losing focus does nothing; a focus gain always runs onActivate, whether or not a
                // haptic pulse fired.
                if (state.isFocused) {
                    if (flag) {
                        // Throttle haptic feedback to at most one pulse every 150 ms
                        val now = android.os.SystemClock.uptimeMillis()
                        // The timestamp lives in a shared static, so the 150 ms window applies
                        // across all instances. For example, with pulses at 1000 and then 1100 ms,
                        // only the first fires, and the next can fire at 1150 or later.
                        if (now - app.esde.AppUtils.lastSyncTime >= 150L) {
                            app.esde.AppUtils.lastSyncTime = now
                            view.performHapticFeedback(3)
                        }
                    }
                    onActivate()
                }
                return Unit
            }
            4 -> {
                // Downsamples the source image to fit the given size and writes it as PNG or JPEG
                val src = payload as java.io.File
                val maxSize = target as app.layout.EsdeSize
                val preferPng = flag
                val dst = p0 as java.io.File
                val maxW = maxSize.width
                val maxH = maxSize.height
                val options = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                android.graphics.BitmapFactory.decodeFile(src.path, options)
                // Zero bounds mean the header could not be read, so the case returns false without
                // decoding any pixels.
                return if (options.outWidth > 0 && options.outHeight > 0) {
                    var inSampleSize = 1
                    // This halves the size while the next power of two still leaves both sides at
                    // or above the limit. For example, a 4000x3000 source with a 1000x1000 limit
                    // stops at 2, because 3000/4 = 750 falls below 1000.
                    while (options.outWidth / (inSampleSize * 2) >= maxW && options.outHeight / (inSampleSize * 2) >= maxH) inSampleSize *= 2
                    val decodeOptions = android.graphics.BitmapFactory.Options().apply { this.inSampleSize = inSampleSize }
                    val decoded = android.graphics.BitmapFactory.decodeFile(src.path, decodeOptions)
                    if (decoded == null) {
                        false
                    } else {
                        // Capping the scale at 1 means images smaller than the limit are never
                        // enlarged. Continuing the example, the 2000x1500 decode gives min(0.5,
                        // 0.667, 1) = 0.5, which yields 1000x750.
                        val scale = minOf(maxW.toFloat() / decoded.width, maxH.toFloat() / decoded.height, 1f)
                        val scaled = if (scale < 1f) {
                            android.graphics.Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
                        } else decoded
                        // The try block yields compress's Boolean as the case result. If opening
                        // or writing the file throws, both bitmaps are still recycled and the
                        // exception propagates.
                        try {
                            java.io.FileOutputStream(dst).use { output ->
                                scaled.compress(if (preferPng) android.graphics.Bitmap.CompressFormat.PNG else android.graphics.Bitmap.CompressFormat.JPEG, 88, output)
                            }
                        } finally {
                            // The scaled copy is recycled separately only when createScaledBitmap
                            // made a new bitmap, so the same bitmap is never recycled twice.
                            if (scaled !== decoded) scaled.recycle()
                            decoded.recycle()
                        }
                    }
                } else {
                    false
                }
            }
            5 -> {
                val nextValue = payload
                val trigger = p0 as androidx.compose.ui.focus.FocusState
                @Suppress("UNCHECKED_CAST")
                val slot = target as androidx.compose.runtime.MutableState<Any?>
                // On focus gain the slot gets this element's value, or null when flag is set.
                if (trigger.hasFocus) {
                    slot.value = if (flag) null else nextValue
                } else if (slot.value == nextValue) {
                    slot.value = null
                }
                return Unit
            }
            6 -> {
                val state = payload as firstrun.FirstRunState
                val controller = target as firstrun.FirstRunController
                val table = p0 as app.input.KeyBindingTable
                val switchLabel = R.string.calvivio_hint_switch_screen
                val confirmLabel = app.firstrun.buttonTextRes(state)
                val step = state.step
                val confirming = state.confirmingSkip
                // With flag set, Confirm only gets a default binding with the label. Otherwise,
                // pressing it calls controller.primary.
                if (!flag) {
                    table.bind(
                        app.input.ActionType.Confirm,
                        confirmLabel,
                        onPress = controller::primary,
                    )
                } else {
                    table.bindDefault(app.input.ActionType.Confirm, confirmLabel)
                }
                // Back is active only on the PressB step, while no skip confirmation is showing
                // and before the step has been practiced; the flag is passed into the back action.
                val backActive = step == firstrun.FirstRunStepKind.PressB && !confirming && !state.practiced
                val backAction = app.settings2.ActionLambda(7).also { it.flag = backActive; it.target = controller }
                table.bind(
                    app.input.ActionType.Back,
                    R.string.calvivio_hint_back,
                    onPress = backAction,
                )
                table.bind(
                    app.input.ActionType.Search,
                    R.string.calvivio_first_run_skip,
                    onPress = controller::skip,
                )
                // Bindings for the step's path are added only while no skip confirmation is
                // showing. A null path or Unused adds none.
                if (!confirming) {
                    when (step.path) {
                        null -> Unit
                        app.firstrun.SwitchTarget.Tabs -> {
                            val prevAction = firstrun.NavigationAction(3).also { it.host = controller }
                            table.bind(
                                app.input.ActionType.TabPrevious,
                                onPress = prevAction,
                            )
                            val nextAction = firstrun.NavigationAction(4).also { it.host = controller }
                            table.bind(
                                app.input.ActionType.TabNext,
                                onPress = nextAction,
                            )
                        }
                        app.firstrun.SwitchTarget.Context -> {
                            val contextAction = firstrun.NavigationAction(1).also { it.host = controller }
                            table.bind(
                                app.input.ActionType.Context,
                                R.string.calvivio_hint_context,
                                onPress = contextAction,
                            )
                        }
                        app.firstrun.SwitchTarget.BottomTabs -> {
                            val prevAction = firstrun.NavigationAction(5).also { it.host = controller }
                            table.bind(
                                app.input.ActionType.BottomTabPrevious,
                                onPress = prevAction,
                            )
                            val nextAction = firstrun.NavigationAction(6).also { it.host = controller }
                            table.bind(
                                app.input.ActionType.BottomTabNext,
                                onPress = nextAction,
                            )
                        }
                        app.firstrun.SwitchTarget.SwitchScreen -> {
                            val switchAction = firstrun.NavigationAction(2).also { it.host = controller }
                            table.bind(
                                app.input.ActionType.SwitchScreen,
                                switchLabel,
                                onPress = switchAction,
                            )
                        }
                        app.firstrun.SwitchTarget.Unused -> Unit
                    }
                }
                // This is the exact complement of the SwitchScreen path case above, so
                // SwitchScreen is bound once per call: to the navigation action on that path, and
                // to controller.switchScreen otherwise.
                if (confirming || step.path != app.firstrun.SwitchTarget.SwitchScreen) {
                    // A null label is used only when flag is set and the step is not SwitchCue.
                    val switchHint = if (!flag || step == firstrun.FirstRunStepKind.SwitchCue) switchLabel else null
                    table.bind(
                        app.input.ActionType.SwitchScreen,
                        switchHint,
                        onPress = controller::switchScreen,
                    )
                }
                return Unit
            }
            7 -> {
                val pickerState = payload as app.colorpicker.slider.PickerState
                @Suppress("UNCHECKED_CAST")
                val drawContent = target as (androidx.compose.ui.graphics.Canvas, androidx.compose.ui.geometry.Size) -> Unit
                val scope = p0 as androidx.compose.ui.graphics.drawscope.DrawScope
                val canvas = scope.drawContext.canvas
                // Save and restore limit the clip to drawContent, so the circle drawn afterward is
                // not clipped to the scope's bounds.
                canvas.save()
                canvas.clipRect(0f, 0f, scope.size.width, scope.size.height)
                drawContent(canvas, scope.size)
                canvas.restore()
                val center = pickerState.hueState.value as androidx.compose.ui.geometry.Offset
                val radius = with(scope) { pickerState.radius.toPx() }
                val paint = pickerState.paint
                // The circle uses hueState's value as its center and the picker's radius converted
                // to pixels, and it is drawn only when flag is true.
                if (flag) {
                    canvas.drawCircle(center, radius, paint)
                }
                pickerState.alphaModeState.intValue
                return Unit
            }
            else -> {
                // This branch handles every index outside 0 to 7, including negative ones.
                val owner = payload as navigation.NavBackStackEntry
                val state = target as List<*>
                val observer = app.animation4.LifecycleEffectObserver().also {
                    it.flag = flag
                    it.items = state
                    it.entry = owner
                }
                // The observer is added to the lifecycle of the entry's owner and receives the
                // same flag, list and entry that this lambda captured.
                owner.owner.lifecycle.addObserver(observer)
                // The returned object holds the same entry and observer instances that were just
                // registered.
                return app.animation4.DisposableEffectResult2(0).also {
                    it.entry = owner
                    it.observer = observer
                }
            }
        }
    }
}
