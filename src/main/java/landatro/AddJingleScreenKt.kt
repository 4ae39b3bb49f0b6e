/*
 * Lets the user set a jingle for one game by editing its text fields and optionally picking an
 * audio file, then submitting through AddJingleViewModel. AddJingleScreen reads the view model's
 * state and shows one FieldBox per JingleField entry. Tapping a field calls updateQuery, which
 * copies the field's value into a draft and marks the field active; that makes
 * LandatroKeyboardOverlay appear. Done writes the draft back through updateField, and Cancel drops
 * it. When the state reports a result, a snackbar is shown, then clearResult and onDone run in
 * that order.
 */
@file:JvmName("AddJingleScreenKt")

package landatro

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.effects.animatedGradientBorder
import ui.gradient.cardBackgroundBrush
import brushes.focusBorderBrush
import jr.brian.home.R
import keyboard.qwertyAlphabetKeyboard
import haptics.hapticClickable
import theme.oledBackgroundColor
import theme.themePrimaryColor
import theme.themeSecondaryColor
import app.home.AddJingleViewModel

@Composable
fun AddJingleScreen(
    gameUri: Uri,
    canPickAudio: Boolean,
    gameName: String,
    platform: String,
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: AddJingleViewModel = hiltViewModel()
) {
    // Recomposes the screen on every emission of uiState, so field values, the submitting flag and
    // the result all come from the view model.
    val state by viewModel.uiState.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }
    // Null means the keyboard is hidden; any other value names the field the overlay edits. The
    // BackHandler, updateQuery and the overlay callbacks all read or write it.
    val activeField = remember { mutableStateOf<JingleField?>(null) }
    // Draft text for the open keyboard. It reaches the view model only through the overlay's Done,
    // so Cancel or Back leaves the stored value unchanged.
    val keyboardText = remember { mutableStateOf("") }
    // Passed to qwertyAlphabetKeyboard. It is remembered here, not inside the overlay, so it lasts
    // as long as this screen rather than one keyboard session.
    val searchQuery = remember { mutableStateMapOf<String, String>() }

    // Keyed on both values, so it runs again whenever either changes. The game name is passed as
    // romPath.
    LaunchedEffect(gameName, platform) {
        viewModel.loadWallpaperFor(
            romPath = gameName,
            platform = platform
        )
    }

    // Back closes the keyboard first, then leaves the screen
    BackHandler {
        if (activeField.value != null) {
            activeField.value = null
        } else {
            onBack()
        }
    }

    // GetContent hands back a nullable Uri, null when the picker is dismissed, and onAudioPicked
    // receives it as is.
    val audioPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.onAudioPicked(uri)
    }

    // Read during composition because stringResource cannot be called inside the LaunchedEffect
    // coroutine below.
    val doneString = stringResource(R.string.landatro_add_success)

    // Restarts whenever state.result changes. showSnackbar suspends until the snackbar is gone. No
    // suspension point lies between clearResult and onDone, so both run in the same step even if
    // clearing the result restarts this effect.
    LaunchedEffect(state.result) {
        if (state.result != null) {
            snackbarHostState.showSnackbar(doneString)
            viewModel.clearResult()
            onDone.invoke()
        }
    }

    // The Scaffold padding is applied to the inner Box so content does not sit under the snackbar
    // host area.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = oledBackgroundColor()
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Calls onBack directly rather than following the BackHandler rule, so it does not
                // close an open keyboard first.
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                // One box per enum entry, in declaration order. The click lambda captures the
                // value from this composition, so the keyboard opens with the text currently
                // shown.
                JingleField.entries.forEach { field ->
                    val value = state.valueOf(field)
                    FieldBox(
                        label = stringResource(field.labelRes),
                        value = value,
                        placeholder = stringResource(field.placeholderRes),
                        onClick = { updateQuery(keyboardText, activeField, field, value) },
                        enabled = !state.isSubmitting
                    )
                }
                // Both conditions must hold: the caller allows picking audio and no submit is in
                // progress.
                PickAudioButton(
                    enabled = canPickAudio && !state.isSubmitting,
                    onClick = { audioPicker.launch("audio/*") }
                )
                // gameUri goes only to submit; the wallpaper load above is keyed on the name and
                // platform instead.
                SubmitButton(
                    isSubmitting = state.isSubmitting,
                    onClick = { viewModel.submit(gameUri) }
                )
            }

            // Composed only while a field is active. Because it comes after the Column in the same
            // Box, it is drawn over the form.
            activeField.value?.let { field ->
                LandatroKeyboardOverlay(
                    label = stringResource(field.labelRes),
                    value = keyboardText.value,
                    searchQuery = searchQuery,
                    onChange = { keyboardText.value = it },
                    onCancel = { activeField.value = null },
                    onDone = {
                        viewModel.updateField(field, keyboardText.value)
                        activeField.value = null
                    }
                )
            }
        }
    }
}

// Opens the keyboard for a field, starting from its current text
fun updateQuery(query: MutableState<String>, phase: MutableState<JingleField?>, pendingAction: JingleField, it: String) {

    // The keyboard starts from the field's current text, so confirming without edits keeps the
    // stored value as it is.
    query.value = it

    // Making this non-null is what makes AddJingleScreen compose the keyboard overlay for this
    // field.
    phase.value = pendingAction
}

/**
 * Draws one tappable field card. The label and text turn white once the value has non-blank text;
 * otherwise the placeholder is shown in faded gray.
 */
@Composable
fun FieldBox(
    label: String,
    value: String,
    placeholder: String,
    onClick: () -> Unit,
    enabled: Boolean,
    error: String? = null
) {
    val haptic = LocalHapticFeedback.current
    // Whitespace-only text counts as empty, so a field holding only spaces shows its placeholder
    // and the unfocused styling.
    val hasValue = !value.isBlank()
    val shape = RoundedCornerShape(12.dp)
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(cardBackgroundBrush(hasValue), shape)
                .border(
                    width = 1.dp,
                    brush = if (hasValue) focusBorderBrush(true) else focusBorderBrush(false),
                    shape = shape
                )
                .then(if (enabled) Modifier.hapticClickable(haptic) { onClick() } else Modifier)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Column {
                Text(
                    text = label,
                    color = if (hasValue) Color.White else Color.Gray,
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = if (value.isBlank()) placeholder else value,
                    color = if (hasValue) Color.White else Color.Gray.copy(alpha = 0.6f),
                    fontSize = 16.sp
                )
            }
        }
        // The message line is added only for a non-null error; AddJingleScreen never passes one,
        // so it uses the null default.
        error?.let {
            Text(
                text = it,
                color = Color.Gray,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp)
            )
        }
    }
}

/**
 * Holds no text of its own: it shows the value it is given and reports each edit through onChange.
 * Cancel and Done only invoke the callbacks, so the caller decides whether the draft is kept.
 */
@Composable
fun LandatroKeyboardOverlay(
    label: String,
    value: String,
    searchQuery: SnapshotStateMap<String, String>,
    onChange: (String) -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(oledBackgroundColor())
    ) {
        // Pushes the editor and keyboard to the bottom of the screen
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            Text(
                text = label.uppercase(),
                color = Color.White.copy(alpha = 0.45f),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.2.sp
            )
            Spacer(Modifier.height(6.dp))
            // A blank value shows the hint in gray. Otherwise the typed text is shown, cut to two
            // lines.
            Text(
                text = if (value.isBlank()) stringResource(R.string.landatro_add_keyboard_hint) else value,
                color = if (value.isBlank()) Color.Gray else Color.White,
                fontSize = 20.sp,
                fontWeight = if (value.isBlank()) FontWeight.Normal else FontWeight.SemiBold,
                maxLines = 2
            )
        }
        Spacer(Modifier.height(10.dp))
        // One-pixel divider between the text preview and the Cancel and Done row.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.08f))
        )
        // SpaceBetween pushes Cancel to the left edge and Done to the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = Color.White.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .hapticClickable(haptic) { onCancel() }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.landatro_add_cancel),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Done has the gradient fill and focused border, so it stands out from Cancel's plain
            // outline.
            Box(
                modifier = Modifier
                    .background(
                        Brush.linearGradient(
                            listOf(
                                themePrimaryColor().copy(alpha = 0.4f),
                                themeSecondaryColor().copy(alpha = 0.3f)
                            )
                        ),
                        RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        brush = focusBorderBrush(true),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .hapticClickable(haptic) { onDone() }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.landatro_add_done),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // Letters only. The keyboard gets the current text plus onChange, so each key press flows
        // back into keyboardText in AddJingleScreen.
        qwertyAlphabetKeyboard(
            text = value,
            showNumbers = false,
            showSymbols = false,
            searchQuery = searchQuery,
            onChange = onChange
        )
    }
}

/**
 * Full-width row that opens the audio picker. When disabled it gets no click handler, and both the
 * icon and the text turn gray.
 */
@Composable
fun PickAudioButton(enabled: Boolean, onClick: () -> Unit) {
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardBackgroundBrush(false), RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                brush = focusBorderBrush(false),
                shape = RoundedCornerShape(12.dp)
            )
            .then(if (enabled) Modifier.hapticClickable(haptic) { onClick() } else Modifier)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.MusicNote,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (enabled) themeSecondaryColor() else Color.Gray
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.landatro_add_pick_audio),
            color = if (enabled) Color.White else Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Full-width submit control. While isSubmitting is true it shows a spinner with an animated border
 * and has no click handler, so submit cannot be called again until the flag clears.
 */
@Composable
fun SubmitButton(isSubmitting: Boolean, onClick: () -> Unit) {
    val haptic = LocalHapticFeedback.current
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(
                Brush.linearGradient(
                    listOf(
                        themePrimaryColor().copy(alpha = 0.3f),
                        themeSecondaryColor().copy(alpha = 0.2f)
                    )
                ),
                shape
            )
            .then(
                if (isSubmitting) {
                    // The colour list starts and ends with the primary colour, so the gradient has
                    // the same colour at both ends.
                    Modifier.animatedGradientBorder(
                        colors = listOf(themePrimaryColor(), themeSecondaryColor(), themePrimaryColor()),
                        shape = shape
                    )
                } else {
                    Modifier.border(width = 1.dp, brush = focusBorderBrush(true), shape = shape)
                }
            )
            .then(if (!isSubmitting) Modifier.hapticClickable(haptic) { onClick() } else Modifier),
        contentAlignment = Alignment.Center
    ) {
        if (isSubmitting) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = themePrimaryColor(),
                strokeWidth = 2.dp
            )
            // Leaves the Box content early, so the submit label is not drawn beside the spinner.
            return@Box
        }
        Text(
            text = stringResource(R.string.landatro_add_submit),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
