/*
 * Routes the library screens' callbacks through one function object: kind picks a branch, and each
 * branch casts owner, captured and the argument to the types it expects before acting. Every
 * branch reads both fields, so both must be assigned before invoke, and a value of the wrong type
 * makes the cast throw. The branches set focus directions, forward focus changes, compute a plate
 * count, register disposal actions, and update shelf, panel, hint or option state.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.input.HintAction
import app.input.HintBar
import app.settings.OptionState
import brian.home.R
import kotlin.math.ceil

/** Focus, sizing, effect and hint callbacks of the library screens; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ContinueStripCallback(val kind: Int) : (Any?) -> Any? {
    /**
     * Per-branch context whose expected type depends on kind, for example a FocusRequester for
     * kinds 0 and 1 or a MutableIntState for kinds 2 and 5.
     */
    var captured: Any? = null
    var owner: Any? = null

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val rows = owner as SystemArtRows
                val menuReq = captured as FocusRequester
                // Overrides the default focus search for two directions: left goes to the rows'
                // requester and down to the menu requester.
                val properties = arg as FocusProperties
                properties.left = rows.leftRequester
                properties.down = menuReq
            }
            1 -> {
                val systemReq = captured as FocusRequester
                val modeReq = owner as FocusRequester
                val properties = arg as FocusProperties
                properties.left = systemReq
                properties.down = modeReq
            }
            2 -> {
                val cachedDensity = owner as Density
                val plateCount = captured as MutableIntState
                // Converts the measured pixel width to dp with the cached density so it is in the
                // same unit as the plate dimensions.
                val plateWidthDp = with(cachedDensity) { (arg as IntSize).width.toDp() }.value
                val plateWidth = PlateDimens.plateWidth
                val plateSpacing = PlateDimens.plateSpacing
                // Number of plates needed to cover the measured width.
                plateCount.intValue =
                    if (!(plateWidthDp <= 0.0f) && !(plateWidth <= 0.0f)) {
                        // Counts n plates so that n widths plus n-1 gaps cover the width; for
                        // example 300dp wide, 100dp plates and 20dp spacing give ceil(320/120) =
                        // 3.
                        ceil((plateWidthDp + plateSpacing) / (plateWidth + plateSpacing)).toInt()
                    } else {
                        // Reached for a zero or negative width or plate width, and also for NaN,
                        // because the negated comparisons are false for NaN.
                        0
                    }
            }
            3 -> {
                val host = owner as EffectHost
                val key = captured
                return with(arg as DisposableEffectScope) {
                    // The key is released only when the effect leaves composition or restarts; the
                    // onDispose result is returned so the effect can hold it.
                    onDispose { host.release(key) }
                }
            }
            4 -> {
                val match = owner as FocusMatch
                val game = captured as LibraryGame
                // gameId is overwritten only when focus is gained, so after focus is lost it still
                // names the last focused game.
                match.focused = arg as Boolean
                if (match.focused) {
                    match.gameId = game.id
                }
            }
            5 -> {
                val items = owner as List<JumpTarget>
                val currentFocus = captured as MutableIntState
                val forward = arg as Boolean
                val current = currentFocus.intValue
                val next =
                    if (forward) {
                        // Takes the first target above the current index in list order, which is
                        // the nearest one only if items are sorted by index; if no target matches,
                        // focus stays where it is.
                        items.firstOrNull { it.index > current }
                    } else {
                        items.lastOrNull { it.index < current }
                    }
                if (next != null) {
                    currentFocus.intValue = next.index
                }
            }
            6 -> {
                val progress = owner as () -> Number
                val buzzAnim = captured as BuzzAnimation
                val scope = arg as GraphicsLayerScope
                val value = progress().toFloat()
                // Both offsets scale linearly with progress, so 0 leaves the layer in place and 1
                // applies the full shift; the dp values are converted with the layer's density.
                scope.translationX = scope.run { 8.0f.dp.toPx() } * value
                scope.translationY =
                    scope.run { (Dp(buzzAnim.offset / buzzAnim.scale) - 31.0f.dp).toPx() } * value
            }
            7 -> {
                val shelf = owner as ShelfViewState
                val entryId = captured as String
                val newId = arg as String
                // Acts only if the shelf still shows the entry this callback was made for, so a
                // new id that arrives after the entry changed is dropped.
                if (shelf.currentEntry().id == entryId) {
                    shelf.edited = true
                    val entry = shelf.currentEntry()
                    shelf.update(entry.withId(newId))
                    // Reads the entry again after update so the posted id and order come from the
                    // updated state.
                    shelf.entryIdChanges.post(shelf.currentEntry().id)
                    shelf.entryOrderChanges.post(shelf.currentEntry().order)
                }
            }
            8 -> {
                val host = owner as ListenerHost
                val key = captured
                return with(arg as DisposableEffectScope) {
                    onDispose { host.release(key) }
                }
            }
            9 -> {
                val holder = owner as ActiveStateHolder
                val activeState = captured as State<Boolean>
                // Copies the state's value once when the effect starts; later changes reach the
                // holder only if the effect restarts.
                holder.active.value = activeState.value
                return with(arg as DisposableEffectScope) {
                    onDispose { holder.reset() }
                }
            }
            10 -> {
                val panel = owner as NowPanelState
                val card = captured as NowCard
                val state = arg as FocusState
                panel.onCardFocused(card, state.isFocused)
            }
            11 -> {
                val panel = owner as NowPanelState
                val card = captured as GameCard
                val state = arg as FocusState
                panel.onCardFocused(card, state.isFocused)
            }
            12 -> {
                val panel = owner as NowPanelState
                val cardActions = captured as NowCardActions
                val hints = arg as HintBar
                val card = panel.currentCard()
                // A null card also enters this branch and adds no hints; empty and loading cards
                // go to addIdleHints, and any other non-game card throws.
                if (card != EmptyCard && card != LoadingCard) {
                    if (card is GameCard) {
                        // Each hint is added only when its action is set, so a game card with
                        // neither action gets no hints.
                        if (cardActions.onPlay != null) {
                            hints.add(HintAction.Confirm, R.string.calvivio_hint_play)
                        }
                        val onDetails = cardActions.onDetails
                        if (onDetails != null) {
                            // The press handler captures this card, so details open for the card
                            // that was current when the hints were built.
                            hints.addAction(
                                HintAction.Context,
                                R.string.calvivio_now_hint_details,
                                onPress = { onDetails(card) },
                            )
                        }
                    } else if (card != null) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    addIdleHints(hints, card)
                }
            }
            else -> {
                // Any kind outside 0 to 12 lands here; it passes on a copy of the option with only
                // enabled replaced.
                val onChange = owner as (OptionState) -> Any?
                val current = captured as OptionState
                val enabled = arg as Boolean
                onChange(current.copy(enabled = enabled))
            }
        }
        // Branches that register a disposal action return earlier; every other branch yields Unit.
        return Unit
    }
}
