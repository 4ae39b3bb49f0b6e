/*
 * Builds a large options panel for the drawer and the small helpers it is made from.
 * DrawerOptionsDialog reads visibility flags from the app settings, wallpaper settings from the
 * settings store, and mute state from the jingle player manager, and it turns most taps into calls
 * to the callbacks it receives. Two pieces of state stay local to the dialog: whether the mute
 * sub-dialog is open, and whether media was picked. The buttons share one pattern: a remembered
 * focus flag drives their scale, gradient and border. WallpaperOptionsSection and
 * MuteOptionsDialog only forward taps to the lambdas they are given.
 */
package ui.components.dialog

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import core.LocalJinglePlayerManager
import app.launcher.scaleWhenActive
import app.ui.brushes.focusBorderBrush
import gradient.focusGradient
import gradient.iconButtonGradient
import interaction.haptic
import app.locals.BackgroundMediaPicker
import app.locals.LocalAppSettings
import locals.LocalBackgroundMediaPicker
import locals.LocalMusicPlayer
import app.library.ContextHolder
import settings.LocalSettingsStore
import app.feed.accentColor
import util.MediaPickerLauncher
import viewmodel.ContentViewModel

// ==================== DRAWER OPTIONS DIALOG ====================
@Composable
fun DrawerOptionsDialog(
    onDismiss: () -> Unit,
    onRemove: () -> Unit,
    onToggle: () -> Unit,
    onReorder: () -> Unit,
    onSettingsClick: () -> Unit,
    onAppClick: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onApply: () -> Unit,
    extraAction: () -> Unit,
    onSelectionChanged: () -> Unit,
    onConfigure: () -> Unit,
) {
    // Composition locals are read once per recomposition, so the dialog always uses the instances
    // provided by its nearest ancestors.
    val context = LocalContext.current
    val bgMediaPicker = LocalBackgroundMediaPicker.current
    val appSettings = LocalAppSettings.current
    val player = LocalMusicPlayer.current

    // The holder is created once per dialog instance and reused by the Clear Media action, so
    // recompositions do not wrap the context again.
    val appContextHolder = remember { ContextHolder(context) }

    // Each collectAsState turns a settings flow into Compose state, so the toggle labels below
    // recompose whenever the stored value changes.
    val bgVisible by appSettings.musicFlow.collectAsState()
    val txtVisible by appSettings.headerVisibleFlow.collectAsState()
    val appListVisible by appSettings.appListFlow.collectAsState()

    // The wallpaper path and the options flag are taken from one collected snapshot of the store,
    // so both come from the same emission.
    val prefsState by LocalSettingsStore.current.state.collectAsState()
    val wallpaperPath = prefsState.wallpaperPath
    val showWallpaperOptions = prefsState.showWallpaperOptions

    // UI States
    var mediaPicked by remember { mutableStateOf(false) }
    // While this is true the mute sub-dialog is composed next to the main dialog, and every action
    // in the sub-dialog sets it back to false.
    var showMuteDialog by remember { mutableStateOf(false) }

    // Attached to the START button, so that button gets focus first when the dialog opens.
    val firstTextFocusRequester = remember { FocusRequester() }

    val jinglePlayerManager = LocalJinglePlayerManager.current
    // The cast requires the current context to be a ComponentActivity and throws otherwise,
    // because the activity is needed as the view model owner and for its preferences.
    val activity = context as ComponentActivity
    // Passing the activity as owner scopes the view model to the activity, so this dialog shares
    // the instance that other activity-scoped callers get.
    val contentViewModel: ContentViewModel = hiltViewModel(activity)
    val isAllMuted by jinglePlayerManager.isAllMuted.collectAsState()

    // Request focus on initial composition.
    LaunchedEffect(Unit) {
        // requestFocus throws if the requester is not yet attached to a focus node, and the catch
        // keeps that from crashing the effect.
        try {
            firstTextFocusRequester.requestFocus()
        } catch (e: Exception) { }
    }

    // Remembered so the preferences object is looked up once rather than on every recomposition.
    val preferences = remember { activity.getSharedPreferences("rom_search_prefs", Context.MODE_PRIVATE) }
    // The initial value comes from the preferences at first composition. The key defaults to true,
    // so the star icon shows until something stores false.
    var showNewDrawerIcon by remember { mutableStateOf(preferences.getBoolean("drawer_icon_new", true)) }
    LaunchedEffect(Unit) {
        // Runs once after the first composition and reads the flag again, so a value written
        // between composition and launch still reaches the button.
        showNewDrawerIcon = preferences.getBoolean("drawer_icon_new", true)
    }

    // --- MEDIA PICKER LOGIC ---
    val mediaPickerLauncher = MediaPickerLauncher {
        // Whenever the picker callback runs, it marks media as picked and then closes the dialog
        // through onDismiss.
        mediaPicked = true
        onDismiss()
    }

    // The sub-dialog is declared before the main host, so both are present in the same composition
    // while the flag is set.
    if (showMuteDialog) {
        // Resume is only offered while the player still holds a track.
        val hasTrack = player.playingTrack.value != null || player.pausedTrack.value != null
        // Mute All and UnMute All act in mirrored order: the jingle manager first, then the
        // Landatro pause or resume on the view model, then the music player. Every path closes the
        // sub-dialog.
        MuteOptionsDialog(
            isAllMuted = isAllMuted,
            showResumeMutingMusic = hasTrack,
            onMuteAll = {
                jinglePlayerManager.muteAll()
                contentViewModel.pauseLandatro()
                player.pause()
                showMuteDialog = false
            },
            onResume = {
                player.resume()
                showMuteDialog = false
            },
            onUnmuteAll = {
                jinglePlayerManager.unmuteAll()
                contentViewModel.resumeLandatro()
                player.resume()
                showMuteDialog = false
            },
            onDismiss = { showMuteDialog = false }
        )
    }

    //START OF DIALOG
    Dialog2Host(
        onDismiss = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The panel takes 95% of the width and 96% of the height. Padding comes before background,
        // so the 8dp margin stays outside the painted gradient. The gradient fades from
        // translucent white at the top to dark at the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .fillMaxHeight(0.96f)
                .padding(8.dp)
                // Background gradient
                .background(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0.0f to Color.White.copy(alpha = 0.3f),
                            0.5f to Color.White.copy(alpha = 0.15f),
                            1.0f to Color.Black.copy(alpha = 0.4f)
                        )
                    ),
                    RoundedCornerShape(24.dp)
                )
        ) {
            // Scrolling is applied before padding, so the padding scrolls with the content, and
            // the 8dp spacing is placed between every row.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Quick access shortcuts
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                ) {
                    // The label doubles as the icon's content description. The four buttons are
                    // centred as a group with 8dp gaps.
                    QuickAccessIconButton(icon = Icons.Default.Settings, label = "Settings", onClick = onSettingsClick)
                    QuickAccessIconButton(icon = Icons.Default.Home, label = "Apps", onClick = onAppClick)
                    QuickAccessIconButton(icon = Icons.Default.Refresh, label = "Reorder", onClick = onReorder)
                    QuickAccessIconButton(icon = Icons.Default.Delete, label = "Remove", onClick = onRemove)
                }

                // Feature controls section
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Besides its weight, this button carries the initial focus requester.
                    // DrawerOptionButton places the caller's modifier first, so the requester
                    // attaches to that button's focusable node.
                    DrawerOptionButton(
                        modifier = Modifier
                            .weight(1f)
                            .focusRequester(firstTextFocusRequester),
                        label = "START",
                        onClick = onConfirm
                    )
                    // The label contains a line break so it wraps across two lines, which fits the
                    // button's two-line limit.
                    DrawerOptionButton(
                        modifier = Modifier.weight(1f),
                        label = "PERMISS\nIONS",
                        onClick = extraAction
                    )
                    // Unlike the other buttons, this one calls no callback: it only opens the mute
                    // sub-dialog. Its label and optional star reflect the muted flag and the
                    // stored preference.
                    DrawerOptionButton(
                        modifier = Modifier.weight(1f),
                        label = if (isAllMuted) "LANDATRO\nMUTED" else "LANDATRO",
                        icon = if (showNewDrawerIcon) Icons.Default.Star else null,
                        onClick = { showMuteDialog = true }
                    )
                }

                // Layer visibility toggles
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each toggle writes the opposite of the collected value, and the label shows
                    // the action that the next tap performs. For example, when bgVisible is true
                    // the label is HIDE MUSIC and a tap calls setMusicVisible(false). The label
                    // changes only once the flow emits the new value.
                    DrawerOptionButton(
                        modifier = Modifier.weight(1f),
                        label = if (bgVisible) "HIDE\nMUSIC" else "SHOW\nMUSIC",
                        onClick = { appSettings.setMusicVisible(!bgVisible) }
                    )
                    DrawerOptionButton(
                        modifier = Modifier.weight(1f),
                        label = if (txtVisible) "HIDE\nHEADER" else "SHOW\nHEADER",
                        onClick = { appSettings.setHeaderVisible(!txtVisible) }
                    )
                    DrawerOptionButton(
                        modifier = Modifier.weight(1f),
                        label = if (appListVisible) "HIDE\nAPPS" else "SHOW\nAPPS",
                        onClick = { appSettings.setAppListVisible(!appListVisible) }
                    )
                }

                // The section is shown only when the store's showWallpaperOptions is true. The
                // dialog's callbacks are mapped by position: onCancel runs before import,
                // onSelectionChanged runs after clear, and onApply performs the reset.
                WallpaperOptionsSection(
                    visible = showWallpaperOptions,
                    bgMediaPicker = bgMediaPicker,
                    appContextHolder = appContextHolder,
                    mediaPickerLauncher = mediaPickerLauncher,
                    importBackgroundMediaLauncher = onCancel,
                    clearBackgroundMediaLauncher = onSelectionChanged,
                    resetBackgroundMediaLauncher = onApply
                )

                // The picked path is shown only after a pick made during this dialog's lifetime
                // and only when the stored path is non-empty. mediaPicked is remembered state, so
                // it starts false each time the dialog is composed again.
                if (mediaPicked && !wallpaperPath.isNullOrEmpty()) {
                    Text(
                        text = wallpaperPath,
                        fontSize = 10.sp,
                        color = Color.White,
                        maxLines = 1,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }

                // Bottom: Enable/Disable checkbox and Back button
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Enable/Disable checkbox
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .background(
                                Color.White.copy(alpha = 0.1f),
                                RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        // The new checked value is ignored and onToggle is called instead. The box
                        // therefore changes only when the store emits an updated
                        // showWallpaperOptions.
                        Checkbox(
                            checked = showWallpaperOptions,
                            onCheckedChange = { onToggle() },
                            colors = CheckboxDefaults.colors(
                                checkedColor = Color.White,
                                uncheckedColor = Color.White.copy(alpha = 0.5f),
                                checkmarkColor = Color(0xFF1976D2)
                            )
                        )
                        // The fixed 100dp width and single line keep the label from pushing the
                        // BACK button out of the row.
                        Text(
                            "Enable / Disable",
                            fontSize = 10.sp,
                            color = Color.White,
                            maxLines = 1,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .width(100.dp)
                        )
                    }

                    // BACK calls the same onDismiss as the back press and outside-tap dismissal
                    // set in the dialog properties.
                    DrawerOptionButton(
                        modifier = Modifier.width(120.dp),
                        label = "BACK",
                        icon = Icons.AutoMirrored.Filled.ArrowBack,
                        onClick = onDismiss
                    )
                }
            }
        }
    }
}

// ==================== DRAWER OPTION BUTTON ====================
@Composable
fun DrawerOptionButton(
    modifier: Modifier,
    label: String,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    // Focus is tracked locally per button and drives the scale, the gradient and the border width
    // of 3dp versus 2dp.
    var isFocused by remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current

    // The caller's modifier comes first, so weights and focus requesters apply to this box.
    // onFocusChanged sits before focusable so it observes that node's focus. Clip precedes the
    // click and focus modifiers, so what they draw is clipped to the rounded shape.
    Box(
        modifier = modifier
            .scaleWhenActive(isFocused)
            .onFocusChanged { focusState -> isFocused = focusState.isFocused }
            .background(
                brush = focusGradient(isFocused),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = if (isFocused) 3.dp else 2.dp,
                brush = focusBorderBrush(isFocused),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .haptic(hapticFeedback) { onClick() }
            .focusable()
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon and its 8dp spacer are added only when an icon is passed, so text-only
            // buttons stay centred without a gap.
            icon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Two lines are allowed, so labels with an embedded line break, such as "HIDE\nMUSIC",
            // show in full.
            Text(
                text = label,
                fontSize = 12.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

// ==================== QUICK ACCESS ICON BUTTON ====================
@Composable
fun QuickAccessIconButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    // Same focus pattern as DrawerOptionButton, but at a fixed 64dp square with no inner padding.
    var isFocused by remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current

    // The gradient is computed from the focus flag each recomposition, so it switches as soon as
    // focus moves.
    val buttonBrush = iconButtonGradient(isFocused)

    // When focused the border is 2dp at 80% white. Otherwise it is 1dp in the accent colour at 40%
    // alpha.
    Box(
        modifier = Modifier
            .size(64.dp)
            .scaleWhenActive(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(
                brush = buttonBrush,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                color = if (isFocused) Color.White.copy(alpha = 0.8f)
                else accentColor().copy(alpha = 0.4f),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .haptic(hapticFeedback) { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // The label is not drawn as text; it is only given to accessibility as the icon's
        // description.
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(32.dp),
            tint = Color.White
        )
    }
}

// ==================== WALLPAPER GRID BUTTON ====================
@Composable
fun WallpaperGridButton(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit
) {
    // Same focus-driven look as DrawerOptionButton, with 10dp corners and thinner borders of 2dp
    // versus 1dp.
    var isFocused by remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current

    // The caller sets the size; every use in this document passes full width and 64dp height.
    Box(
        modifier = modifier
            .scaleWhenActive(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(
                brush = focusGradient(isFocused),
                shape = RoundedCornerShape(10.dp)
            )
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                brush = focusBorderBrush(isFocused),
                shape = RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .haptic(hapticFeedback) { onClick() }
            .focusable()
            .padding(horizontal = 8.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            fontSize = 12.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}

// ==================== WALLPAPER OPTIONS SECTION ====================
@Composable
fun WallpaperOptionsSection(
    visible: Boolean,
    bgMediaPicker: BackgroundMediaPicker,
    appContextHolder: ContextHolder,
    mediaPickerLauncher: ActivityResultLauncher<Array<String>>,
    importBackgroundMediaLauncher: () -> Unit,
    clearBackgroundMediaLauncher: () -> Unit,
    resetBackgroundMediaLauncher: () -> Unit
) {
    // Expands and fades in when visible turns true, and shrinks and fades out when it turns false,
    // rather than appearing or disappearing at once.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp)
                .padding(bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The callback runs before the picker launches. The launch passes image and video MIME
            // wildcards as the accepted types.
            WallpaperGridButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
                label = "Import Media",
                onClick = {
                    importBackgroundMediaLauncher()
                    mediaPickerLauncher.launch(arrayOf("image/*", "video/*"))
                }
            )

            // The media is cleared through the picker with the shared holder before the callback
            // is notified.
            WallpaperGridButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
                label = "Clear Media",
                onClick = {
                    bgMediaPicker.clear(appContextHolder)
                    clearBackgroundMediaLauncher()
                }
            )

            // Reset does nothing itself; it only forwards the tap to the given lambda.
            WallpaperGridButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
                label = "Reset to default",
                onClick = resetBackgroundMediaLauncher
            )
        }
    }
}

// ==================== MUTE/RESUME DIALOG ====================
@Composable
fun MuteOptionsDialog(
    isAllMuted: Boolean,
    showResumeMutingMusic: Boolean,
    onMuteAll: () -> Unit,
    onResume: () -> Unit,
    onUnmuteAll: () -> Unit,
    onDismiss: () -> Unit
) {
    // Closes on back press or an outside tap through onDismiss. The 280dp column sets the width
    // because the platform default width is turned off.
    Dialog2Host(
        onDismiss = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        Box {
            Column(
                modifier = Modifier.width(280.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Exactly one of Mute All or UnMute All is shown, chosen by the current muted
                // flag.
                if (isAllMuted) {
                    DrawerOptionButton(
                        modifier = Modifier.fillMaxWidth(),
                        label = "UnMute All",
                        onClick = onUnmuteAll
                    )
                } else {
                    DrawerOptionButton(
                        modifier = Modifier.fillMaxWidth(),
                        label = "Mute All",
                        onClick = onMuteAll
                    )
                }
                // The Play button appears only when the caller reports a playing or paused track,
                // and it calls onResume.
                if (showResumeMutingMusic) {
                    DrawerOptionButton(
                        modifier = Modifier.fillMaxWidth(),
                        label = "Play",
                        icon = Icons.Default.PlayArrow,
                        onClick = onResume
                    )
                }
            }
        }
    }
}
