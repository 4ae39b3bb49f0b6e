/*
 * Draws one collapsible settings section of the Konfetti editor, with its title and icon picked by
 * kind. Each branch binds the section's checked flag to checkedState. It passes onChange and
 * state, unchanged, into a KonfettiEditorLambda of the matching editor kind. That editor is then
 * called with the receiver of the section's content lambda. The caller owns both MutableStates, so
 * it can read the expanded flag and the edited value.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import app.launcher.ConfettiListener

import jr.brian.home.R

import ui.components.settings.collapsibleSettingsSection

import y0.n_2
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tune

/** One collapsible option section of the Konfetti editor, chosen by [kind]. */
class KonfettiOptionContent(
    val kind: OptionKind,
    val onChange: ConfettiListener,
    val state: MutableState<*>,
    val checkedState: MutableState<Boolean>,
) {
    /**
     * Each case maps to the KonfettiEditorLambda.EditorKind of the same name, and to exactly one
     * branch below.
     */
    enum class OptionKind {
        Shape,
        Custom,
        LetterBurst,
        Mode,
        Trigger,
    }

    /**
     * Called as a composable function; recomposes when checkedState changes, because each branch
     * reads checkedState.value.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        when (kind) {
            // The remembered toggle lambda is created once and reused across recompositions. It
            // reads checkedState when invoked, so it still flips the current value, for example
            // false to true on the first tap.
            OptionKind.Shape ->
                collapsibleSettingsSection(
                    title = stringResource(R.string.konfetti_editor_shape_title),
                    icon = Icons.Filled.Star,
                    checked = checkedState.value,
                    onCheckedChange = remember { { checkedState.value = !checkedState.value } },
                ) {
                    // The trailing (this) invokes the new editor with the content block's
                    // receiver, which is what places it inside the section.
                    KonfettiEditorLambda(kind = KonfettiEditorLambda.EditorKind.Shape, onChange = onChange, state = state)(this)
                }

            OptionKind.Custom ->
                collapsibleSettingsSection(
                    title = stringResource(R.string.konfetti_editor_custom_params),
                    icon = Icons.Filled.Tune,
                    checked = checkedState.value,
                    onCheckedChange = remember { { checkedState.value = !checkedState.value } },
                ) {
                    KonfettiEditorLambda(kind = KonfettiEditorLambda.EditorKind.Custom, onChange = onChange, state = state)(this)
                }

            OptionKind.LetterBurst ->
                collapsibleSettingsSection(
                    title = stringResource(R.string.konfetti_editor_letter_burst_title),
                    icon = Icons.Filled.Star,
                    checked = checkedState.value,
                    onCheckedChange = remember { { checkedState.value = !checkedState.value } },
                ) {
                    KonfettiEditorLambda(kind = KonfettiEditorLambda.EditorKind.LetterBurst, onChange = onChange, state = state)(this)
                }

            // This branch takes its icon from n_2.a() rather than from Icons.Filled.
            OptionKind.Mode ->
                collapsibleSettingsSection(
                    title = stringResource(R.string.konfetti_editor_mode_title),
                    icon = n_2.a(),
                    checked = checkedState.value,
                    onCheckedChange = remember { { checkedState.value = !checkedState.value } },
                ) {
                    KonfettiEditorLambda(kind = KonfettiEditorLambda.EditorKind.Mode, onChange = onChange, state = state)(this)
                }

            // Like the other branches, this one shares checkedState with the caller. Every content
            // call passes the same onChange and state objects, with only the kind differing.
            OptionKind.Trigger ->
                collapsibleSettingsSection(
                    title = stringResource(R.string.konfetti_editor_trigger_title),
                    icon = Icons.Filled.TouchApp,
                    checked = checkedState.value,
                    onCheckedChange = remember { { checkedState.value = !checkedState.value } },
                ) {
                    KonfettiEditorLambda(kind = KonfettiEditorLambda.EditorKind.Trigger, onChange = onChange, state = state)(this)
                }
        }
    }
}
