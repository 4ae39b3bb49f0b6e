package app.input

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.launcher.JarnHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The input layers' routing, as `JarnInputLayer` registers a layer through `FocusRegistration` while it is active and
 * its disposal takes it off: the hint bar and the focus policy read the stack through `resolveAction`/`hasActiveLayer`.
 */
class JarnInputStateTest {

    private val input = JarnInputState()

    /** One run of the layer's effect, as JarnInputLayer keys it (again on every change of `active`). */
    private fun register(layer: CanvasFolderSheets, active: Boolean, bindings: (KeyBindingTable) -> Unit = {}) =
        FocusRegistration().apply {
            node = layer
            owner = JarnHelpers.buildMap(bindings)
            focused = active
            stack = input
        }.invoke(DisposableEffectScope()) as DisposableEffectResult

    private fun bindsOf(result: BannerKind) = (result as ArtType).layer

    @Test
    fun aModalLayerTakesItsOwnKeysBlocksTheOthersAndLetsGlobalOnesReachTheBase() {
        input.baseLayer.attachOwner(JarnHelpers.buildMap { table ->
            table.bindDefault(ActionType.Confirm, 1)
            KeyBindingTable.bind(table, ActionType.MuteMusic, 2, false, null, null, null, null, {}, 4 or 8 or 16 or 32 or 64)
        })
        val modal = CanvasFolderSheets(CompanionMode.Stage, DialogType.Modal, 1)
        val passive = CanvasFolderSheets(CompanionMode.Stage, DialogType.Passive, 2)
        val deck = CanvasFolderSheets(CompanionMode.Deck, DialogType.Modal, 3)
        // Registered out of priority order: the stack keeps them by priority.
        register(passive, true) { it.bindDefault(ActionType.MoveUp, 3) }
        register(deck, true)
        register(modal, true) { KeyBindingTable.bind(it, ActionType.Back, 4, false, null, null, null, null, {}, 4 or 8 or 16 or 32 or 64) }
        assertEquals(listOf(modal, passive, deck), input.layers.toList())

        assertSame(passive, bindsOf(input.resolveAction(CompanionMode.Stage, ActionType.MoveUp)))
        assertSame(modal, bindsOf(input.resolveAction(CompanionMode.Stage, ActionType.Back)))
        assertEquals(JarnInputBlocked().apply { mode = DialogType.Modal }, input.resolveAction(CompanionMode.Stage, ActionType.Confirm))
        assertSame(input.baseLayer, bindsOf(input.resolveAction(CompanionMode.Stage, ActionType.MuteMusic)))
        assertSame(BannerContent.INSTANCE, input.resolveAction(CompanionMode.Stage, ActionType.MuteLandatro))
        assertTrue(input.hasActiveLayer(CompanionMode.Stage))
        // The deck's own modal layer binds nothing: the base's Confirm is blocked there too.
        assertEquals(JarnInputBlocked().apply { mode = DialogType.Modal }, input.resolveAction(CompanionMode.Deck, ActionType.Confirm))
    }

    @Test
    fun aLayerShownAgainAfterItWasHiddenIsBackOnTheStack() {
        // The stage's deck panel: a modal layer, active only while the panel is open.
        val panel = CanvasFolderSheets(CompanionMode.Stage, DialogType.Modal, 1)
        var effect = register(panel, false)
        assertFalse(input.hasActiveLayer(CompanionMode.Stage))
        for (round in 1..2) {
            effect.dispose()
            effect = register(panel, true)
            assertTrue("opened $round", input.hasActiveLayer(CompanionMode.Stage))
            effect.dispose()
            effect = register(panel, false)
            assertFalse("closed $round", input.hasActiveLayer(CompanionMode.Stage))
        }
    }
}
