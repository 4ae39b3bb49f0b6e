/*
 * Checks KeyBindingTable.bind and bindDefault. It covers how a binding's repeat and tap count come
 * out when left to their defaults, and that binding an action again replaces its whole entry. It
 * also checks that a refused binding throws IllegalArgumentException without touching what the
 * table already holds.
 */
package app.input

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class KeyBindingTableTest {

    private val action: () -> Unit = {}
    private val longPress: () -> Unit = {}

    /**
     * Reads the binding stored for type; the cast throws if the table holds none for it.
     */
    private fun binding(table: KeyBindingTable, type: ActionType) = table.bindings[type] as KeyBinding

    @Test
    fun aDefaultedRepeatIsOnForDpadActionsOnlyAndALaterBindingReplacesTheEarlier() {
        val table = KeyBindingTable()
        KeyBindingTable.bind(table, ActionType.MoveUp, 3, false, null, null, null, null, action, 2 or 4 or 8 or 16 or 32 or 64)
        KeyBindingTable.bind(table, ActionType.Confirm, 2, false, null, null, null, null, action, 4 or 8 or 16 or 32 or 64)
        // MoveUp, a directional action, gets repeat on and no tap count; Confirm gets repeat off
        // and keeps its tap count of 2.
        assertTrue(binding(table, ActionType.MoveUp).repeat)
        assertEquals(null, binding(table, ActionType.MoveUp).tapCount)
        assertFalse(binding(table, ActionType.Confirm).repeat)
        assertEquals(2, binding(table, ActionType.Confirm).tapCount)

        // Rebinding MoveUp replaces the entry rather than merging with it: repeat falls back to
        // off, the long press and hold hint 5 are new, and the table still holds two entries.
        KeyBindingTable.bind(table, ActionType.MoveUp, null, false, longPress, null, 5, null, action, 2 or 16 or 64)
        assertFalse(binding(table, ActionType.MoveUp).repeat)
        assertSame(longPress, binding(table, ActionType.MoveUp).longPress)
        assertEquals(5, binding(table, ActionType.MoveUp).holdHint)
        assertEquals(2, table.bindings.size)
    }

    @Test
    fun conflictingBindingsAreRefusedAndLeaveTheTableAsItWas() {
        val table = KeyBindingTable()
        table.bindDefault(ActionType.Adjust, 1)
        val before = binding(table, ActionType.Adjust)
        assertThrows(IllegalArgumentException::class.java) {
            KeyBindingTable.bind(table, ActionType.Adjust, null, true, longPress, null, null, null, action, 2 or 16 or 32 or 64)
        }
        assertThrows(IllegalArgumentException::class.java) {
            KeyBindingTable.bind(table, ActionType.Adjust, null, false, null, null, 4, null, action, 2 or 4 or 8 or 16 or 64)
        }
        assertThrows(IllegalArgumentException::class.java) {
            KeyBindingTable.bind(table, ActionType.Back, null, true, null, null, null, null, action, 2 or 8 or 16 or 32 or 64)
        }
        assertThrows(IllegalArgumentException::class.java) { table.bindDefault(ActionType.Back, 1) }
        // The very same KeyBinding object is still stored for Adjust, and the refused calls added
        // no Back entry.
        assertSame(before, binding(table, ActionType.Adjust))
        assertEquals(1, table.bindings.size)
    }
}
