/*
 * Renders one of two pieces of screen content from a single composable lambda object, picked by
 * kind. Callers first set the fields and then invoke the object during composition. What items and
 * holder must hold depends on kind. For kind 0, the query state and an app list go to a horizontal
 * or vertical search layout, and layout toggling goes to SettingsState. For any other kind, it
 * draws a feed-URL dialog card whose text field writes into queryState and whose Add action passes
 * that text to the callback stored in items.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.RssFeed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.SettingsState
import app.ui.components.dialogBorder
import app.feed.accentColor
import app.feed.dialogBackgroundColor
import jr.brian.home.R

// Kind 0 renders the app search content, any other kind the add-feed dialog content.
class ComposeContentLambda(val kind: Int) : @Composable () -> Unit {
    /**
     * Holds a List of PackageHelper.AppInfo for kind 0 and a (String) -> Unit add callback
     * otherwise. It is cast without a check in invoke, so a null or wrongly typed value throws
     * there.
     */
    var items: Any? = null
    /**
     * Must be assigned before invoke runs, or reading this lateinit property throws. Its value is
     * the only input here that Compose observes, so typing or pasting recomposes the content.
     */
    lateinit var queryState: MutableState<String>
    /**
     * For kind 0 this flag chooses the horizontal layout. For other kinds it disables Add and
     * shows a spinner. As a plain property, changing it does not trigger recomposition by itself.
     */
    var isLoading: Boolean = false
    /**
     * Passed on to the search layouts for kind 0, and used as the Cancel click handler for the
     * dialog. It is lateinit, so it must be set before invoke.
     */
    lateinit var onAction: () -> Unit
    /**
     * Holds a SettingsState for kind 0 and a ClipboardManager otherwise, cast without a check in
     * invoke.
     */
    var holder: Any? = null

    @Composable
    override fun invoke() {
        // Only 0 selects the search content, so every other value, including negative ones, falls
        // through to the dialog.
        when (kind) {

            0 -> {
                // Here isLoading is read as the layout choice. True gives the horizontal search
                // layout and false gives the vertical one.
                val useHorizontalLayout = isLoading
                val filteredApps = items as List<PackageHelper.AppInfo>
                val settingsState = holder as SettingsState
                // The fields are copied into locals once per composition. The lambdas built below
                // capture these values instead of rereading the fields later.
                val action = onAction
                val state = queryState
                if (useHorizontalLayout) {
                    // Both layout branches get the same arguments: the current query text, the
                    // filtered list, a remembered setter that writes into the shared query state,
                    // a toggle that flips the layout setting in SettingsState, and the caller's
                    // action.
                    horizontalSearchLayout(
                        state.value,
                        filteredApps,
                        remember { { newQuery: String -> state.value = newQuery } },
                        { settingsState.toggleSearchLayout() },
                        action
                    )
                } else {
                    verticalSearchLayout(
                        state.value,
                        filteredApps,
                        remember { { newQuery: String -> state.value = newQuery } },
                        { settingsState.toggleSearchLayout() },
                        action
                    )
                }
            }

            else -> {
                // In dialog mode items is the add callback, and it receives the raw field text
                // when Add is used.
                val onAdd = items as (String) -> Unit
                val state = queryState
                val clipboardManager = holder as ClipboardManager
                val action = onAction
                val loading = isLoading
                // The card takes 90 percent of the available width, with a 24dp rounded background
                // and a 1dp border of the same shape.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .background(dialogBackgroundColor(), RoundedCornerShape(24.dp))
                        .border(1.dp, dialogBorder(true), RoundedCornerShape(24.dp))
                        .padding(24.dp)
                ) {
                    // Each child is separated by 16dp. The title row, text field, hint, spacer and
                    // button row are stacked in that order.
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Default.RssFeed,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = accentColor()
                            )
                            Text(
                                text = stringResource(R.string.rss_settings_dialog_title),
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }

                        // Reading state.value here makes this composable recompose whenever the
                        // text changes. That keeps the field and the Add button state current.
                        val currentQuery = state.value
                        // onDone is rebuilt only when onAdd or loading changes. It reads state.value
                        // when it is called, so it always sees the latest text, and blank or
                        // whitespace-only input is ignored, as is any input while loading.
                        val onDone = remember(onAdd, loading) {
                            {
                                if (state.value.isNotBlank() && !loading) {
                                    onAdd(state.value)
                                }
                            }
                        }
                        // Each keystroke replaces the whole query through the remembered setter.
                        // The field is single-line and uses a URI keyboard whose Done key calls
                        // onDone.
                        OutlinedTextField(
                            value = currentQuery,
                            onValueChange = remember { { newValue: String -> state.value = newValue } },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Feed URL") },
                            placeholder = { Text("https://") },
                            trailingIcon = {
                                IconButton(onClick = {
                                    clipboardManager.getText()?.let { state.value = it.text }
                                }) {
                                    Icon(
                                        imageVector = Icons.Default.ContentPaste,
                                        contentDescription = null,
                                        tint = Color.White
                                    )
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Uri,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(onDone = { onDone() }),
                            singleLine = true,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = Color.White,
                                unfocusedTextColor = Color.White,
                                cursorColor = accentColor(),
                                focusedBorderColor = accentColor(),
                                unfocusedBorderColor = Color.White.copy(alpha = 0.3f)
                            )
                        )

                        // The hint is drawn at 35 percent white so it reads as secondary to the
                        // field above it.
                        Text(
                            text = stringResource(R.string.rss_settings_dialog_hint),
                            fontSize = 12.sp,
                            color = Color.White.copy(alpha = 0.35f)
                        )

                        // Together with the column spacing, this puts 16 + 4 + 16 = 36dp between
                        // the hint and the button row.
                        Spacer(modifier = Modifier.height(4.dp))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Cancel only calls onAction and leaves the typed text in queryState.
                            TextButton(onClick = action) {
                                Text("Cancel")
                            }
                            Spacer(modifier = Modifier.width(8.dp))

                            // Despite its name this is a color. It is full accent when the text
                            // has a non-whitespace character and nothing is loading, and 40
                            // percent accent otherwise. For example, "   " gives the dimmed color.
                            val buttonAlpha = if (state.value.isNotBlank() && !loading) {
                                accentColor()
                            } else {
                                accentColor().copy(alpha = 0.4f)
                            }
                            // The same condition as the color sets enabled, so a dimmed button
                            // ignores clicks. The click handler reads state.value at click time
                            // and calls onAdd with the untrimmed text.
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(buttonAlpha)
                                    .clickable(
                                        enabled = state.value.isNotBlank() && !loading,
                                        onClick = remember(onAdd) { { onAdd(state.value) } }
                                    )
                                    .padding(horizontal = 20.dp, vertical = 10.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // While loading, an 18dp spinner replaces the Add label. The
                                // clickable is disabled at the same time, so repeated adds cannot
                                // start.
                                if (loading) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(18.dp),
                                        color = Color.White,
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    Text(
                                        text = stringResource(R.string.rss_settings_dialog_add),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        color = Color.White
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
