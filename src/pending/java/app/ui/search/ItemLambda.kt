/*
 * ItemLambda serves as a four-argument item-content function for lazy lists and grids. Callers
 * fill its untyped fields before each invoke, and each branch casts them to the types it needs.
 * Kind 0 reads a system entry from the list by index. It looks up that system's launch trigger and
 * top-screen membership in the collected prefs, and it wires per-entry callbacks into an animated
 * systemAppCard. Any other kind picks the selected back-shortcut kind and app package for the
 * given slot. It finds that app's label in the list and renders one backShortcutRow.
 */
package app.ui.search

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.IntOffset
import dock.DockApp
import app.dranenor.AppKind
import app.dranenor.AppSlot
import app.launcher.backShortcutRow
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import app.dranenor.JarnBackShortcuts as BackShortcutSettings
import app.launcher.SettingsLoader
import esde.ui.components.SystemAppComponents

// Item content: kind 0 renders a system-app grid cell, any other kind a back-shortcut list row.
class ItemLambda(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every field must be set before invoke, or a cast or !! throws. For kind 0 this list holds
     * Map.Entry items with String keys and values. For other kinds it holds the DockApp items
     * searched by package name.
     */
    var list: List<*>? = null
    /**
     * Kind 0 passes this whole to the card, and other kinds index it as a list of AppKind.
     */
    var items: Any? = null
    var model: Any? = null
    var slot: Any? = null
    /**
     * Kind 0 expects a State holding PrefsState, and other kinds expect the click function given
     * to the row action.
     */
    var handler: Any? = null
    /**
     * Kind 0 expects a MutableState handed to the footer handler, and other kinds expect the
     * FocusRequester for the APP row.
     */
    var requester: Any? = null

    /**
     * p1 is the grid item scope, used only by kind 0, p2 is the item index and p3 the composer. p4
     * is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                // The index must lie within list, or this throws.
                val entry = (list!![index]) as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                val itemList = items as List<*>
                val settings = model as SettingsLoader
                val spec = slot as ComposableSpecHolder
                val prefs = (handler as State<*>).value as PrefsState
                // Systems absent from the trigger map fall back to LaunchTrigger.NoAction.
                val trigger = (prefs.systemLaunchTriggerMap[entry.key]
                    ?: LaunchTrigger.NoAction) as LaunchTrigger
                // This is true when the system's key is not in systemTopScreenSet.
                val isNotTopScreen = !prefs.systemTopScreenSet.contains(entry.key)
                // Each callback captures this entry, so a click on one card acts on that card's
                // system only.
                val onItemClick = ItemCallback(16).apply {
                    itemRenderer = settings
                    items = entry
                }
                val onSectionHeader = MultiActionHandler(12).apply {
                    target = settings
                    argument = entry
                }
                val onSectionFooter = MultiActionHandler(13).apply {
                    target = entry
                    argument = requester as MutableState<*>
                }
                val onEmpty = MultiActionHandler(14).apply {
                    target = spec
                    argument = entry
                }
                // The three specs are the fade-in, placement and fade-out animations, all at
                // stiffness 400. Placement moves pixel offsets, so it uses the IntOffset
                // visibility threshold.
                val spec1 = spring<Float>(stiffness = 400f)
                val spec2 = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)
                val spec3 = spring<Float>(stiffness = 400f)
                SystemAppComponents.systemAppCard(
                    key, value, itemList, trigger, isNotTopScreen,
                    onItemClick, onSectionHeader, onSectionFooter, onEmpty,
                    with(scope) { Modifier.animateItem(spec1, spec2, spec3) },
                    composer, 0
                )
                return Unit
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val onClick = handler as (Any?) -> Any?
                val slotValue = slot as AppSlot
                val model2 = model as BackShortcutSettings
                val kindItem = (items as List<*>)[index] as AppKind
                // A row is selected when its kind equals the slot's configured kind. For example,
                // with slot Secondary and secondary set to APP, only the APP row is selected.
                val isSelected = (if (slotValue == AppSlot.Primary) model2.primary else model2.secondary) == kindItem
                val targetPackage = if (slotValue == AppSlot.Primary) model2.primaryApp else model2.secondaryApp
                // The label is null when no DockApp has the slot's package name, for example when
                // none is configured.
                val app = list!!.firstOrNull { (it as DockApp).packageName == targetPackage } as DockApp?
                val label = app?.label
                val action = MultiActionHandler(19).apply {
                    target = onClick
                    argument = kindItem
                }
                // Only the APP row attaches the focus requester, so requesting focus lands on that
                // row.
                val modifier = if (kindItem == AppKind.APP)
                    Modifier.focusRequester(requester as FocusRequester)
                else
                    Modifier
                backShortcutRow(kindItem, isSelected, label, action, modifier, composer, 0)
                return Unit
            }
        }
    }
}
