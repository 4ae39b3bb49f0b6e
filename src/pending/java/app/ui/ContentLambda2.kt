/*
 * Implements several Compose item bodies in one Function4 class: three lazy list and grid item
 * renderers plus one navigation host body, chosen by kind. Callers fill the five public fields
 * before invoking, and each kind reads them as different types. The list and grid kinds read the
 * scope, index, composer and change flags from the four arguments and skip work when nothing
 * changed. Click and change callbacks are cached in the composer's remembered slots, so a new
 * lambda is built only when one of its captured inputs changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.animation3.NavControllerHolder
import app.feed.Item
import app.grid.GridItemCell
import app.jingle.model.MarqueePressShortcut
import app.jingle.model.ShortcutOption
import app.list.ActionLambda
import app.list.ReceivedThemeCard
import app.providers.ItemProvider
import app.state.IntStateLambda
import app.ui2.ComposableContent

// Several composable item bodies sharing one class; [kind] selects the body.
class ContentLambda2(@JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * In kinds 0 to 2 this is the list indexed by p2; in the navigation kind it is cast to
     * NavControllerHolder.
     */
    @JvmField
    var items: Any? = null

    /**
     * Holds a different value for each kind: the selected MarqueePressShortcut, an ItemProvider, a
     * value map, or the state the holder's current state is compared against.
     */
    @JvmField
    var extra: Any? = null

    @JvmField
    var holder: Any? = null

    /**
     * Must be a MutableIntState for kind 2 and a MutableState<Boolean> for the navigation kind;
     * kinds 0 and 1 only capture it in a click lambda.
     */
    @JvmField
    var state: Any? = null

    /**
     * For the navigation kind this must be a State holding the back stack list; any other type
     * fails the cast on invocation.
     */
    @JvmField
    var callback: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // An unknown kind falls into the navigation branch rather than failing.
        when (kind) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                // Merge the caller's change bits with our own checks of the scope and the index.
                var flags = if ((changedFlags and 6) == 0) {
                    // Bits 2 and 4 describe the scope argument: with changedFlags 0 and a changed
                    // scope, flags becomes 4.
                    changedFlags or (if (composer.changed(p1)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    // Bits 16 and 32 do the same for the index, so an unchanged index adds 16.
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // The body is skipped only when the masked bits equal 146, meaning bit 1 is clear,
                // both arguments are marked unchanged and bit 128 is set; bit 1 is passed on as
                // the force flag.
                if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, flags, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                        )
                    }
                    // Throws if index is outside the list or the element is not a ShortcutOption.
                    val option = (items as List<*>)[index] as ShortcutOption
                    composer.startReplaceGroup(681768583)
                    val label = option.label
                    // Selection uses reference identity, so an equal but distinct shortcut object
                    // is not shown as selected.
                    val isSelected = (extra as MarqueePressShortcut) === option.shortcut
                    val invalid = composer.changed(holder) or composer.changed(option) or
                        composer.changedInstance(state) or composer.changed(callback)
                    // Remembered values are read in slot order, so this read must stay first
                    // inside the replace group on every composition.
                    var action = composer.rememberedValue()
                    // The cached action is rebuilt when any captured value changed or the slot is
                    // still empty on first composition, which keeps the same lambda instance
                    // across unchanged recompositions.
                    if (invalid || action === Composer.Empty) {
                        val lam = ItemClickAction(0)
                        action = lam
                        lam.subject = holder
                        lam.source = option
                        lam.handler = state
                        lam.next = callback
                        composer.updateRememberedValue(action)
                    }
                    ShortcutOptionItem(0, 8, composer, null, label, action as Function0<Any?>, isSelected)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Leaves the previously composed content of this item in place.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                val argsSummary = callback as String
                val onSelect = state
                val usageProvider = holder as Context
                val theme = extra as ItemProvider
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(p1)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, flags, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                        )
                    }
                    // Throws if index is out of range or the element is not an Item.
                    val item = (items as List<*>)[index] as Item
                    composer.startReplaceGroup(5177521)
                    val deleteInvalid = composer.changedInstance(theme) or composer.changed(item) or
                        composer.changedInstance(usageProvider)
                    // This slot belongs to the delete action; the restore action's slot follows,
                    // so the two reads must keep this order.
                    var delete = composer.rememberedValue()
                    if (deleteInvalid || delete === Composer.Empty) {
                        val lam = ActionLambda(0)
                        delete = lam
                        lam.second = theme
                        lam.first = item
                        lam.third = usageProvider
                        composer.updateRememberedValue(delete)
                    }
                    val restoreInvalid = composer.changed(onSelect) or composer.changed(argsSummary) or
                        composer.changed(item)
                    var restore = composer.rememberedValue()
                    // The restore action depends on the selection handler, the summary string and
                    // the item, but not on the provider or the context.
                    if (restoreInvalid || restore === Composer.Empty) {
                        val lam = ActionLambda(1)
                        restore = lam
                        lam.second = onSelect
                        lam.third = argsSummary
                        lam.first = item
                        composer.updateRememberedValue(restore)
                    }
                    ReceivedThemeCard(item, null, delete as Function0<Any?>, restore as Function0<Any?>, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                val intState = state as MutableIntState
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(p1)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1942245546, flags, -1,
                            "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)"
                        )
                    }
                    val item = (items as List<*>)[index]
                    // Keeps only the scope and index change bits from flags.
                    val itemFlags = flags and 0x7e
                    composer.startReplaceGroup(-290690032)
                    val values = extra as Map<*, *>
                    val current = intState.intValue
                    val changed = composer.changed(intState)
                    var onChange = composer.rememberedValue()
                    // Only a different MutableIntState instance forces a new lambda; a change to
                    // its value reuses the cached one.
                    if (changed || onChange === Composer.Empty) {
                        val lam = IntStateLambda(2)
                        onChange = lam
                        lam.intState = intState
                        composer.updateRememberedValue(onChange)
                    }
                    // Shifting right by 3 and masking with 0xe moves the index bits into the first
                    // parameter slot; with flags 0x22 that gives 4, so the index is reported as
                    // changed.
                    GridItemCell(
                        index, item, values, current, onChange as Function1<Any?, Any?>, holder as Function1<Any?, Any?>,
                        callback as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>, composer, (itemFlags shr 3) and 0xe
                    )
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val animatedScope = p1
                val fallbackEntry = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        820763100, changedFlags, -1,
                        "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:705)"
                    )
                }
                var routeEntry = fallbackEntry
                val lifecycleHolder = items as NavControllerHolder
                // Equality with the value in extra marks the idle case, in which the given entry
                // is used as is.
                val isIdle = lifecycleHolder.currentState.value == extra
                val gatedByHolder = (state as MutableState<Boolean>).value
                // When neither the boolean state nor the idle check holds, the entry is looked up
                // again as the last equal element of the current back stack.
                if (!gatedByHolder && !isIdle) {
                    val stack = (callback as State<List<NavBackStackEntry>>).value
                    // Becomes null if the entry is no longer on the stack, and then nothing is
                    // drawn.
                    routeEntry = stack.findLast { it == fallbackEntry }
                }
                // The two branches use different group keys, so moving between a missing and a
                // present entry replaces the group instead of reusing its slots.
                if (routeEntry == null) {
                    composer.startReplaceGroup(105930796)
                } else {
                    composer.startReplaceGroup(-1520603531)
                    val stateHolder = holder as SaveableStateHolder
                    // The composable body captures the resolved entry and the animated scope
                    // passed as p1.
                    val body = ComposableContent(6).also {
                        it.entry = routeEntry
                        it.scope = animatedScope
                    }
                    // Called with the resolved entry, the saveable state holder and a remembered
                    // composable body keyed by a fixed number.
                    b_2.f(
                        routeEntry, stateHolder,
                        rememberComposableLambda(-1263531443, true, body, composer, 54),
                        composer, 384
                    )
                }
                // Closes whichever of the two groups was started above.
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // Every kind returns Unit, which matches a composable lambda returning nothing.
        return Unit
    }
}
