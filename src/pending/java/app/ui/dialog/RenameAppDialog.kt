/*
 * Lets the user give an app a nickname in a dimmed dialog and saves it through the recently-played
 * manager. The stored nickname is read from that manager's prefs and seeds an editable text field,
 * which falls back to className when no nickname exists. Save runs consume, which turns the text
 * into a name or null, passes it to setItemName and then closes the dialog. Cancel and outside
 * dismissal close the dialog without saving. Focus moves to the text field once, when the dialog
 * first appears.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.providers.RecentlyPlayedLocals
import brian.home.R
import ui.components.dialog.DimmedDialog

@Composable
fun RenameAppDialog(
    packageName: String,
    className: String,
    onDismiss: () -> Unit
) {
    val recentlyPlayedState = RecentlyPlayedLocals.recentlyPlayedManager.current
    val currentNickname =
        remember {
            // The prefs key uses only packageName, for example "name_pkg". This remember has no
            // keys, so the value is read once when the dialog enters composition and is not read
            // again if packageName changes.
            recentlyPlayedState.prefs.getString(
                "name_${packageName}",
                null
            )
        }
    var nameText by remember {
        mutableStateOf(currentNickname ?: className)
    }

    // nameText is not a key because the lambda reads the state at click time, so it always saves
    // the current text. The keys rebuild the lambda only when the values it captures change.
    val consume: () -> Unit = remember(
        className,
        recentlyPlayedState,
        packageName,
        onDismiss
    ) {
        {
            // Blank or unchanged text becomes null. With className "Game", the texts "  " and
            // "Game" both give null, while "My Game" is saved as typed, without trimming.
            val newName = nameText.takeIf {
                !it.isBlank() &&
                        it != className
            }
            recentlyPlayedState.setItemName(
                packageName,
                className,
                newName
            )
            onDismiss()
        }
    }
    val focusRequester =
        remember {
            FocusRequester()
        }
    // Runs once after the first composition, by which point the text field's modifier has attached
    // the requester. A request made during composition would find no focus target.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Turning off the platform default width lets the dialog span the screen, so the Surface's 24
    // dp side padding sets its margins.
    DimmedDialog(
        onDismissRequest =
            onDismiss,
        properties =
            DialogProperties(
                usePlatformDefaultWidth
                =
                false
            )
    ) {
        Surface(
            modifier = Modifier.padding(
                horizontal =
                    24.dp
            )
        ) {
            Column(
                modifier =
                    Modifier.padding(
                        24.dp
                    )
            ) {
                Text(
                    stringResource(
                        R.string.dialog_title_rename_app
                    ),
                    style =
                        MaterialTheme.typography.headlineSmall,
                    modifier =
                        Modifier.padding(
                            bottom =
                                16.dp
                        )
                )
                // The className placeholder shows only after the field has been cleared, because
                // the field starts filled with the nickname or className.
                OutlinedTextField(
                    value = nameText,
                    onValueChange = { nameText = it },
                    label = {
                        Text(
                            stringResource(
                                R.string.label_app_nickname
                            )
                        )
                    },
                    placeholder = {
                        Text(
                            className
                        )
                    },
                    singleLine =
                        true,
                    modifier =
                        Modifier.focusRequester(
                            focusRequester
                        )
                )
                Row(
                    modifier =
                        Modifier
                            .align(
                                Alignment.End
                            )
                            .padding(
                                top =
                                    16.dp
                            )
                ) {
                    TextButton(
                        onClick =
                            onDismiss
                    ) {
                        Text(
                            stringResource(
                                R.string.action_cancel
                            )
                        )
                    }
                    TextButton(
                        onClick =
                            consume
                    ) {
                        Text(
                            stringResource(
                                R.string.action_save
                            )
                        )
                    }
                }
            }
        }
    }
}
