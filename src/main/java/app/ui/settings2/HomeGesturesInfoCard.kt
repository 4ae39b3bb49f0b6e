/*
 * Shows an informational card about HOME button gestures, only on devices whose build manufacturer
 * and model match a fixed check. The entry composable combines three live inputs: the HOME
 * interception flag, app settings, and a display-count observer. From these it picks an enabled
 * state, a description and a frontend hint, then hands them to a stateless body that draws the
 * title, description, three gesture rows and the optional note. The display observer keeps its
 * state current through a listener registered for as long as the card is in composition.
 */
package app.ui.settings2

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feed.ThemeColors
import app.launcher.LocalAppSettings
import app.providers.LocalHomeButtonManager
import esde.ui.components.focusableSettingCard
import brian.home.R

/**
 * Informational card covering the AYN Thor HOME button gesture map. Only
 * appears on AYN Thor — gates internally so callers don't need to repeat
 * the manufacturer/model check.
 *
 * Renders with reduced opacity and is not focusable unless HOME
 * interception is active and an external display is connected.
 */
@Composable
fun HomeGesturesInfoCard() {
    // Null fields fall back to an empty string and are trimmed, so a manufacturer of " ayn " still
    // matches. The model only has to contain the word anywhere, ignoring case.
    val hasThorSignature = (Build.MANUFACTURER?.trim() ?: "").equals("AYN", ignoreCase = true) &&
        (Build.MODEL?.trim() ?: "").contains("Thor", ignoreCase = true)
    // Build fields don't change while the process runs, so returning before the state reads below
    // keeps the sequence of composable calls the same on every recomposition.
    if (!hasThorSignature) return

    val homeInterception = LocalHomeButtonManager.current
    val appSettings = LocalAppSettings.current
    // Collection pauses while the lifecycle is below STARTED and resumes after, so a change made
    // elsewhere shows up when the screen comes back.
    val isInterceptionActive by homeInterception.interceptionFlow.collectAsStateWithLifecycle()
    val prefs by appSettings.settings.collectAsStateWithLifecycle()

    val hasExternalDisplay = rememberHasExternalDisplayObserved()

    val isEnabled = isInterceptionActive && hasExternalDisplay
    // Branch order sets precedence. If interception is off and no external display is attached,
    // the interception-off text wins.
    val description = when {
        !isInterceptionActive ->
            stringResource(R.string.home_gestures_card_disabled_interception_off)
        !hasExternalDisplay ->
            stringResource(R.string.home_gestures_card_disabled_no_external)
        else ->
            stringResource(R.string.home_gestures_card_description)
    }
    // The hint appears only on an enabled card. A disabled card already explains why through its
    // description.
    val showFrontendDisabledHint = isEnabled && !prefs.frontendEnabled

    HomeGesturesCardBody(
        isEnabled = isEnabled,
        description = description,
        showFrontendDisabledHint = showFrontendDisabledHint,
    )
}

@Composable
private fun HomeGesturesCardBody(
    isEnabled: Boolean,
    description: String,
    showFrontendDisabledHint: Boolean,
) {
    // Focus is tracked here so the card styling can follow it. With focusable disabled, the card
    // can't gain focus and this stays false.
    var isFocused by remember { mutableStateOf(false) }

    // The start padding comes before the card modifier, so it sits outside the card. The trailing
    // 16dp padding insets the content inside it. onFocusChanged comes before focusable so it sees
    // that node's focus changes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .alpha(if (isEnabled) 1f else 0.5f)
            .focusableSettingCard(isFocused = isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .focusable(enabled = isEnabled)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.home_gestures_card_title),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = description,
            color = Color.Gray,
            fontSize = 14.sp,
        )

        Spacer(Modifier.height(12.dp))
        // Gives 10dp between the three fixed gesture rows: single, double and long press.
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            GestureRow(
                label = stringResource(R.string.home_gestures_single_press_label),
                detail = stringResource(R.string.home_gestures_single_press_detail),
            )
            GestureRow(
                label = stringResource(R.string.home_gestures_double_press_label),
                detail = stringResource(R.string.home_gestures_double_press_detail),
            )
            GestureRow(
                label = stringResource(R.string.home_gestures_long_press_label),
                detail = stringResource(R.string.home_gestures_long_press_detail),
            )
        }

        if (showFrontendDisabledHint) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.home_gestures_card_frontend_disabled_note),
                color = Color.White.copy(alpha = 0.65f),
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
private fun GestureRow(label: String, detail: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A minimum width of 110dp lines up the detail column when labels are short. A longer
        // label widens only its own row.
        Text(
            text = label,
            modifier = Modifier.widthIn(min = 110.dp),
            color = ThemeColors.textColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = detail,
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 13.sp,
        )
    }
}

// True while more than one display is attached; kept up to date while in composition.
@Composable
private fun rememberHasExternalDisplayObserved(): Boolean {
    val context = LocalContext.current
    // The initial value is read once, synchronously, so the first frame is already correct before
    // the listener exists. For example, one built-in display gives a size of 1, which is false.
    val hasExternalDisplay = remember {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        mutableStateOf(displayManager.displays.size > 1)
    }
    // Keyed on context, so a new context unregisters the old listener and registers a fresh one.
    DisposableEffect(context) {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val listener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {
                // Each callback recounts the whole display list instead of tracking ids, so added,
                // removed or changed events all give the same answer. Built-in plus one external
                // display gives 2, which is true.
                hasExternalDisplay.value = displayManager.displays.size > 1
            }

            override fun onDisplayRemoved(displayId: Int) {
                hasExternalDisplay.value = displayManager.displays.size > 1
            }

            override fun onDisplayChanged(displayId: Int) {
                hasExternalDisplay.value = displayManager.displays.size > 1
            }
        }
        // A null handler delivers callbacks on the calling thread's looper, which here is the
        // composition thread, so the state writes stay on that thread.
        displayManager.registerDisplayListener(listener, null)
        onDispose { displayManager.unregisterDisplayListener(listener) }
    }
    // Reading value during composition subscribes the caller, so listener updates trigger
    // recomposition of the card.
    return hasExternalDisplay.value
}
