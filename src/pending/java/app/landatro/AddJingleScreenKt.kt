/*
 * Builds the screen for adding a jingle: a form of editable fields, an audio picker and a submit
 * button, with a full-screen keyboard overlay that replaces the form while one field is being
 * edited. AddJingleScreen owns the state: the field being edited, the overlay's typed text and the
 * keyboard's key-state map. It hands these to updateLowercaseField, which opens the overlay, and
 * to LandatroKeyboardOverlay, which edits and commits the text. Loading, audio picking, field
 * updates and submission go through JingleViewModel, and a non-null result in its UI state shows a
 * snackbar, clears the result and then calls onDone.
 */
@file:JvmName("AddJingleScreenKt")

package app.landatro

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import app.launcher.FrontendUtils
import brian.home.R
import app.keyboard.QwertyKeyboardLayouts
import app.feed.ThemeColors
import app.esde.AppUtils
import viewmodels.JingleViewModel
import java.util.Locale
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack

/**
 * Screen for adding a jingle.
 *
 * Shows the editable fields, an audio picker and a submit button. Tapping a field opens
 * a full-screen keyboard overlay; back closes the overlay before leaving the screen.
 */
@Composable
fun AddJingleScreen(
    uri: Uri,
    danger: Boolean,
    gameName: String,
    platform: String,
    callback: () -> Unit,
    onDone: () -> Unit,
    viewModel: JingleViewModel = hiltViewModel(),
) {
    // Every read of uiState below recomposes when the view model emits a new state, so the field
    // values and the isSubmitting flags update as it changes.
    val uiState by viewModel.uiState.collectAsState()
    // Despite its name this is the snackbar host state; the Scaffold's SnackbarHost and the result
    // effect both use it.
    val scrollState = remember { SnackbarHostState() }

    // Field edited on the keyboard overlay, the overlay's text and the keyboard's key states
    val mutableState = remember { mutableStateOf<AppDrawerFabContentLambda?>(null) }
    // Text currently typed on the overlay; it is only written back to the view model when Done is
    // pressed.
    val stateHolder_rum = remember { mutableStateOf("") }
    // Remembered here rather than inside the overlay, so the key-state map lives as long as this
    // screen and is reused each time the overlay reopens.
    val keyStates = remember { mutableStateMapOf<String, String>() }

    // Runs on first composition and again whenever gameName or platform changes, cancelling any
    // load still running for the previous pair.
    LaunchedEffect(key1 = gameName, key2 = platform) {
        viewModel.load(gameName, platform)
    }

    // Back closes the keyboard overlay first, then leaves the screen
    BackHandler {
        // A non-null field means the overlay is showing; clearing it closes the overlay without
        // saving the typed text.
        if (mutableState.value != null) {
            mutableState.value = null
        } else {
            callback()
        }
    }

    // GetContent hands back a nullable Uri, which is null when the picker is dismissed without a
    // choice; it is passed to onAudioPicked unchanged.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { picked ->
        viewModel.onAudioPicked(picked)
    }

    // Resolved during composition because stringResource cannot be called inside the effect's
    // coroutine.
    val suspendTask = stringResource(R.string.landatro_add_success)
    // Restarts whenever result changes; showSnackbar suspends until the snackbar is dismissed or
    // times out, so clearResult and onDone run only after that.
    LaunchedEffect(key1 = uiState.result) {
        if (uiState.result != null) {
            scrollState.showSnackbar(suspendTask)
            // Clearing the result changes the key again, and the relaunched effect then finds null
            // and does nothing.
            viewModel.clearResult()
            onDone()
        }
    }

    // The snackbar host belongs to the Scaffold, so the success message is shown over both the
    // form and the overlay.
    Scaffold(
        snackbarHost = { SnackbarHost(scrollState) },
        containerColor = ThemeColors.background(),
    ) { paddingValues ->
        val field = mutableState.value
        // While a field is selected, the form is not composed at all; the overlay fills the
        // Scaffold's content instead.
        if (field != null) {
            // Cancel and Done both close the overlay by nulling the field, but only Done first
            // copies the typed text into the view model through updateField.
            LandatroKeyboardOverlay(
                title = field.name,
                hint = stateHolder_rum.value,
                mutableStateMap = keyStates,
                sqlColumn = { stateHolder_rum.value = it },
                isOfficial = { mutableState.value = null },
                stringState5 = {
                    viewModel.updateField(field, stateHolder_rum.value)
                    mutableState.value = null
                },
            )
        } else {
            // Each field, the audio picker and the submit button are stacked 12.dp apart, inside
            // the Scaffold's insets plus 20.dp by 16.dp of padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // One FieldBox is built for each enum entry, in declaration order, labelled with
                // the entry's name.
                AppDrawerFabContentLambda.entries.forEach { entry ->
                    val value = uiState.valueOf(entry)
                    // The callback captures the value from this composition, and the overlay is
                    // seeded with that value.
                    FieldBox(
                        label = entry.name,
                        value = value,
                        hint = stringResource(R.string.landatro_add_keyboard_hint),
                        callback = { updateLowercaseField(stateHolder_rum, mutableState, entry, value) },
                        enabled = !uiState.isSubmitting,
                    )
                }
                PickAudioButton(enabled = !uiState.isSubmitting) { launcher.launch("audio/*") }
                // SubmitButton receives isSubmitting as its enabled argument: true shows the
                // progress indicator and drops the click handler, false shows the label and allows
                // submitting.
                SubmitButton(enabled = uiState.isSubmitting) { viewModel.submit(uri, danger) }
            }
        }
    }
}

/**
 * Opens the keyboard overlay for [hintList], seeding it with [value].
 */
fun updateLowercaseField(
    stateHolder_rum: MutableState<String>,
    result2: MutableState<AppDrawerFabContentLambda?>,
    hintList: AppDrawerFabContentLambda?,
    value: String,
) {
    // The keyboard starts from the field's current text, so Done without edits keeps it as it is.
    stateHolder_rum.value = value
    // Both values are snapshot state, so the overlay appears on the next recomposition already
    // showing the seeded text.
    result2.value = hintList
}

/**
 * Field card showing a label and the value, or the hint while the value is blank.
 */
@Composable
fun FieldBox(
    label: String,
    value: String,
    hint: String,
    callback: () -> Unit,
    enabled: Boolean,
    supportingText: String? = null,
) {
    // Read once per composition and handed to hapticClickable so taps give haptic feedback.
    val haptic = LocalHapticFeedback.current
    // Blank means empty or whitespace only, so a value of "  " still shows the hint in gray.
    val badgeNumber = value.isBlank()
    val roundedcornershape4 = RoundedCornerShape(12.dp)
    Column {
        // Card and border brushes are picked by whether the value is filled, so filled and empty
        // fields are drawn differently.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CardGradients.backgroundBrush(!badgeNumber), roundedcornershape4)
                .border(1.dp, BorderBrushFactory.borderBrush(!badgeNumber), roundedcornershape4)
                .then(
                    if (enabled) {
                        // When disabled no clickable modifier is added at all; the padding is
                        // applied after this point, so the whole padded card is the tap target.
                        AppUtils.hapticClickable(Modifier, haptic) { callback() }
                    } else Modifier
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Column {
                Text(
                    text = label,
                    color = if (badgeNumber) Color.Gray else Color.White,
                    fontSize = 12.sp,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = if (badgeNumber) hint else value,
                    color = if (badgeNumber) Color.Gray.copy(alpha = 0.6f) else Color.White,
                    fontSize = 16.sp,
                )
            }
        }
        // AddJingleScreen never passes supportingText, so there the default null applies and this
        // line is not drawn.
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = Color.Gray,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Full-screen keyboard overlay showing the field title, the typed text, cancel/done buttons and the keyboard.
 */
@Composable
fun LandatroKeyboardOverlay(
    title: String,
    hint: String,
    mutableStateMap: SnapshotStateMap<String, String>,
    sqlColumn: (String) -> Unit,
    isOfficial: () -> Unit,
    stringState5: () -> Unit,
) {
    // Shared by the Cancel and Done buttons for their tap feedback.
    val haptic = LocalHapticFeedback.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.background()),
    ) {
        // Takes all free height above the title, which pushes the text, buttons and keyboard to
        // the bottom of the screen.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        ) {
            // Locale.ROOT keeps the uppercasing the same whatever the device language.
            Text(
                text = title.uppercase(Locale.ROOT),
                color = Color.White.copy(alpha = 0.45f),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.2.sp,
            )
            Spacer(Modifier.height(6.dp))
            // While nothing is typed, the placeholder string is shown in gray; typed text is shown
            // in white and capped at two lines.
            Text(
                text = if (hint.isBlank()) stringResource(R.string.landatro_add_keyboard_hint) else hint,
                color = if (hint.isBlank()) Color.Gray else Color.White,
                fontSize = 20.sp,
                fontWeight = if (hint.isBlank()) FontWeight.Normal else FontWeight.SemiBold,
                maxLines = 2,
            )
        }
        Spacer(Modifier.height(10.dp))
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.08f)),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel calls isOfficial, which the screen uses to close the overlay without touching
            // the view model.
            Box(
                modifier = AppUtils.hapticClickable(
                    Modifier.border(
                        1.dp,
                        Color.White.copy(alpha = 0.2f),
                        RoundedCornerShape(8.dp),
                    ),
                    haptic,
                ) { isOfficial() }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.landatro_add_cancel),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // Done calls stringState5, which the screen uses to save the typed text to the field
            // and then close the overlay.
            Box(
                modifier = AppUtils.hapticClickable(
                    Modifier
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    ThemeColors.primary().copy(alpha = 0.4f),
                                    ThemeColors.secondary().copy(alpha = 0.3f),
                                ),
                            ),
                            RoundedCornerShape(8.dp),
                        )
                        .border(1.dp, BorderBrushFactory.borderBrush(true), RoundedCornerShape(8.dp)),
                    haptic,
                ) { stringState5() }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.landatro_add_done),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // The keyboard does not hold the text itself: it reads currentValue and reports each
        // change through onValueChange, which updates the parent's state and comes back as the new
        // hint.
        QwertyKeyboardLayouts.Keyboard(
            currentValue = hint,
            catListState = false,
            gamesViewState = false,
            keyStyleMap = mutableStateMap,
            onValueChange = sqlColumn,
        )
    }
}

/**
 * Full-width card that launches the audio picker; when disabled it drops its click handler and
 * turns its icon and label gray.
 */
@Composable
fun PickAudioButton(enabled: Boolean, callback: () -> Unit) {
    val haptic = LocalHapticFeedback.current
    // The same 12.dp shape is used for the background and the border so their corners match.
    val roundedCornerShape5 = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CardGradients.backgroundBrush(false), roundedCornerShape5)
            .border(1.dp, BorderBrushFactory.borderBrush(false), roundedCornerShape5)
            .then(
                if (enabled) {
                    // As in FieldBox, the padding comes after the clickable modifier so the padded
                    // area responds to taps.
                    AppUtils.hapticClickable(Modifier, haptic) { callback() }
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description; the label beside it carries
        // the meaning.
        Icon(
            Icons.Filled.Audiotrack,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (enabled) ThemeColors.secondary() else Color.Gray,
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.landatro_add_pick_audio),
            color = if (enabled) Color.White else Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Submit button; while [enabled] is set it shows a progress indicator and ignores clicks.
 */
@Composable
fun SubmitButton(enabled: Boolean, callback: () -> Unit) {
    val haptic = LocalHapticFeedback.current
    val roundedCornerShape6 = RoundedCornerShape(12.dp)
    // The background gradient is drawn in both states; only the border and the content change with
    // enabled.
    val booleanState9 = Brush.linearGradient(
        listOf(
            ThemeColors.primary().copy(alpha = 0.3f),
            ThemeColors.secondary().copy(alpha = 0.2f),
        ),
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(booleanState9, roundedCornerShape6)
            .then(
                if (enabled) {
                    // While enabled is true, a shimmer runs over the button in place of the static
                    // border.
                    FrontendUtils.shimmerModifier(
                        Modifier,
                        listOf(ThemeColors.primary(), ThemeColors.secondary(), ThemeColors.primary()),
                        roundedCornerShape6,
                    )
                } else {
                    Modifier.border(
                        1.dp,
                        BorderBrushFactory.borderBrush(true),
                        roundedCornerShape6
                    )
                }
            )
            .then(
                if (!enabled) {
                    // Clicks are wired only when enabled is false, so a submit already in progress
                    // cannot be started again.
                    AppUtils.hapticClickable(Modifier, haptic) { callback() }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The same enabled flag decides the content: a progress indicator while true, the submit
        // label otherwise.
        if (enabled) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = ThemeColors.primary(),
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = stringResource(R.string.landatro_add_submit),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
