package app.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import app.launcher2.DecorLayerLookup
import app.launcher2.SwapStateHolder
import app.launcher4.ScreenAssignmentStore

/**
 * Hosts an activity's screen slots: provides [state] (the screen this tree stands on) to its
 * children and draws the content under the top bar with the scaled panel over it. The
 * ScreenSlotHost.java (not yet compiled) is this function's compiled form, whose slots also run the swap transition of
 * [coordinator] over [screenAssignmentStore]'s assignment; that transition is not compiled either (its Kotlin
 * SwapTransition is written against another version's holder), so the slots stand still here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun ScreenSlotHost(
    state: SwapStateHolder,
    coordinator: DecorLayerLookup,
    screenAssignmentStore: ScreenAssignmentStore,
    contentUnderTopBar: @Composable () -> Unit,
    contentWithinScaledPanel: @Composable () -> Unit,
) {
    val local = CompositionLocals.LocalVolumeState as ProvidableCompositionLocal<SwapStateHolder>
    CompositionLocalProvider(local provides state) {
        Box(Modifier.fillMaxSize()) {
            contentUnderTopBar()
            contentWithinScaledPanel()
        }
    }
}
