/*
 * Builds the drawer options bottom sheet, its mute sub-sheet and two focusable tile buttons for
 * it. DrawerOptionsDialog collects state from composition locals, settings flows, an
 * activity-scoped SoundViewModel and shared preferences, then hands all of it with the click
 * callbacks to DrawerOptionsContent inside an AppBottomSheet. A local flag decides whether
 * MuteOptionsDialog is composed as well; each of its actions acts through the mute controller or
 * the wallpaper manager, then clears the flag. Both tile buttons keep their own focus flag, which
 * drives scale, gradient and border, and run their click through onSelectWithHaptic.
 */
@file:JvmName("DrawerOptionsComponents")

package app.ui.dialog

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation3.focusScale

/**
 * Focus is held in local state set by onFocusChanged, which sits before focusable in the chain so
 * it sees this node's focus. Each focus change recomposes the tile with a new gradient and a 3dp
 * instead of 2dp border. The padding comes last, so the content is inset 12dp inside the border.
 */
@Composable
fun DrawerOptionButton(
    modifier: Modifier,
    label: String,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) {
    var isFocused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current

    Box(
        modifier = modifier
            .focusScale(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(
                brush = CardGradients.cardGradient(
                    isFocused = isFocused,
                ),
                shape = RoundedCornerShape(16.dp),
            )
            .border(
                width = if (isFocused) 3.dp else 2.dp,
                brush = BorderGradients.focusBorderGradient(isFocused = isFocused),
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
            .onSelectWithHaptic(haptic) { onClick() }
            .focusable()
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null icon both the icon and its 8dp spacer are skipped, so the label is
            // centred alone with no gap above it.
            icon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White,
                )
                Spacer(Modifier.height(8.dp))
            }

            // Labels longer than two lines are cut off after the second line, because no overflow
            // style is set.
            Text(
                text = label,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }
}

/**
 * The nullable callbacks are handed on unchanged to DrawerOptionsContent. All other state the
 * sheet needs is gathered here, so the content only receives values and lambdas.
 */
@Composable
fun DrawerOptionsDialog(
    onDismiss: () -> Unit,
    onSettingsClick: () -> Unit,
    onWallpaperClick: () -> Unit,
    onThemeClick: () -> Unit,
    onLayoutClick: () -> Unit,
    onHiddenAppsClick: () -> Unit,
    onPriteNexClick: (() -> Unit)?,
    onAppSearchClick: () -> Unit,
    onDisplayClick: (() -> Unit)?,
    onPowerClick: (() -> Unit)?,
    onAboutClick: (() -> Unit)?,
    onHelpClick: (() -> Unit)?,
) {
    val context = LocalContext.current
    val dialogKeyRegistrar = LocalDialogKeyRegistrar.current
    val settings = LocalUiSettings.current
    val wallpaperVm = LocalWallpaperManager.current
    val appVm = LocalAppsViewModel.current
    // The launcher is created once per composition of this dialog, using the context current at
    // that time.
    val appLauncher = remember { AppLauncher(context) }
    val drawerColumns = settings.drawerColumns.collectAsState()
    val showLabels = settings.showLabels.collectAsState()
    val iconScale = settings.iconScale.collectAsState()
    val appState = appVm.state.collectAsState()
    // Both values are read from the latest app state on every recomposition, so the content always
    // receives the current layout name and compact flag.
    val selectedLayoutName = appState.value.selectedLayoutName
    val isCompactMode = appState.value.isCompactMode

    // This is kept as a MutableState object, not a delegated var, so the same holder can be passed
    // to the content and cleared by the result callback below.
    val launchShotExpanded = remember { mutableStateOf(false) }
    var showMuteDialog by remember { mutableStateOf(false) }
    val initialFocus = remember { FocusRequester() }

    val muteController = LocalMuteController.current
    val activity = context as ComponentActivity
    // Passing the activity scopes the view model to it, so this instance is shared with other
    // activity-scoped callers rather than tied to the sheet.
    val soundViewModel: SoundViewModel = hiltViewModel(activity)
    val isMuted by muteController.isMuted.collectAsState()

    // Runs once when the dialog first enters composition, so D-pad focus starts on whatever the
    // content attaches initialFocus to.
    LaunchedEffect(Unit) { initialFocus.requestFocus() }

    val prefs = remember { context.getSharedPreferences("rom_search_prefs", Context.MODE_PRIVATE) }
    // The value defaults to true when the key is absent. It is read when remembered and read once
    // more after first composition, but later preference changes are not observed.
    var drawerNewEnabled by remember { mutableStateOf(prefs.getBoolean("drawer_icon_new", true)) }

    LaunchedEffect(Unit) { drawerNewEnabled = prefs.getBoolean("drawer_icon_new", true) }

    // The callback first collapses the expanded state and then closes the whole dialog, in that
    // order.
    val resultLauncher = rememberResultLauncher {
        launchShotExpanded.value = false
        onDismiss()
    }

    // The mute sheet is composed alongside the drawer sheet, which stays composed underneath it.
    // Every action, including dismiss, clears the flag, so the sub-sheet closes after one choice.
    if (showMuteDialog) {
        // True if either slot has a video: for example, primary null and secondary set still gives
        // true and shows the Mute Wallpaper button.
        val hasVideoWallpaper =
            wallpaperVm.primaryVideoWallpaper() != null || wallpaperVm.secondaryVideoWallpaper() != null
        MuteOptionsDialog(
            isMuted = isMuted,
            hasVideoWallpaper = hasVideoWallpaper,
            onToggleMute = {
                muteController.toggleMute(soundViewModel, wallpaperVm)
                showMuteDialog = false
            },
            onMuteWallpaper = {
                wallpaperVm.toggleVideoMute()
                showMuteDialog = false
            },
            onMuteAll = {
                muteController.muteAll(soundViewModel, wallpaperVm)
                showMuteDialog = false
            },
            onDismiss = { showMuteDialog = false },
        )
    }

    AppBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        DrawerOptionsContent(
            dialogKeyRegistrar = dialogKeyRegistrar,
            appLauncher = appLauncher,
            resultLauncher = resultLauncher,
            onDismiss = onDismiss,
            onDisplayClick = onDisplayClick,
            selectedLayoutName = selectedLayoutName,
            onAboutClick = onAboutClick,
            context = context,
            initialFocus = initialFocus,
            onMuteClick = { showMuteDialog = true },
            isMuted = isMuted,
            drawerNewEnabled = drawerNewEnabled,
            appState = appState.value,
            launchShotExpanded = launchShotExpanded,
            drawerColumns = drawerColumns.value,
            onLayoutClick = onLayoutClick,
            onHiddenAppsClick = onHiddenAppsClick,
            onWallpaperClick = onWallpaperClick,
            isCompactMode = isCompactMode,
            onSettingsClick = onSettingsClick,
            onThemeClick = onThemeClick,
            iconScale = iconScale.value,
            showLabels = showLabels.value,
            onPriteNexClick = onPriteNexClick,
            settings = settings,
            onAppSearchClick = onAppSearchClick,
            onPowerClick = onPowerClick,
        )
    }
}

/**
 * Holds no state. The caller owns isMuted and closes the sheet from the callbacks, so the label
 * flips between Mute and Unmute only when the caller's value changes.
 */
@Composable
fun MuteOptionsDialog(
    isMuted: Boolean,
    hasVideoWallpaper: Boolean,
    onToggleMute: () -> Unit,
    onMuteWallpaper: () -> Unit,
    onMuteAll: () -> Unit,
    onDismiss: () -> Unit,
) {
    AppBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Mute",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(Modifier.height(14.dp))

            SettingsButton(
                text = if (isMuted) "Unmute" else "Mute",
                modifier = Modifier.fillMaxWidth(),
                onClick = onToggleMute,
            )

            // The spacer sits inside the condition, so without a video wallpaper the gap before
            // Mute Media is 8dp, not 16dp.
            if (hasVideoWallpaper) {
                Spacer(Modifier.height(8.dp))

                SettingsButton(
                    text = "Mute Wallpaper",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onMuteWallpaper,
                )
            }

            Spacer(Modifier.height(8.dp))

            SettingsButton(
                text = "Mute Media",
                modifier = Modifier.fillMaxWidth(),
                onClick = onMuteAll,
            )
        }
    }
}

/**
 * Shows a fixed 64dp tile with an icon only. The label is not drawn; it is used as the icon's
 * content description for accessibility.
 */
@Composable
fun QuickAccessIconButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current

    // The gradient is recomputed on each recomposition from the current focus flag.
    val cardGradient = CardGradients.subtleCardGradient(
        isFocused = isFocused,
    )

    Box(
        modifier = Modifier
            .size(64.dp)
            .focusScale(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(brush = cardGradient, shape = RoundedCornerShape(16.dp))
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                color = if (isFocused) {
                    // When focused, the border is 2dp white at 80% opacity. Otherwise it is 1dp in
                    // the theme accent at 40% opacity.
                    Color.White.copy(alpha = 0.8f)
                } else {
                    ThemeColors.accent().copy(alpha = 0.4f)
                },
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
            .onSelectWithHaptic(haptic) { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            icon,
            contentDescription = label,
            modifier = Modifier.size(32.dp),
            tint = Color.White,
        )
    }
}
