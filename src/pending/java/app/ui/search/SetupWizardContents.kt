/*
 * Draws the setup wizard as a bottom sheet with a body text and a Cancel/OK button pair, both
 * chosen from the given SetupWizardState. A pending warning takes priority over the current step,
 * and it changes both the text and what OK does. Each step body is a single localized string.
 * warningContent fills in the current path for the two path warnings. setupButton draws
 * focus-aware gradient buttons. The only state kept here is each button's own focus flag, and
 * every action goes back to the caller through the callbacks.
 */
@file:JvmName("SetupWizardContents")

package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.focusAware
import app.feed.ThemeColors
import app.prefs.SetupStep
import app.prefs.SetupWizardState
import app.prefs.SetupWizardStep
import app.ui.dialog.AppBottomSheet
import brian.home.R
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients

@Composable
fun SetupWizardDialog(
    state: SetupWizardState,
    onDismiss: () -> Unit,
    onStart: () -> Unit,
    onRequestPermissions: () -> Unit,
    onPermissionsGranted: () -> Unit,
    onSelectScriptsFolder: () -> Unit,
    onCreateScripts: () -> Unit,
    onSelectMediaFolder: () -> Unit,
    onEnableScripts: () -> Unit,
    onComplete: () -> Unit,
    onBack: (() -> Unit)?,
    onSkip: (() -> Unit)?
) {
    // The dialog is only closed through its own buttons, not by tapping outside
    AppBottomSheet(remember { {} }) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The warning is read once into a local so the null check smart-casts it for
            // warningContent. When it is non-null, the step's body is not shown at all, whatever
            // the step is.
            val warning = state.warning
            if (warning != null) {
                warningContent(warning, state.warningPath)
            } else {
                // Each step maps to one content composable. This when and the one for
                // primaryAction below list the same steps, so a new SetupWizardStep needs an entry
                // in both.
                when (state.step) {
                    SetupWizardStep.WELCOME -> welcomeContent()
                    SetupWizardStep.REQUEST_PERMISSIONS -> requestPermissionsContent()
                    SetupWizardStep.PERMISSIONS_GRANTED -> permissionsGrantedContent()
                    SetupWizardStep.SELECT_SCRIPTS_FOLDER -> selectScriptsFolderContent()
                    SetupWizardStep.CREATE_SCRIPTS -> createScriptsContent()
                    SetupWizardStep.SELECT_MEDIA_FOLDER -> selectMediaFolderContent()
                    SetupWizardStep.ENABLE_SCRIPTS -> enableScriptsContent()
                    SetupWizardStep.COMPLETE -> completeContent()
                }
            }

            // OK follows the same priority as the body. With a warning it calls onSkip, or
            // onDismiss when onSkip is null. For example, warning = MEDIA_PATH_MISSING and onSkip
            // = null makes OK close the dialog. Without a warning it calls the callback for the
            // current step.
            val primaryAction: () -> Unit = if (warning != null) {
                onSkip ?: onDismiss
            } else {
                when (state.step) {
                    SetupWizardStep.WELCOME -> onStart
                    SetupWizardStep.REQUEST_PERMISSIONS -> onRequestPermissions
                    SetupWizardStep.PERMISSIONS_GRANTED -> onPermissionsGranted
                    SetupWizardStep.SELECT_SCRIPTS_FOLDER -> onSelectScriptsFolder
                    SetupWizardStep.CREATE_SCRIPTS -> onCreateScripts
                    SetupWizardStep.SELECT_MEDIA_FOLDER -> onSelectMediaFolder
                    SetupWizardStep.ENABLE_SCRIPTS -> onEnableScripts
                    SetupWizardStep.COMPLETE -> onComplete
                }
            }

            // Both buttons have weight 1f, so they split the row width evenly after the 12dp gap.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Cancel calls onBack when the caller provides it, otherwise onDismiss. On WELCOME
                // with onBack = null, Cancel dismisses the dialog.
                setupButton(
                    text = stringResource(android.R.string.cancel),
                    onClick = onBack ?: onDismiss,
                    modifier = Modifier.weight(1f),
                    enabled = false
                )
                setupButton(
                    text = stringResource(android.R.string.ok),
                    onClick = primaryAction,
                    modifier = Modifier.weight(1f),
                    enabled = true
                )
            }
        }
    }
}

/**
 * Individual step content composables.
 */
@Composable
internal fun welcomeContent() {
    Text(
        text = stringResource(R.string.esde_setup_welcome_content),
        color = Color.White,
        fontSize = 16.sp
    )
}

/**
 * All step bodies share one style: white 16sp text from a single string resource. Restyling them
 * means editing each function and warningContent.
 */
@Composable
internal fun requestPermissionsContent() {
    Text(
        text = stringResource(R.string.esde_setup_permissions_content),
        color = Color.White,
        fontSize = 16.sp
    )
}

@Composable
internal fun permissionsGrantedContent() {
    Text(
        text = stringResource(R.string.esde_setup_permissions_granted_content),
        color = Color.White,
        fontSize = 16.sp
    )
}

@Composable
internal fun selectScriptsFolderContent() {
    Text(
        text = stringResource(R.string.esde_setup_scripts_folder_content),
        color = Color.White,
        fontSize = 16.sp
    )
}

@Composable
internal fun createScriptsContent() {
    Text(
        text = stringResource(R.string.esde_setup_create_scripts_content),
        color = Color.White,
        fontSize = 16.sp
    )
}

@Composable
internal fun enableScriptsContent() {
    Text(
        text = stringResource(R.string.esde_setup_enable_scripts_content),
        color = Color.White,
        fontSize = 16.sp
    )
}

@Composable
internal fun selectMediaFolderContent() {
    Text(
        text = stringResource(R.string.esde_setup_media_folder_content),
        color = Color.White,
        fontSize = 16.sp
    )
}

@Composable
internal fun completeContent() {
    Text(
        text = stringResource(R.string.esde_setup_complete_content),
        color = Color.White,
        fontSize = 16.sp
    )
}

/**
 * Both path warnings insert currentPath into their format string. FILES_MISSING uses a string
 * without the path, so currentPath is ignored for that case.
 */
@Composable
internal fun warningContent(step: SetupStep, currentPath: String) {
    // Used as an expression, this when must cover every SetupStep value, so a new warning kind
    // will not compile until it gets a string here.
    val content = when (step) {
        SetupStep.SCRIPTS_PATH_MISSING ->
            stringResource(R.string.esde_setup_warning_scripts_path, currentPath)
        SetupStep.MEDIA_PATH_MISSING ->
            stringResource(R.string.esde_setup_warning_media_path, currentPath)
        SetupStep.FILES_MISSING ->
            stringResource(R.string.esde_setup_warning_scripts_missing)
    }

    Text(
        text = content,
        color = Color.White,
        fontSize = 16.sp
    )
}

/**
 * Draws a rounded gradient button whose look depends on its own focus and the enabled flag. The
 * enabled flag only selects the background and border colors: the click handler is attached in
 * every case.
 */
@Composable
internal fun setupButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // Remembered per button instance and updated by onFocusChanged. It drives the background
    // gradient, the border colors and the border width.
    var isFocused by remember { mutableStateOf(false) }

    val buttonGradient = if (enabled)
        CardGradients.cardGradient(isFocused, enabled = true)
    else
        CardGradients.cardGradient(isFocused)

    // Border colors are chosen with focus checked first. A focused button gets alpha 0.8/0.6
    // whether or not it is enabled. An unfocused enabled button gets 0.6/0.4, and any other button
    // gets 0.3/0.2, for example the Cancel button above while it is unfocused.
    val borderGradient = BorderBrushFactory.create(
        enabled = true,
        colors = if (isFocused) {
            listOf(
                ThemeColors.primary().copy(alpha = 0.8f),
                ThemeColors.secondary().copy(alpha = 0.6f)
            )
        } else if (enabled) {
            listOf(
                ThemeColors.primary().copy(alpha = 0.6f),
                ThemeColors.secondary().copy(alpha = 0.4f)
            )
        } else {
            listOf(
                ThemeColors.primary().copy(alpha = 0.3f),
                ThemeColors.secondary().copy(alpha = 0.2f)
            )
        }
    )

    // Modifier order matters here. onFocusChanged sits before focusable so it sees this node's
    // focus. Background and border are drawn before clip, and clickable comes after clip so its
    // touch feedback stays inside the rounded shape. Padding comes last so it only insets the
    // label.
    Box(
        modifier = modifier
            .focusAware(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(brush = buttonGradient, shape = RoundedCornerShape(12.dp))
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                brush = borderGradient,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .focusable()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label is bold 14sp and centered, so text that wraps inside the half-width button
        // stays aligned.
        Text(
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
