/*
 * Packs several unrelated one-argument callbacks into one Function1 class. The constructor fixes
 * variant, three untyped slots plus index hold the captured values, and invoke casts them back to
 * the types that variant expects before acting on its argument. Only variant 1 has a constructor
 * that fills the slots; for other variants the caller must assign them before the first call, or
 * the non-nullable casts throw. The file-level suppression lets this file reference normally
 * hidden declarations such as TextLayoutResultProxy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.keyboard

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import editing.EntryEditor
import editing.SetEditor
import entries.Entry
import entries.EntryHeader
import handlers.CloseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.ItemModel
import positions.Position
import sources.EntrySource
import targets.TaskTarget
import tasks.LaunchedTask
import viewmodels.ChangeTask
import viewmodels.ListViewModel
import viewmodels.ReorderTask
import androidx.compose.foundation.gestures.Orientation

/**
 * Shared one-argument callback. [variant] selects how the captured values
 * ([first], [second], [third], [index]) are read and what is done with the argument.
 */
class StateUpdateCallback : Function1<Any?, Any?> {
    /**
     * Fixed at construction and never changed. It selects the branch in invoke.
     */
    @JvmField
    val variant: Int

    /**
     * Captured values whose meaning and type depend on variant; for variant 1 they are a map, an
     * EntrySource and an EntryEditor.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Extra integer argument. In variant 0 it selects which state receives the height; in the
     * other branches it is passed on to the editor or the launched task.
     */
    @JvmField
    var index: Int = 0

    constructor(values: Map<*, *>, source: EntrySource, editor: EntryEditor, index: Int) {
        variant = 1
        first = values
        second = source
        third = editor
        this.index = index
    }

    /**
     * Leaves all slots null and index 0, so the caller must set them for the chosen variant.
     */
    constructor(variant: Int) {
        this.variant = variant
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val firstHeight = first as MutableIntState
                val secondHeight = second as MutableIntState
                val thirdHeight = third as MutableIntState
                // Stores a positive measured height in the state chosen by index
                val height = (p1 as IntSize).height
                // Only index 0, 1 or 2 writes. Other index values and non-positive heights are
                // ignored, so each state keeps its last positive height.
                when (index) {
                    0 -> if (height > 0) {
                        firstHeight.intValue = height
                    }

                    1 -> if (height > 0) {
                        secondHeight.intValue = height
                    }

                    2 -> if (height > 0) {
                        thirdHeight.intValue = height
                    }
                }
            }

            1 -> {
                val values = first as Map<*, *>
                val source = second as EntrySource
                val editor = third as EntryEditor
                val value = p1 as Float
                val key = source.key
                // Keeps x and y from the existing entry for key and replaces only the last value.
                // With no entry, both default to 0.0f, so a missing key and value 3.5 give
                // Entry(key, 0.0, 0.0, 3.5).
                val previous = values[key] as Entry?
                editor.setEntry(index, Entry(key, previous?.x ?: 0.0f, previous?.y ?: 0.0f, value))
            }

            // Same update as variant 1, but the key comes from the header and the previous entry
            // is captured directly instead of looked up in a map.
            2 -> {
                val editor = first as EntryEditor
                val header = second as EntryHeader
                val previous = third as Entry?
                val value = p1 as Float
                editor.setEntry(index, Entry(header.key, previous?.x ?: 0.0f, previous?.y ?: 0.0f, value))
            }

            3 -> {
                val scope = first as CoroutineScope
                val items = second as Set<*>
                val editor = third as SetEditor
                val text = p1 as String
                // invoke does not wait for the launched coroutine, so any work LaunchedTask does
                // with the text happens after this call returns.
                scope.launch(block = LaunchedTask(items, text, editor, index, null))
            }

            4 -> {
                val previous = first as Int?
                val viewModel = second as ListViewModel
                val onChanged = third as () -> Unit
                val newValue = p1 as Int
                // Acts only when a previous value was captured and differs. Previous 2 with new 5
                // launches a reorder and calls onChanged; null or an equal value does nothing.
                // onChanged runs right after launch, not after the reorder ends.
                if (previous != null && previous != newValue) {
                    viewModel.viewModelScope.launch(block = ReorderTask(viewModel, index, previous, newValue, null))
                    onChanged()
                }
            }

            5 -> {
                val layoutModifier = first as l0.m0_2
                val measureScope = second as MeasureScope
                val placeable = third as Placeable
                val scope = p1 as Placeable.PlacementScope
                val cursorOffset = layoutModifier.b
                val scrollerPosition = layoutModifier.a
                val transformedText: TransformedText = layoutModifier.c
                // d is invoked on every placement, so the latest layout result is used. A null
                // result passes null on.
                val layoutResult = layoutModifier.d.invoke() as TextLayoutResultProxy?
                val rect: Rect = l0.u1_2.a(
                    scope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.a,
                    measureScope.layoutDirection == LayoutDirection.Rtl,
                    placeable.width
                )
                // This call must come before placing, because the x offset below is read from
                // scrollerPosition.a after it.
                scrollerPosition.a(Orientation.Horizontal, rect, index, placeable.width)
                with(scope) {
                    // Shifts content left by the rounded float, so 12.6 places it at x = -13.
                    // placeRelative mirrors the offset in right-to-left layouts.
                    placeable.placeRelative(Math.round(-scrollerPosition.a.floatValue), 0)
                }
            }

            6 -> {
                val scope = first as CoroutineScope
                val model = second as ItemModel
                val target = third as TaskTarget
                // A null argument is allowed and passed into LaunchedTask as is, together with a
                // constant 7.
                val value = p1 as Int?
                scope.launch(block = LaunchedTask(model, index, target, value, null, 7))
            }

            else -> {
                // Every variant other than 0 to 6, including negatives, takes this branch.
                val viewModel = first as ListViewModel
                val position = second as Position
                val closeHandler = third as CloseHandler
                val newValue = p1 as Int
                // The position's index is read now, at call time, not when the callback was built.
                val current = position.index
                viewModel.viewModelScope.launch(block = ChangeTask(viewModel, index, newValue, current, null))
                // close runs right after launch, without waiting for ChangeTask to finish.
                closeHandler.close()
            }
        }
        // Every branch ends here, so callers always get Unit back.
        return Unit
    }
}
