/*
 * Dispatches a one-argument call to one of several unrelated handlers chosen by kind, casting the
 * bound receiver and the argument to whatever that branch expects. The branches handle several
 * jobs: reading an observer snapshot, looking up a stored tree URI in settings, turning a key
 * event into a text commit or a key command, launching context-menu work at a position, reacting
 * to focus changes on a node, and forwarding to HandleState.show. Kind is fixed at construction,
 * so an instance always takes the same branch. The file-level suppression lets the code use
 * members that are not normally visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import android.view.KeyCharacterMap
import android.view.KeyEvent

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.CommitTextCommand

import e9.h1

import app.core2.SettingsStore

import kotlin.jvm.internal.Ref

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput

import org.json.JSONObject

import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import w0.o0_2

import app.display.HandleState
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.launch

/** Bound function reference whose target is selected by [kind]. */
class FunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.k(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * This binds HandleState.show with arity 1, but kind still picks the branch, so only kinds 6
     * through 10 reach show.
     */
    constructor(target: HandleState, kind: Int) :
        this(1, target, HandleState::class.java, "show", "show(Ljava/lang/Object;)V", 0, kind)

    /**
     * The result type depends on the branch: Unit for most kinds, a String? for 2, a Boolean for
     * 3, and whatever show returns for 6 to 10. A receiver or argument of the wrong type fails at
     * the cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = receiver as g_2
                // The values are copied under the lock, and the finally block releases it even if
                // copying throws. The iteration below then runs without holding the lock.
                val lock = owner.d
                lock.lock()
                val observers = try {
                    owner.c.values.toList()
                } finally {
                    lock.unlock()
                }
                val iterator = observers.iterator()
                if (iterator.hasNext()) {
                    (iterator.next() as m_2).javaClass
                    // Any registered entry ends in a null dereference.
                    throw NullPointerException()
                }
                Unit
            }
            1 -> {
                (receiver as h1).k(p1 as Throwable)
                Unit
            }
            2 -> {
                val key = p1 as String
                val store = receiver as SettingsStore
                // The preference holds one JSON object keyed by name. For a stored {"a":"x"}, key
                // "a" yields "x" and key "b" yields null. A missing preference also yields null.
                val json = store.preferences.getString("saf_tree_uris", null)
                var uri: String? = null
                if (json != null) {
                    try {
                        uri = JSONObject(json).optString(key, null)
                    } catch (e: Exception) {
                        // An unparsable stored value counts as no entry.
                    }
                }
                uri
            }
            3 -> {
                val keyEvent = p1 as androidx.compose.ui.input.key.KeyEvent
                val event = keyEvent.nativeKeyEvent
                val input = receiver as TextFieldKeyInput
                val state: TextPreparedSelectionState = input.f
                val editable = input.d
                var handled = false
                val command: CommitTextCommand? =
                    if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                        val combiner = input.i
                        val codePoint = keyEvent.utf16CodePoint
                        // A code point with the top bit set is a dead key waiting for the next character.
                        val combined: Int? =
                            if ((codePoint and Int.MIN_VALUE) != 0) {
                                // The dead-key flag is stripped and the accent is remembered. No
                                // text is committed for this event, so combined is null.
                                combiner.a = codePoint and 0x7fffffff
                                null
                            } else {
                                val pending = combiner.a
                                if (pending != null) {
                                    combiner.a = null
                                    // getDeadChar returns 0 when the accent cannot combine with
                                    // this character. In that case the plain character is
                                    // committed and the pending accent is dropped either way.
                                    val deadChar = KeyCharacterMap.getDeadChar(pending, codePoint)
                                    if (deadChar == 0) codePoint else deadChar
                                } else {
                                    codePoint
                                }
                            }
                        if (combined != null) {
                            // The cursor position of 1 places the cursor after the inserted text.
                            CommitTextCommand(StringBuilder().appendCodePoint(combined).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (command != null) {
                    // A commit on a non-editable field leaves handled false and does not try the
                    // key-command path.
                    if (editable) {
                        input.a(listOf(command))
                        state.a = null
                        handled = true
                    }
                } else if (keyEvent.type == KeyEventType.KeyDown) {
                    val keyCommand: KeyCommand? = input.j.a(event)
                    // A command with b set runs only when the field is editable. Commands without
                    // it run regardless.
                    if (keyCommand != null && (!keyCommand.b || editable)) {
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val action = a8.l_2(25)
                        action.d = keyCommand
                        action.e = input
                        action.c = consumed
                        val value = input.c
                        val offsetMapping = input.g
                        val layoutProxy: TextLayoutResultProxy? = input.a.d()
                        val text = value.annotatedString
                        val selection = value.selection
                        var layoutResult: TextLayoutResult? = null
                        if (layoutProxy != null) {
                            layoutResult = layoutProxy.a
                        }
                        val selectionState = o0_2()
                        selectionState.a_3 = text
                        selectionState.b = selection
                        selectionState.c = layoutResult
                        selectionState.d = offsetMapping
                        selectionState.e = state
                        selectionState.f = selection
                        selectionState.g = text
                        selectionState.h = value
                        selectionState.i = layoutProxy
                        action.invoke(selectionState)
                        // A new value is passed to k only when the action changed the selection or
                        // the text. Otherwise nothing is sent.
                        if (selectionState.f != value.selection || text != value.annotatedString) {
                            input.k.invoke(value.copy(text, selectionState.f))
                        }
                        input.h.e = true
                        // consumed starts true and is handed to the action through action.c. The
                        // key counts as handled unless the action clears it.
                        handled = consumed.element
                    }
                }
                handled
            }
            4 -> {
                val position = p1 as Offset
                val node = receiver as r0.g_2
                // Nothing is launched when no value is present for LocalTextContextMenuDropdownProvider.
                val current = node.currentValueOf(LocalTextContextMenuDropdownProvider) as TextContextMenuProvider?
                if (current != null) {
                    // The launched block receives the node, the position, the provider and this
                    // state.
                    val state = r0.f_2()
                    state.c = node
                    state.b = position
                    node.coroutineScope.launch(block = g0.z_2(node, position, current, state, null))
                }
                Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as TextContextMenuBuilderScope).b.g(p1 as (Any?) -> Unit)
                Unit
            }
            // Kinds 6 to 10 behave identically, forwarding the argument to show and returning its
            // result.
            6 -> (receiver as HandleState).show(p1)
            7 -> (receiver as HandleState).show(p1)
            8 -> (receiver as HandleState).show(p1)
            9 -> (receiver as HandleState).show(p1)
            10 -> (receiver as HandleState).show(p1)
            else -> {
                val focused = p1 as Boolean
                val node = receiver as w.f_2
                val interactions = node.o
                if (focused) {
                    node.k()
                } else {
                    if (node.b != null) {
                        val values = interactions.c
                        val metadata = interactions.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Walk the occupied slots of the map, eight control bytes per metadata word.
                            while (true) {
                                var slot = metadata[i]
                                // Empty and deleted control bytes have their top bit set and their
                                // lowest bit clear, so this mask equals the full high-bit pattern
                                // only when all eight slots in the word are unoccupied. Such words
                                // are skipped.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For every word before lastIndex, the expression evaluates to
                                    // 0, giving a count of 8. At i == lastIndex the inverted zero
                                    // is -1, whose top bit gives 1, so only 7 slots are read and
                                    // the loop ends after this word.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            // Each control byte below 128 marks an occupied slot.
                                            // Word i, byte j maps to values[i * 8 + j]; for
                                            // example, i = 2 and j = 3 reads index 19.
                                            val interaction = values[(i shl 3) + j] as PressInteraction.Press
                                            node.coroutineScope.launch(block = w.d_2(node, interaction, null, 0))
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        // After the stored presses, q is launched too, with a final argument of 1
                        // instead of 0.
                        val pending = node.q
                        if (pending != null) {
                            node.coroutineScope.launch(block = w.d_2(node, pending, null, 1))
                        }
                    }
                    // On focus loss these three calls run even when b is null. q is reset after
                    // the launch above has already captured it.
                    interactions.a()
                    node.q = null
                    node.l()
                }
                Unit
            }
        }
    }
}
