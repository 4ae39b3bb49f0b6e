/*
 * Renders the focus lock settings, and only on a device whose manufacturer and model strings pass
 * a fixed check. FocusLockSettingItem gets FocusLockPrefs and ShellServiceManager from the Hilt
 * application entry point and collects their state flows. It passes the stored mode to a card of
 * radio rows, and writing a new mode through prefs sends the new value back through the same flow.
 * A second card combines the package-installed check, the shell grant state and whether the mode
 * is Off. From these it picks a status line and, when needed, an install or grant action.
 */
@file:JvmName("FocusLockSettingItemKt")

package app.ui.settings2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feed.ThemeColors
import app.launcher4.FocusLockMode
import app.launcher4.FocusLockPrefs
import app.launcher4.ShellServiceManager
import dagger.hilt.android.EntryPointAccessors
import esde.ui.components.focusableSettingCard
import brian.home.R

@Composable
private fun FocusLockCard(
    mode: FocusLockMode,
    onSelect: (FocusLockMode) -> Unit,
) {
    // Tracks focus so the card can highlight itself.
    var isFocused by remember { mutableStateOf(false) }
    // Padding comes before the highlight modifier, so the highlight is inset 16dp from the start.
    // onFocusChanged sits before focusable(), so it sees that node's focus changes.
    Column(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .padding(start = 16.dp)
                .focusableSettingCard(isFocused)
                .onFocusChanged { isFocused = it.isFocused }
                .focusable()
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.focus_lock_mode_title),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.focus_lock_mode_description),
            color = Color.Gray,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The mode is an enum and exactly one entry equals `mode`, so exactly one radio button
            // is selected.
            FocusLockMode.entries.forEach { entry ->
                val onEntryClick = remember(entry, onSelect) { { onSelect(entry) } }
                FocusLockModeRow(
                    mode = entry,
                    selected = mode == entry,
                    onClick = onEntryClick,
                )
            }
        }
    }
}

@Composable
private fun FocusLockModeRow(
    mode: FocusLockMode,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Both `when` blocks are expressions over the enum, so adding a FocusLockMode entry will not
    // compile until it gets a label and a detail string here.
    val labelRes = when (mode) {
        FocusLockMode.Off -> R.string.focus_lock_mode_off_label
        FocusLockMode.AlwaysTop -> R.string.focus_lock_mode_top_label
        FocusLockMode.AlwaysBottom -> R.string.focus_lock_mode_bottom_label
        FocusLockMode.FollowWatchState -> R.string.focus_lock_mode_follow_label
    }
    val detailRes = when (mode) {
        FocusLockMode.Off -> R.string.focus_lock_mode_off_detail
        FocusLockMode.AlwaysTop -> R.string.focus_lock_mode_top_detail
        FocusLockMode.AlwaysBottom -> R.string.focus_lock_mode_bottom_detail
        FocusLockMode.FollowWatchState -> R.string.focus_lock_mode_follow_detail
    }
    // The whole row and the radio button call the same onClick, so tapping the text also selects
    // the mode.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = ThemeColors.primaryColor(),
                unselectedColor = Color.White.copy(alpha = 0.6f),
            ),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(labelRes),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = stringResource(detailRes),
                color = Color.White.copy(alpha = 0.75f),
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Show the Focus Lock card only on AYN Thor devices.
 *
 * Detection uses [Build.MANUFACTURER] + [Build.MODEL].
 */
private fun isThorTv(): Boolean {
    // Null build fields become empty strings, so the checks below simply fail instead of throwing.
    val manufacturer = Build.MANUFACTURER?.trim().orEmpty()
    val model = Build.MODEL?.trim().orEmpty()
    // The manufacturer must match exactly, ignoring case, but the model only needs to contain the
    // word. For example, a model of "Pro Thor 2" passes.
    return manufacturer.equals("AYN", ignoreCase = true) &&
        model.contains("Thor", ignoreCase = true)
}

@Composable
fun FocusLockSettingItem() {
    // Returning early means the composable emits nothing at all on other devices. The result is
    // fixed for a given device, so every recomposition takes the same path.
    if (!isThorTv()) return

    val context = LocalContext.current
    // Hilt-provided dependencies.
    val entryPoint = remember(context) {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            ArtChooserWidgets::class.java,
        )
    }
    // The entry point is remembered per context, but these accessors are called again on every
    // recomposition.
    val prefs: FocusLockPrefs = entryPoint.focusLockPrefs()
    val shellServiceManager: ShellServiceManager = entryPoint.shellServiceManager()

    // Called without an initial value, so these flows must be StateFlows. Collection pauses while
    // the lifecycle is below STARTED.
    val mode by prefs.focusLockFlow.collectAsStateWithLifecycle()
    val shizukuAvailable by shellServiceManager.rootValue.collectAsStateWithLifecycle()
    val shizukuGranted by shellServiceManager.shellValue.collectAsStateWithLifecycle()
    val shizukuInstalled = remember(context, shizukuAvailable) {
        // Keyed on the Shizuku state so the install check re-runs when it changes.
        try {
            // Flags of 0 ask only whether the package exists. An absent package throws
            // NameNotFoundException, which becomes false.
            context.packageManager.getPackageInfo("moe.shizuku.privileged.api", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // Selecting a row only saves the mode. The card updates when focusLockFlow emits the saved
    // value.
    FocusLockCard(
        mode = mode,
        onSelect = { newMode -> prefs.saveFocusLockMode(newMode) },
    )

    ShizukuInfoCard(
        shizukuInstalled = shizukuInstalled,
        shizukuGranted = shizukuGranted,
        // Shizuku actions are only offered while focus lock is on.
        focusLockEnabled = mode != FocusLockMode.Off,
        onInstallShizuku = remember(context) {
            {
                // The market URI opens a store app if one can handle it. If startActivity throws,
                // the web URL is tried instead.
                val marketIntent = Intent(Intent.ACTION_VIEW, "market://details?id=moe.shizuku.privileged.api".toUri())
                val webIntent = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=moe.shizuku.privileged.api".toUri())
                runCatching { context.startActivity(marketIntent) }
                    .onFailure { context.startActivity(webIntent) }
            }
        },
        onGrantShizuku = { shellServiceManager.bindRoot() },
    )
}

@Composable
private fun ShizukuInfoCard(
    shizukuInstalled: Boolean,
    shizukuGranted: Boolean,
    focusLockEnabled: Boolean,
    onInstallShizuku: () -> Unit,
    onGrantShizuku: () -> Unit,
) {
    // Checks run in order, so "not installed" wins over "not granted". Example: installed but not
    // granted gives the not_granted status.
    val statusText = when {
        !shizukuInstalled -> stringResource(R.string.focus_lock_shizuku_not_installed)
        !shizukuGranted -> stringResource(R.string.focus_lock_shizuku_not_granted)
        else -> stringResource(R.string.focus_lock_shizuku_ready)
    }
    // The label and the click handler use the same conditions in the same order, so they are null
    // together. Example: focus lock on, installed, not granted gives the grant label and
    // onGrantShizuku. With the mode Off there is no action, though the status is still shown.
    val actionLabel = when {
        !focusLockEnabled -> null
        !shizukuInstalled -> stringResource(R.string.focus_lock_shizuku_install_action)
        !shizukuGranted -> stringResource(R.string.focus_lock_shizuku_grant_action)
        else -> null
    }
    val onActionClick: (() -> Unit)? = when {
        !focusLockEnabled -> null
        !shizukuInstalled -> onInstallShizuku
        !shizukuGranted -> onGrantShizuku
        else -> null
    }

    // Same focus handling as FocusLockCard above.
    var isFocused by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 16.dp)
            .focusableSettingCard(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .focusable()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.focus_lock_shizuku_card_title),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.focus_lock_shizuku_card_description),
            color = Color.Gray,
            fontSize = 13.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = statusText,
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 13.sp,
        )
        // The action text is shown only in the install or grant cases while focus lock is on. Once
        // everything is ready, the card shows just the status.
        if (actionLabel != null && onActionClick != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = actionLabel,
                color = ThemeColors.primaryColor(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.clickable(onClick = onActionClick),
            )
        }
    }
}
