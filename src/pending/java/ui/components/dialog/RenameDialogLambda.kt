/*
 * Provides one reusable function object: the kind given at construction picks one of five
 * behaviours in invoke, and the mutable flag, first and second fields carry that behaviour's
 * inputs. The behaviours are a select-all or clear toggle, a choice between two focus targets, a
 * click-or-toggle call, validating and saving an entry, and a choice between two callbacks.
 * Callers must fill first and second with the types their branch casts to, or invoke fails on the
 * cast.
 */
package ui.components.dialog

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.home.AddJingleViewModel
import app.jingle.model.Failure
import app.model2.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared click handler: [kind] selects the action, while [flag], [first]
 * and [second] hold the values it works on.
 */
class RenameDialogLambda(@JvmField val kind: Int) : () -> Unit {
    /**
     * Each branch reads this as its on/off input, for example clear versus select all, or which
     * callback runs.
     */
    @JvmField
    var flag = false

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Fixes kind to 1, the focus branch, so the field types always match what that branch casts.
     */
    constructor(
        flag: Boolean,
        first: FocusRequester,
        second: FocusRequester?
    ) : this(1) {
        this.flag = flag
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Clears the selection, or selects every listed app
                val apps = first as List<AppInfo>
                val selected = second as MutableState<Set<String>>
                // toSet collapses repeated package names, so apps listed as a, b, a give the set
                // {a, b}.
                selected.value = if (flag) emptySet() else apps.map { it.packageName }.toSet()
            }

            1 -> {
                val primary = first as FocusRequester
                val fallback = second as FocusRequester?
                if (flag) {
                    primary.requestFocus()
                } else if (fallback != null) {
                    fallback.requestFocus()
                }
            }

            2 -> {
                val onClick = first as (() -> Unit)?
                val onToggle = second as (Boolean) -> Unit
                // A non-null onClick always wins; otherwise onToggle gets the inverted flag, so
                // flag true calls onToggle(false).
                if (onClick != null) {
                    onClick()
                } else {
                    onToggle(!flag)
                }
            }

            3 -> {
                // Validates the entry and either reports the errors or starts saving
                val viewModel = first as AddJingleViewModel
                val uri = second as Uri
                val uiState = viewModel.uiState
                val current = uiState.value
                // Only flag makes the pack name required. Errors are collected in a fixed order,
                // so a blank game name and a missing audio file give two lines in that order.
                val errors = buildList {
                    if (flag && current.packName.isBlank()) {
                        add("Pack name is required")
                    }
                    if (current.gameName.isBlank()) {
                        add("Game name is required")
                    }
                    if (current.platform.isBlank()) {
                        add("Platform is required")
                    }
                    if (current.fileName.isBlank()) {
                        add("File name is required")
                    }
                    if (current.audioFile == null) {
                        add("Please select an audio file")
                    }
                }
                if (errors.isNotEmpty()) {
                    uiState.update { it.copy(error = Failure(errors.joinToString("\n"))) }
                } else {
                    // current was read before this update, so saveJingle gets the snapshot without
                    // isSaving set.
                    uiState.update { it.copy(isSaving = true, error = null) }
                    // Runs on the IO dispatcher within viewModelScope, which is cancelled when the
                    // view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.saveJingle(flag, current, uri)
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 3, negatives included, lands here.
                val onTrue = first as () -> Unit
                val onFalse = second as () -> Unit
                if (flag) {
                    onTrue()
                } else {
                    onFalse()
                }
            }
        }
    }
}
