/*
 * Shows a setup wizard as a modal dialog, with a styled focusable button and one text body per
 * wizard step. setupWizardDialog puts a DimmedDialog in place and passes the current step and all
 * twelve callbacks, unchanged, to SetupWizardContent. That content decides which step body and
 * which buttons to show. The step bodies read their text from string resources, and only
 * warningContent takes arguments, which pick and fill the message.
 */
@file:JvmName("SetupWizardDialogKt")

package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.setup.DialogContent
import app.setup.PathErrorType
import app.feed.themePrimaryColor
import app.feed.themeSecondaryColor
import app.ui.brush.buttonBrush
import app.ui.brush.linearBrush
import app.launcher.scaleWhenActive
import ui.components.dialog.DimmedDialog
import app.ui.compose2.SetupWizardContent

/**
 * ES-DE setup wizard dialog; back press and outside clicks don't dismiss it.
 */
@Composable
fun setupWizardDialog(
    step: DialogContent,
    onToggle: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSelectFolderClick: () -> Unit,
    onSelectMediaFolderClick: () -> Unit,
    onUseDefaultClick: () -> Unit,
    onUseDefaultMediaClick: () -> Unit,
    onCreateScriptsClick: () -> Unit,
    onSkipClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onContinueAnywayClick: () -> Unit,
    onChooseAgainClick: () -> Unit
) {
    // The first argument is an empty lambda, so the dialog ignores any dismiss request it gets.
    // With usePlatformDefaultWidth set to false, the content sets its own width instead of the
    // platform dialog width.
    DimmedDialog(
        { },
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        // Only names the callbacks and adds no logic of its own, so a new step action needs a
        // parameter here and a matching one in SetupWizardContent.
        SetupWizardContent(
            step = step,
            onToggle = onToggle,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onSelectFolderClick = onSelectFolderClick,
            onSelectMediaFolderClick = onSelectMediaFolderClick,
            onUseDefaultClick = onUseDefaultClick,
            onUseDefaultMediaClick = onUseDefaultMediaClick,
            onCreateScriptsClick = onCreateScriptsClick,
            onSkipClick = onSkipClick,
            onContinueAnywayClick = onContinueAnywayClick,
            onChooseAgainClick = onChooseAgainClick
        )
    }
}

/** Focusable rounded button; [enabled] only changes its colors. */
@Composable
fun setupButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // Focus is kept in remembered state, so a change in focus recomposes the button and updates
    // its fill, border, border width and scale together.
    var isFocused = remember { mutableStateOf(false) }
    val brush = if (enabled) {
        buttonBrush(isFocused.value, true)
    } else {
        buttonBrush(isFocused.value)
    }
    // Focus is checked before enabled, so a focused disabled button gets the same bright border as
    // a focused enabled one. For example, focused uses 0.8/0.6 alpha, unfocused enabled uses
    // 0.6/0.4, and unfocused disabled uses 0.3/0.2.
    var borderColors = if (isFocused.value) {
        listOf(themePrimaryColor().copy(alpha = 0.8f), themeSecondaryColor().copy(alpha = 0.6f))
    } else if (enabled) {
        listOf(themePrimaryColor().copy(alpha = 0.6f), themeSecondaryColor().copy(alpha = 0.4f))
    } else {
        listOf(themePrimaryColor().copy(alpha = 0.3f), themeSecondaryColor().copy(alpha = 0.2f))
    }
    var borderBrush = linearBrush(true, borderColors)
    val scaledModifier = modifier.scaleWhenActive(isFocused.value)
    // onFocusChanged must sit before focusable in the chain to see that modifier's focus events;
    // if it is moved after focusable, isFocused stays false.
    val withFocus = scaledModifier.onFocusChanged { isFocused.value = it.isFocused }
    val withBorder = withFocus
        .background(brush, RoundedCornerShape(12.dp))
        .border((if (isFocused.value) 2f else 1f).dp, borderBrush, RoundedCornerShape(12.dp))
    // The clip follows background and border, so it only bounds the modifiers after it, such as
    // the click indication and the content, to the same 12dp rounded shape.
    val clipped = withBorder.clip(RoundedCornerShape(12.dp))
    // The click handler runs whatever the value of enabled is, so callers must guard onClick
    // themselves when a disabled button should do nothing.
    val clickable = clipped.clickable { onClick() }
    val withTouch = clickable.focusable()
    // Padding comes last, so the 16dp by 12dp inset sits inside the background and border and only
    // pushes the text inward.
    val padded = withTouch.padding(horizontal = 16.dp, vertical = 12.dp)
    androidx.compose.foundation.layout.Box(
        modifier = padded,
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        androidx.compose.material3.Text(
            text = text,
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * This is the body of the first step. Like every step body below, it is plain white 16sp text from
 * one string resource.
 */
@Composable
fun welcomeContent() {
    androidx.compose.material3.Text(
        text = stringResource(jr.brian.home.R.string.esde_setup_welcome_content),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}

@Composable
fun warningContent(errorType: PathErrorType, path: String) {
    // The when is used as an expression, so it must cover every PathErrorType constant; a new
    // constant will not compile until it gets a branch here.
    val message = when (errorType) {
        PathErrorType.SCRIPTS_PATH -> {
            stringResource(jr.brian.home.R.string.esde_setup_warning_scripts_path, path)
        }
        PathErrorType.MEDIA_PATH -> {
            stringResource(jr.brian.home.R.string.esde_setup_warning_media_path, path)
        }
        // path is not used for this case, because the message takes no format argument.
        PathErrorType.SCRIPTS_MISSING -> {
            stringResource(jr.brian.home.R.string.esde_setup_warning_scripts_missing)
        }
    }
    androidx.compose.material3.Text(
        text = message,
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}

@Composable
fun selectScriptsFolderContent() {
    androidx.compose.material3.Text(
        text = stringResource(jr.brian.home.R.string.esde_setup_scripts_folder_content),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}

@Composable
fun selectMediaFolderContent() {
    androidx.compose.material3.Text(
        text = stringResource(jr.brian.home.R.string.esde_setup_media_folder_content),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}

@Composable
fun requestPermissionsContent() {
    androidx.compose.material3.Text(
        text = stringResource(jr.brian.home.R.string.esde_setup_permissions_content),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}

@Composable
fun permissionsGrantedContent() {
    androidx.compose.material3.Text(
        text = stringResource(jr.brian.home.R.string.esde_setup_permissions_granted_content),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}

@Composable
fun enableScriptsContent() {
    androidx.compose.material3.Text(
        text = stringResource(jr.brian.home.R.string.esde_setup_enable_scripts_content),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}

@Composable
fun createScriptsContent() {
    androidx.compose.material3.Text(
        text = stringResource(jr.brian.home.R.string.esde_setup_create_scripts_content),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}

/**
 * It uses the same white 16sp style as the other step bodies, so a style change must be repeated
 * in each of them by hand.
 */
@Composable
fun completeContent() {
    androidx.compose.material3.Text(
        text = stringResource(jr.brian.home.R.string.esde_setup_complete_content),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}
