/*
 * Provides Compose building blocks for managing jingle folders and repositories: small square and
 * wide row buttons, a folder card, a repository card and a shared info dialog. All buttons and
 * cards keep a local focused flag, updated by onFocusChanged, which drives their scale, background
 * brush and border width and brush. FolderCard and RepoCard each open JingleInfoDialog from their
 * info button and load the size lazily through a coroutine the first time it is needed. RepoCard
 * also swaps its static border for an animated one and shows a progress bar while a download runs.
 * Callers own selection, download flags, progress and counts, pass them in as parameters and
 * receive every action back through callbacks.
 */
@file:JvmName("LandatroComponentsKt")

package app.keyboard

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.themeAccentColor
import app.feed.themePrimaryColor
import app.feed.themeSecondaryColor
import app.feed.themeSurfaceColor
import app.ui.effects.animatedGradientBorder
import ui.gradient.cardBackgroundBrush
import ui.gradient.BorderBrushFactory.focusBorder as cardBorderBrush
import haptics.hapticClickable
import app.launcher.scaleWhenActive as scaleOnFocus
import brian.home.R
import kotlinx.coroutines.launch
import androidx.documentfile.provider.DocumentFile
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Search

/**
 * A 52dp square button showing an Add icon, with the same focus styling as the other buttons here.
 */
@Composable
fun AddRepoButton(onClick: () -> Unit) {
    // Starts false and changes only through onFocusChanged below; scale, background and border all
    // read it, so each focus change recomposes the button with new visuals.
    var focused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // onFocusChanged must come before focusable() in the chain, because it reports the focus of
    // the next focus target below it; after focusable() it would never see this button gain focus,
    // and the flag would stay false.
    Box(
        modifier = Modifier
            .size(52.dp)
            .scaleOnFocus(focused)
            .onFocusChanged { state ->
                focused = state.isFocused
            }
            .background(cardBackgroundBrush(focused), RoundedCornerShape(12.dp))
            .border(
                width = if (focused) 2.dp else 1.dp,
                brush = cardBorderBrush(focused),
                shape = RoundedCornerShape(12.dp),
            )
            .hapticClickable(haptic) { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        // The content description comes from a string resource so screen readers get a label, and
        // the tint stays white whether or not the button is focused.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.landatro_add_repo_description),
            modifier = Modifier.size(22.dp),
            tint = Color.White,
        )
    }
}

/**
 * The caller's modifier is applied first, so its sizing or weight holds before the focus scale,
 * background and border are added.
 */
@Composable
fun CreateJinglePackButton(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // A blank label falls back to the default button text
    val buttonText = if (label.isBlank()) stringResource(R.string.landatro_create_pack_button) else label
    // Padding is the last modifier, so it insets the icon and text inside the drawn background and
    // border rather than adding space outside the card.
    Row(
        modifier = modifier
            .scaleOnFocus(focused)
            .onFocusChanged { state ->
                focused = state.isFocused
            }
            .background(cardBackgroundBrush(focused), RoundedCornerShape(12.dp))
            .border(
                width = if (focused) 2.dp else 1.dp,
                brush = cardBorderBrush(focused),
                shape = RoundedCornerShape(12.dp),
            )
            .hapticClickable(haptic) { onClick() }
            .focusable()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reuses the visible text as the content description, so the icon and label read the same
        // to accessibility services.
        Icon(
            imageVector = Icons.Filled.Audiotrack,
            contentDescription = buttonText,
            modifier = Modifier.size(20.dp),
            tint = themeSecondaryColor(),
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = buttonText,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Renders one folder entry with info, select and remove actions; the card itself is only focusable
 * and every action goes through its icon buttons.
 */
@Composable
fun FolderCard(
    folderUri: String,
    name: String?,
    jingleCount: Int?,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onRemove: () -> Unit,
    loadSize: suspend () -> Long?,
) {
    var focused by remember { mutableStateOf(false) }
    // Controls whether the info dialog is composed; the info button sets it and the dialog's
    // dismissal clears it.
    var showInfo by remember { mutableStateOf(false) }
    // Remembered without a key, so a loaded size is kept across repeated dialog openings while
    // this card stays in composition.
    var sizeBytes by remember { mutableStateOf<Long?>(null) }
    var isLoadingSize by remember { mutableStateOf(false) }
    // Bound to this composition, so a size load still running is cancelled when the card leaves
    // the screen.
    val scope = rememberCoroutineScope()
    // Needed for DocumentFile to resolve the tree URI into a display name.
    val context = LocalContext.current

    // Content URIs are resolved to their document name, plain paths to their last segment
    val folderName = remember(folderUri) {
        // Only the content scheme is tried; runCatching turns any exception from parsing or the
        // DocumentFile lookup into null, so the slash fallback below still applies. Keying on
        // folderUri repeats this lookup only when the URI changes.
        val documentName = if (folderUri.startsWith("content://")) {
            runCatching {
                DocumentFile.fromTreeUri(context, Uri.parse(folderUri))?.name
            }.getOrNull()
        } else {
            null
        }
        // A null document name falls back to the text after the last slash, e.g.
        // "/storage/emulated/0/Landatro" gives "Landatro". A string with no slash is kept whole.
        documentName ?: folderUri.substringAfterLast("/")
    }

    // While showInfo is true the dialog is composed alongside the card and gets the live size
    // state, so its text switches from the loading mark to the value once the load finishes.
    if (showInfo) {
        // No missingCount or repoUrl is passed, so the dialog leaves out the download and link
        // lines for folders.
        JingleInfoDialog(
            title = name?.takeIf { it.isNotBlank() } ?: folderName,
            jingleCount = jingleCount,
            sizeBytes = sizeBytes,
            isLoadingSize = isLoadingSize,
            onDismiss = { showInfo = false },
        )
    }

    // When focused the border is a 2dp primary-to-secondary gradient; when not, both gradient
    // stops are the same faint white, so it draws as a flat 1dp line.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .scaleOnFocus(focused)
            .onFocusChanged { progressState ->
                focused = progressState.isFocused
            }
            .background(cardBackgroundBrush(focused), RoundedCornerShape(16.dp))
            .border(
                width = if (focused) 2.dp else 1.dp,
                brush = Brush.linearGradient(
                    colors = if (focused) {
                        listOf(themePrimaryColor(), themeSecondaryColor())
                    } else {
                        listOf(Color.White.copy(alpha = 0.07f), Color.White.copy(alpha = 0.07f))
                    },
                ),
                shape = RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .focusable(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        color = themeAccentColor().copy(alpha = 0.12f),
                        shape = RoundedCornerShape(10.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Folder,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = themeAccentColor(),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left over, which keeps the three 36dp
            // buttons at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = name?.takeIf { it.isNotBlank() } ?: folderName,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The second line appears only when a custom name exists, because otherwise the
                // first line already shows folderName: name "Holiday" with folder "Landatro" gives
                // two lines, while a null name gives the single line "Landatro".
                if (!name.isNullOrBlank()) {
                    Text(
                        text = folderName,
                        color = Color.Gray,
                        fontSize = 13.sp,
                    )
                }
            }
            // The dialog opens at once, but a load starts only when no size is known and none is
            // running. If loadSize returns null, sizeBytes stays null and the next tap tries
            // again.
            IconButton(
                onClick = {
                    showInfo = true
                    if (sizeBytes == null && !isLoadingSize) {
                        scope.launch {
                            // Set before the suspending call, so a second tap during the load sees
                            // it and does not start another request.
                            isLoadingSize = true
                            sizeBytes = loadSize()
                            isLoadingSize = false
                        }
                    }
                },
                modifier = Modifier.size(36.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            // Taps are ignored while already selected, so onSelect fires only when the folder goes
            // from unselected to selected.
            IconButton(
                onClick = { if (!isSelected) onSelect() },
                modifier = Modifier.size(36.dp),
            ) {
                // A filled primary CheckCircle marks the selected folder, while unselected folders
                // show a gray Check.
                Icon(
                    imageVector = if (isSelected) Icons.Default.CheckCircle else Icons.Default.Check,
                    contentDescription = null,
                    tint = if (isSelected) themePrimaryColor() else Color.Gray,
                )
            }
            // Calls onRemove directly, with no confirmation step, and uses the folder name as the
            // icon's accessible label.
            IconButton(onClick = onRemove, modifier = Modifier.size(36.dp)) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = folderName,
                    tint = Color.White,
                )
            }
        }
    }
}

/**
 * Shows the count, missing and link lines only for non-null values; the size line is always
 * present. The dialog has no visibility state of its own, so the caller removes it from
 * composition when onDismiss runs.
 */
@Composable
fun JingleInfoDialog(
    title: String,
    jingleCount: Int?,
    sizeBytes: Long?,
    isLoadingSize: Boolean,
    missingCount: Int? = null,
    repoUrl: String? = null,
    onDismiss: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    val haptic = LocalHapticFeedback.current
    // Both the OK button and a tap outside the dialog call the same onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = { Text(text = title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (jingleCount != null) {
                    Text(text = "Landatro: $jingleCount")
                }
                if (missingCount != null) {
                    Text(text = "Not downloaded: $missingCount")
                }
                // Loading is checked first, so the loading mark shows even if an older size is
                // still held; with no size and no load running, a dash is shown.
                Text(
                    text = when {
                        isLoadingSize -> "Size: …"
                        // Whole kilobytes by integer division: 2,500 bytes gives 2 KB, and
                        // anything under 1,024 bytes gives 0 KB.
                        sizeBytes != null -> "Size: ${sizeBytes / 1024} KB"
                        else -> "Size: -"
                    },
                )
                if (repoUrl != null) {
                    Text(
                        text = repoUrl,
                        color = themePrimaryColor(),
                        modifier = Modifier.clickable {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            // The IllegalArgumentException thrown by openUri when the link cannot
                            // be opened is caught and ignored, so the dialog simply stays open.
                            try { uriHandler.openUri(repoUrl) } catch (_: IllegalArgumentException) {}
                        },
                    )
                }
            }
        },
        containerColor = themeSurfaceColor(),
        titleContentColor = Color.White,
        textContentColor = Color.White,
    )
}

/**
 * Same look as CreateJinglePackButton but with fixed text; the same string serves as both the icon
 * description and the visible label.
 */
@Composable
fun PickFolderButton(modifier: Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = modifier
            .scaleOnFocus(focused)
            .onFocusChanged { focusState ->
                focused = focusState.isFocused
            }
            .background(cardBackgroundBrush(focused), RoundedCornerShape(12.dp))
            .border(
                width = if (focused) 2.dp else 1.dp,
                brush = cardBorderBrush(focused),
                shape = RoundedCornerShape(12.dp),
            )
            .hapticClickable(haptic) { onClick() }
            .focusable()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Folder,
            contentDescription = stringResource(R.string.landatro_pick_folder_description),
            modifier = Modifier.size(20.dp),
            tint = themePrimaryColor(),
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.landatro_pick_folder_description),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Renders one repository entry; its download controls and border change with isDownloading and
 * isDownloaded, which the caller supplies.
 */
@Composable
fun RepoCard(
    repo: String,
    name: String?,
    jingleCount: Int?,
    isDownloaded: Boolean,
    isDownloading: Boolean,
    downloadProgress: Float,
    downloadedCount: Int?,
    onRemove: () -> Unit,
    onDownload: () -> Unit,
    onCancelDownload: () -> Unit,
    loadSize: suspend () -> Long?,
) {
    var focused by remember { mutableStateOf(false) }
    var showInfo by remember { mutableStateOf(false) }
    // Size info is reset whenever the download state changes
    var sizeBytes by remember(isDownloaded) { mutableStateOf<Long?>(null) }
    // Only isDownloaded is a key, so progress updates and isDownloading toggles keep any cached
    // size and loading flag.
    var isLoadingSize by remember(isDownloaded) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Both counts must be known, or the dialog leaves out the "Not downloaded" line. Clamping
    // keeps stale counts from going negative: 10 landatro with 7 downloaded gives 3, and 10 with 12
    // downloaded gives 0.
    val missingCount = if (jingleCount != null && downloadedCount != null) {
        (jingleCount - downloadedCount).coerceAtLeast(0)
    } else {
        null
    }

    // Without a custom name the title is the text after the last slash, for example "owner/pack"
    // gives "pack". The link passed to the dialog is the GitHub page built from repo.
    if (showInfo) {
        JingleInfoDialog(
            title = name?.takeIf { it.isNotBlank() } ?: repo.substringAfterLast("/"),
            jingleCount = jingleCount,
            sizeBytes = sizeBytes,
            isLoadingSize = isLoadingSize,
            missingCount = missingCount,
            repoUrl = "https://github.com/$repo",
            onDismiss = { showInfo = false },
        )
    }

    // While downloading, the animated gradient border replaces the static one entirely, so focus
    // no longer changes the border width or colors until the download ends.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .scaleOnFocus(focused)
            .onFocusChanged { status ->
                focused = status.isFocused
            }
            .background(cardBackgroundBrush(focused), RoundedCornerShape(16.dp))
            .then(
                if (isDownloading) {
                    Modifier.animatedGradientBorder(
                        colors = listOf(themePrimaryColor(), themeSecondaryColor()),
                        shape = RoundedCornerShape(16.dp),
                    )
                } else {
                    Modifier.border(
                        width = if (focused) 2.dp else 1.dp,
                        brush = Brush.linearGradient(
                            colors = if (focused) {
                                listOf(themePrimaryColor(), themeSecondaryColor())
                            } else {
                                listOf(Color.White.copy(alpha = 0.07f), Color.White.copy(alpha = 0.07f))
                            },
                        ),
                        shape = RoundedCornerShape(16.dp),
                    )
                },
            )
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .focusable(),
    ) {
        // Stacks the main row above the progress bar, which is shown only during a download.
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .background(
                            color = themePrimaryColor().copy(alpha = 0.12f),
                            shape = RoundedCornerShape(10.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.MusicNote,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = themePrimaryColor(),
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = name?.takeIf { it.isNotBlank() } ?: repo.substringAfterLast("/"),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The full repo string is always shown as the second line, unlike FolderCard,
                    // which shows its path only when a custom name is set.
                    Text(
                        text = repo,
                        color = Color.Gray,
                        fontSize = 13.sp,
                    )
                }
                // Uses the same lazy, load-once size pattern as FolderCard; a null result leaves
                // the size unknown so a later tap retries.
                IconButton(
                    onClick = {
                        showInfo = true
                        if (sizeBytes == null && !isLoadingSize) {
                            scope.launch {
                                isLoadingSize = true
                                sizeBytes = loadSize()
                                isLoadingSize = false
                            }
                        }
                    },
                    modifier = Modifier.size(36.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
                // One button serves both actions: while downloading it cancels, otherwise it
                // starts a download or a fresh download.
                IconButton(
                    onClick = { if (isDownloading) onCancelDownload() else onDownload() },
                    modifier = Modifier.size(36.dp),
                ) {
                    Icon(
                        imageVector = when {
                            isDownloading -> Icons.Default.Close
                            isDownloaded -> Icons.Default.Refresh
                            else -> Icons.Default.Add
                        },
                        contentDescription = null,
                        tint = themePrimaryColor(),
                    )
                }
                // Calls onRemove directly and uses repo as the icon's accessible label.
                IconButton(onClick = onRemove, modifier = Modifier.size(36.dp)) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = repo,
                        tint = Color.White,
                    )
                }
            }
            if (isDownloading) {
                Spacer(modifier = Modifier.height(10.dp))
                // Material3 treats progress as a fraction from 0 to 1, so 0.25 fills a quarter of
                // the bar. Passing a lambda lets the indicator read the current value when it
                // draws.
                LinearProgressIndicator(
                    progress = { downloadProgress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp)),
                    color = themePrimaryColor(),
                    trackColor = themePrimaryColor().copy(alpha = 0.2f),
                )
            }
        }
    }
}

/**
 * Same square button as AddRepoButton, with a Search icon and its own content description.
 */
@Composable
fun SearchRepoButton(onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    Box(
        modifier = Modifier
            .size(52.dp)
            .scaleOnFocus(focused)
            .onFocusChanged {
                focused = it.isFocused
            }
            .background(cardBackgroundBrush(focused), RoundedCornerShape(12.dp))
            .border(
                width = if (focused) 2.dp else 1.dp,
                brush = cardBorderBrush(focused),
                shape = RoundedCornerShape(12.dp),
            )
            .hapticClickable(haptic) { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringResource(R.string.landatro_search_icon_description),
            modifier = Modifier.size(22.dp),
            tint = Color.White,
        )
    }
}
