/*
 * Turns one-argument callbacks into calls on a bound receiver, and caseIndex picks the target.
 * Each branch casts receiver and p1 to the types it expects and forwards them, so a wrong type
 * fails with ClassCastException at the cast. Branch 0 hands settings events to the activity, and
 * branch 1 is a full hardware-key handler for a text field. Branches 2–6 change audio settings or
 * the jingle player, branch 7 adds search matches to the settings entries, branches 8 and 9 return
 * lookup results, and the rest set single preferences. Most branches return Unit; branch 1 returns
 * whether the key was handled.
 */
package app.ui.search

import android.content.SharedPreferences
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.text.input.CommitTextCommand
import audio.AudioSettings
import commands.CommandLists
import data.LocalStore
import jr.brian.home.esde.ui.FrontEndActivity
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import library.LibraryQueries
import library.TitleResolver
import preferences.ExtraPreferenceActions
import preferences.PreferenceActions
import preferences.PreferencesModel
import search.SearchController
import sets.SetOps
import app.launcher4.DisplayMode
import settings.Placement
import settings.SettingsEvent
import settings.SettingsState
import sound.JinglePlayer
import textinput.KeyActionRunner
import textinput.KeyInputHandler
import textselection.SelectionEdit

/**
 * Bound function reference; [caseIndex] selects the target called on the bound receiver.
 */
class EventHandlerRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            FrontEndActivity.handleSettingsEvent(receiver as FrontEndActivity, p1 as SettingsEvent)
            Unit
        }
        1 -> {
            // Reads action and unicodeChar from the platform KeyEvent, and the code point and
            // event type from the Compose wrapper.
            val keyEvent = p1 as androidx.compose.ui.input.key.KeyEvent
            val event: KeyEvent = keyEvent.nativeKeyEvent
            val handler = receiver as KeyInputHandler
            val memory = handler.selectionMemory
            val editable = handler.editable
            val action = event.action
            var handled = true
            val command: CommitTextCommand?
            if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
                val deadKeys = handler.deadKeys
                val codePoint = keyEvent.utf16CodePoint
                val combined: Int?
                if ((Int.MIN_VALUE and codePoint) != 0) {
                    // Dead key: remember it and combine with the next key
                    deadKeys.pendingDeadChar = codePoint and 0x7fffffff
                    // A dead key commits nothing yet, so command stays null and a key-down event
                    // still continues into the KeyDown mapping branch below.
                    combined = null
                } else {
                    val pending = deadKeys.pendingDeadChar
                    if (pending != null) {
                        // The pending accent is cleared whether or not it combines, so it applies
                        // to the one following key only.
                        deadKeys.pendingDeadChar = null
                        val deadChar = KeyCharacterMap.getDeadChar(pending, codePoint)
                        // getDeadChar returns 0 when the accent and key have no composed form. In
                        // that case the plain key is committed and the accent is dropped: a
                        // pending accent followed by a letter with no accented form commits just
                        // that letter.
                        val composed: Int? = if (deadChar == 0) null else deadChar
                        combined = composed ?: codePoint
                    } else {
                        combined = codePoint
                    }
                }
                command = if (combined != null) {
                    val text = StringBuilder().appendCodePoint(combined).toString()
                    // Commits the single character with new cursor position 1, which places the
                    // cursor after the inserted text.
                    CommitTextCommand(text, 1)
                } else {
                    null
                }
            } else {
                command = null
            }
            if (command != null) {
                if (editable) {
                    handler.apply(CommandLists.of(command))
                    // Typed text clears any remembered selection anchor.
                    memory.anchor = null
                } else {
                    // A printable key on a field that is not editable is reported as unhandled.
                    handled = false
                }
            } else if (keyEvent.type == KeyEventType.KeyDown) {
                val keyAction = handler.keyMapping.map(event)
                // Actions whose editsText is false run even when the field is not editable;
                // text-editing actions need an editable field.
                if (keyAction != null && (!keyAction.editsText || editable)) {
                    val handledRef = Ref.BooleanRef()
                    // Starts as true; the runner may clear it, and its final value becomes the
                    // result.
                    handledRef.element = true
                    val runner = KeyActionRunner(2)
                    runner.action = keyAction
                    runner.handler = handler
                    runner.handled = handledRef
                    val value = handler.value
                    val offsetMapping = handler.offsetMapping
                    val layoutHolder = handler.layoutState.layoutHolder()
                    val annotatedString = value.annotatedString
                    val selection = value.selection
                    val layoutResult = layoutHolder?.layoutResult
                    // The edit is seeded with both original and working copies of the current text
                    // and selection, so the runner's changes can be compared with the value
                    // afterwards.
                    val edit = SelectionEdit()
                    edit.originalText = annotatedString
                    edit.originalSelection = selection
                    edit.layoutResult = layoutResult
                    edit.offsetMapping = offsetMapping
                    edit.memory = memory
                    edit.selection = selection
                    edit.text = annotatedString
                    edit.value = value
                    edit.layoutHolder = layoutHolder
                    runner.invoke(edit)
                    // onValueChange fires only when the runner changed the selection or the text;
                    // an action that changes neither leaves the value untouched.
                    if (edit.selection != value.selection || edit.text != value.annotatedString) {
                        handler.onValueChange.invoke(
                            value.copy(annotatedString = edit.text, selection = edit.selection)
                        )
                    }
                    // Marked as edited after every mapped action that ran, even one that changed
                    // nothing.
                    handler.editTracker.edited = true
                    handled = handledRef.element
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
            handled
        }
        2 -> {
            val enabled = p1 as Boolean
            val audioSettings = receiver as AudioSettings
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            // Disabling landatro also stops the player right away.
            val editor: SharedPreferences.Editor = audioSettings.preferences().edit()
            editor.putBoolean("landatro_enabled", enabled)
            editor.apply()
            if (!enabled) {
                (audioSettings.player.get() as JinglePlayer).stop()
            }
            Unit
        }
        3 -> {
            val enabled = p1 as Boolean
            ((receiver as AudioSettings).player.get() as JinglePlayer).setSoundEffectsEnabled(enabled)
            Unit
        }
        4 -> {
            // Any Number is accepted and converted to Float, so an Int 1 becomes 1.0f.
            val volume = (p1 as Number).toFloat()
            ((receiver as AudioSettings).player.get() as JinglePlayer).setVolume(volume)
            Unit
        }
        5 -> {
            val enabled = p1 as Boolean
            ((receiver as AudioSettings).player.get() as JinglePlayer).setMusicEnabled(enabled)
            Unit
        }
        6 -> {
            val enabled = p1 as Boolean
            ((receiver as AudioSettings).player.get() as JinglePlayer).setNavigationSoundsEnabled(enabled)
            Unit
        }
        7 -> {
            val query = p1 as String
            val controller = receiver as SearchController
            // Each match is added in turn, and the settings state is reread on every pass rather
            // than captured once. No matches means no update at all.
            for (item in controller.matches(query) as List<String>) {
                val model = controller.preferences
                PreferenceActions.updateEntries(
                    model,
                    SetOps.withEntry(item, (model.state.value as SettingsState).entries)
                )
            }
            Unit
        }
        // Cases 8 and 9 return the lookup result itself instead of Unit.
        8 -> (receiver as TitleResolver).resolve(p1 as String)
        9 -> LibraryQueries.filterBy(receiver as LocalStore, p1 as Set<*>)
        10 -> {
            // Cases 10–28 and the default each pass the value straight to one setter on the
            // preferences model.
            PreferenceActions.setBackgroundOpacity(receiver as PreferencesModel, (p1 as Number).toFloat())
            Unit
        }
        11 -> {
            PreferenceActions.setShowClock(receiver as PreferencesModel, p1 as Boolean)
            Unit
        }
        12 -> {
            PreferenceActions.setDisplayMode(receiver as PreferencesModel, p1 as DisplayMode)
            Unit
        }
        13 -> {
            // Converted with toInt, so a fractional value is truncated: 3.7 becomes 3.
            PreferenceActions.setGridColumns(receiver as PreferencesModel, (p1 as Number).toInt())
            Unit
        }
        14 -> {
            PreferenceActions.setShowLabels(receiver as PreferencesModel, p1 as Boolean)
            Unit
        }
        15 -> {
            PreferenceActions.setTitlePlacement(receiver as PreferencesModel, p1 as Placement)
            Unit
        }
        16 -> {
            PreferenceActions.setTitleScale(receiver as PreferencesModel, (p1 as Number).toFloat())
            Unit
        }
        17 -> {
            PreferenceActions.setLogoPlacement(receiver as PreferencesModel, p1 as Placement)
            Unit
        }
        18 -> {
            PreferenceActions.setLogoScale(receiver as PreferencesModel, (p1 as Number).toFloat())
            Unit
        }
        19 -> {
            PreferenceActions.setShowLogos(receiver as PreferencesModel, p1 as Boolean)
            Unit
        }
        20 -> {
            PreferenceActions.setBlurRadius(receiver as PreferencesModel, (p1 as Number).toFloat())
            Unit
        }
        21 -> {
            PreferenceActions.setBlurEnabled(receiver as PreferencesModel, p1 as Boolean)
            Unit
        }
        22 -> {
            PreferenceActions.setShowBadges(receiver as PreferencesModel, p1 as Boolean)
            Unit
        }
        23 -> {
            PreferenceActions.setDimAmount(receiver as PreferencesModel, (p1 as Number).toFloat())
            Unit
        }
        24 -> {
            PreferenceActions.setAnimationsEnabled(receiver as PreferencesModel, p1 as Boolean)
            Unit
        }
        25 -> {
            PreferenceActions.setCompactMode(receiver as PreferencesModel, p1 as Boolean)
            Unit
        }
        26 -> {
            ExtraPreferenceActions.setAutoScroll(receiver as PreferencesModel, p1 as Boolean)
            Unit
        }
        27 -> {
            ExtraPreferenceActions.setFontFamily(receiver as PreferencesModel, p1 as String)
            Unit
        }
        28 -> {
            ExtraPreferenceActions.setThemeName(receiver as PreferencesModel, p1 as String)
            Unit
        }
        else -> {
            // Any caseIndex not matched above, negatives included, sets the background path.
            ExtraPreferenceActions.setBackgroundPath(receiver as PreferencesModel, p1 as String)
            Unit
        }
    }
}
