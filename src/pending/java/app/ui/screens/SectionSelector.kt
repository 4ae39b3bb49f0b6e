/*
 * Wraps a section-selection function as a one-argument function object. invoke records the chosen
 * section and, while the manager reports floaty mode enabled and active, republishes the section
 * list and bumps a counter.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.launcher.FloatyModeManager
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Reference to the local `selectSection` function of the settings content.
 * Selecting a section while floaty mode is active re-publishes the section list.
 */
class SectionSelector(
    val manager: FloatyModeManager,
    val sections: List<*>,
    val selectedSection: MutableState<String>,
    val sectionList: MutableState<List<*>?>,
    val selectionHolder: MutableIntState
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "selectSection",
    "SettingsContent\$selectSection(Lapp/data/FloatyModeManager;Ljava/util/List;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(section: String) {
        selectedSection.value = section
        val manager = this.manager
        // Both conditions must hold; otherwise only selectedSection changes.
        if (manager.isFloatyEnabled() && manager.activeState.value) {
            val mutableState = sectionList
            // Writing null before sections means the final write never equals the value it
            // replaces, even if the same list was already set. The holder then goes up by one, for
            // example from 3 to 4.
            mutableState.value = null
            val holder = selectionHolder
            holder.intValue = holder.intValue + 1
            mutableState.value = sections
        }
    }
}
