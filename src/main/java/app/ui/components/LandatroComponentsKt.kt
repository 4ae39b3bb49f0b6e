/*
 * Reusable Compose pieces for a screen that manages jingle sources: square icon buttons, wide
 * labelled buttons, a card for a local folder, a card for a remote repository, and an info dialog
 * that both cards share. Each button and card keeps its own isFocused flag. onFocusChanged sets
 * that flag, and the scale, glow and border read it back, so focus alone restyles the control.
 * Each card opens JingleInfoDialog from its own state and fills in the size by running the
 * caller's suspend calculateSize in a coroutine tied to the composition. Select, delete, download
 * and cancel are passed up as callbacks, and none of these composables change the underlying data
 * themselves.
 */
@file:JvmName("LandatroComponentsKt")

package app.ui.components

import android.net.Uri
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
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.documentfile.provider.DocumentFile
import app.ui.brushes.focusBorderBrush
import app.ui.brushes.focusGlowBrush
import app.ui.effects.animatedGradientBorder
import haptics.hapticClickable
import app.ui.modifiers.focusGlow
import app.animation3.focusScale
import app.ui.modifiers.gradientBorder
import app.ui.modifiers.roundedBackground
import app.ui.modifiers.roundedClip
import app.ui.theme.dialogBackground
import app.feed.primaryAccent
import app.feed.secondaryAccent
import app.ui.theme.tertiaryAccent
import jr.brian.home.R
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.LibraryMusic

/**
 * A fixed 52dp square. The glow brush, border brush and border width (2dp when focused, 1dp
 * otherwise) all read the one isFocused flag, so a change of focus restyles the whole button in
 * one recomposition.
 */
@Composable
fun AddRepoButton(onClick: () -> Unit) {
    val isFocused = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    Box(
        modifier = Modifier
            .size(52.dp)
            .focusScale(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusGlow(focusGlowBrush(isFocused.value), 12.dp)
            .gradientBorder(if (isFocused.value) 2.dp else 1.dp, focusBorderBrush(isFocused.value), 12.dp)
            .hapticClickable(haptic) { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.landatro_add_repo_description),
            modifier = Modifier.size(22.dp),
            tint = Color.White
        )
    }
}

/**
 * Uses the same focus styling as the square buttons, but sizes itself from the caller's modifier
 * plus inner padding, so its width comes from the caller.
 */
@Composable
fun CreateJinglePackButton(modifier: Modifier, label: String, onClick: () -> Unit) {
    val isFocused = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // isBlank also counts whitespace, so both "" and "   " fall back to the string resource, while
    // any other label is shown unchanged.
    val finalLabel = if (label.isBlank()) {
        stringResource(R.string.landatro_create_pack_button)
    } else {
        label
    }
    Row(
        modifier = modifier
            .focusScale(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusGlow(focusGlowBrush(isFocused.value), 12.dp)
            .gradientBorder(if (isFocused.value) 2.dp else 1.dp, focusBorderBrush(isFocused.value), 12.dp)
            .hapticClickable(haptic) { onClick() }
            .focusable()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's description reuses the resolved label, so the icon and the text always carry
        // the same wording.
        Icon(
            imageVector = Icons.Filled.Audiotrack,
            contentDescription = finalLabel,
            modifier = Modifier.size(20.dp),
            tint = secondaryAccent()
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = finalLabel,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * The card is focusable but not clickable as a whole. Info, selection and delete each sit behind
 * their own icon button, and the title prefers a non-blank collectionName over the name taken from
 * the path.
 */
@Composable
fun FolderCard(
    path: String,
    collectionName: String?,
    jingleCount: Int?,
    isSelected: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    calculateSize: suspend () -> Long?
) {
    val isFocused = remember { mutableStateOf(false) }
    // Dialog visibility, the last computed size and the busy flag live here rather than in the
    // dialog, so they outlast the dialog closing. Because each info tap starts a new calculation,
    // a reopened dialog shows the spinner rather than an old size.
    val showInfoDialog = remember { mutableStateOf(false) }
    val folderSize = remember { mutableStateOf<Long?>(null) }
    val isCalculatingSize = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Resolved once per path, not on every recomposition. runCatching turns a throwing parse or
    // lookup into null, which falls back to the last path segment, e.g.
    // "/storage/emulated/0/Landatro" gives "Landatro".
    val folderName = remember(path) {
        // Tree URIs from the folder picker carry their readable name in the document metadata
        val documentName = if (path.startsWith("content://")) {
            runCatching { DocumentFile.fromTreeUri(context, Uri.parse(path))?.name }.getOrNull()
        } else {
            null
        }
        documentName ?: path.substringAfterLast("/")
    }
    // A blank collectionName counts as missing: with collectionName " " and path ".../Songs" the
    // title is "Songs".
    val displayName = collectionName?.takeIf { it.isNotBlank() } ?: folderName

    // The dialog is composed only while the flag is true; its dismiss callback clears the flag,
    // which removes it from composition.
    if (showInfoDialog.value) {
        JingleInfoDialog(
            title = displayName,
            jingleCount = jingleCount,
            size = folderSize.value,
            isCalculatingSize = isCalculatingSize.value,
            onDismiss = { showInfoDialog.value = false }
        )
    }

    // When not focused, both gradient stops are the same faint white, which gives a flat border
    // through the same gradient call.
    val borderColors = if (isFocused.value) {
        listOf(primaryAccent(), secondaryAccent())
    } else {
        listOf(Color.White.copy(alpha = 0.07f), Color.White.copy(alpha = 0.07f))
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusScale(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusGlow(focusGlowBrush(isFocused.value), 16.dp)
            .gradientBorder(if (isFocused.value) 2.dp else 1.dp, Brush.linearGradient(borderColors), 16.dp)
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .focusable()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .roundedBackground(tertiaryAccent().copy(alpha = 0.12f), 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Folder,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = tertiaryAccent()
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = displayName,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The path-derived name appears as a subtitle only when a collection name has
                // replaced it as the title, so the same text is never shown twice.
                if (!collectionName.isNullOrBlank()) {
                    Text(
                        text = folderName,
                        color = Color.Gray,
                        fontSize = 13.sp
                    )
                }
            }
            // The dialog is shown before the coroutine starts. The coroutine raises
            // isCalculatingSize around the suspend call, so the dialog shows a spinner first and
            // then the result. The scope comes from rememberCoroutineScope and is cancelled when
            // the card leaves composition.
            IconButton(
                onClick = {
                    showInfoDialog.value = true
                    scope.launch {
                        isCalculatingSize.value = true
                        folderSize.value = calculateSize()
                        isCalculatingSize.value = false
                    }
                },
                modifier = Modifier.size(36.dp)
            ) {
                Icon(Icons.Default.Info, contentDescription = null, tint = Color.White)
            }
            // A tap on an already selected folder does nothing, so this button can select a folder
            // but never deselect it.
            IconButton(
                onClick = { if (!isSelected) onClick() },
                modifier = Modifier.size(36.dp)
            ) {
                Icon(
                    imageVector = if (isSelected) Icons.Default.CheckCircle else Icons.Default.RadioButtonUnchecked,
                    contentDescription = null,
                    tint = if (isSelected) primaryAccent() else Color.White
                )
            }
            IconButton(
                onClick = onDelete,
                modifier = Modifier.size(36.dp)
            ) {
                // The delete icon is described by the folder name, so spoken feedback names which
                // entry it removes.
                Icon(Icons.Default.Delete, contentDescription = folderName, tint = Color.White)
            }
        }
    }
}

/**
 * Each optional row appears only when its value is non-null. Counts and size are shown as raw
 * numbers through toString, with no labels or units. The OK button and an outside dismissal both
 * call the same onDismiss.
 */
@Composable
fun JingleInfoDialog(
    title: String,
    jingleCount: Int?,
    size: Long?,
    isCalculatingSize: Boolean,
    notDownloadedCount: Int? = null,
    url: String? = null,
    onDismiss: () -> Unit
) {
    val uriHandler = LocalUriHandler.current
    val haptic = LocalHapticFeedback.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.ok))
            }
        },
        title = {
            Text(text = title)
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (jingleCount != null) {
                    Text(text = jingleCount.toString(), fontSize = 14.sp)
                }
                if (notDownloadedCount != null) {
                    Text(text = notDownloadedCount.toString(), fontSize = 14.sp)
                }
                // While a calculation runs, the spinner takes the size row's place, so an older
                // size is never shown next to a pending one.
                if (isCalculatingSize) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                } else if (size != null) {
                    Text(text = size.toString(), fontSize = 14.sp)
                }
                // Only callers that pass a url get a link row; FolderCard passes none, so folder
                // dialogs never show one.
                if (url != null) {
                    Text(
                        text = url,
                        color = primaryAccent(),
                        fontSize = 14.sp,
                        modifier = Modifier.clickable {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            // A haptic tick comes first, then the link opens. An
                            // IllegalArgumentException from openUri is swallowed, so an unopenable
                            // address leaves the dialog as it was.
                            try { uriHandler.openUri(url) } catch (_: IllegalArgumentException) {}
                        }
                    )
                }
            }
        },
        containerColor = dialogBackground(),
        titleContentColor = Color.White,
        textContentColor = Color.White
    )
}

/**
 * Only reports the tap through onFolderPicked; starting a picker is left to the caller. The same
 * string resource serves as the icon description and the visible label.
 */
@Composable
fun PickFolderButton(modifier: Modifier, onFolderPicked: () -> Unit) {
    val isFocused = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = modifier
            .focusScale(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusGlow(focusGlowBrush(isFocused.value), 12.dp)
            .gradientBorder(if (isFocused.value) 2.dp else 1.dp, focusBorderBrush(isFocused.value), 12.dp)
            .hapticClickable(haptic) { onFolderPicked() }
            .focusable()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Folder,
            contentDescription = stringResource(R.string.landatro_pick_folder_description),
            modifier = Modifier.size(20.dp),
            tint = primaryAccent()
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.landatro_pick_folder_description),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Shows a repository with its download state. isDownloading and isDownloaded pick the border, the
 * action icon and the progress bar. Counts and size are passed through to the shared info dialog.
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
    onDelete: () -> Unit,
    onDownload: () -> Unit,
    onCancelDownload: () -> Unit,
    calculateSize: suspend () -> Long?
) {
    val isFocused = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }
    // The cached size is reset whenever the download state changes
    val repoSize = remember(isDownloaded) { mutableStateOf<Long?>(null) }
    // Keyed on isDownloaded like repoSize, so the busy flag and the size reset together. A
    // calculation already running keeps writing to the state objects it captured at launch, which
    // the card stops reading after such a reset.
    val isCalculatingSize = remember(isDownloaded) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Null unless both counts are known. Clamped at zero, so 10 landatro with 7 downloaded gives 3,
    // and 10 with 12 downloaded gives 0 rather than -2.
    val notDownloadedCount = if (jingleCount != null && downloadedCount != null) {
        (jingleCount - downloadedCount).coerceAtLeast(0)
    } else {
        null
    }
    // A missing or blank name falls back to the text after the last "/", so "owner/landatro" is
    // shown as "landatro".
    val displayName = name?.takeIf { it.isNotBlank() } ?: repo.substringAfterLast("/")

    // The dialog gets the clamped not-downloaded count and a link to the repository's GitHub page,
    // built by putting repo after the site address.
    if (showInfoDialog.value) {
        JingleInfoDialog(
            title = displayName,
            jingleCount = jingleCount,
            size = repoSize.value,
            isCalculatingSize = isCalculatingSize.value,
            notDownloadedCount = notDownloadedCount,
            url = "https://github.com/$repo",
            onDismiss = { showInfoDialog.value = false }
        )
    }

    // While downloading, the animated border replaces the focus-driven one whatever the focus,
    // though the focus glow and scale still apply. Both branches use the same 16dp rounded shape.
    val borderModifier = if (isDownloading) {
        Modifier.animatedGradientBorder(
            listOf(primaryAccent(), secondaryAccent()),
            RoundedCornerShape(16.dp)
        )
    } else {
        val borderColors = if (isFocused.value) {
            listOf(primaryAccent(), secondaryAccent())
        } else {
            listOf(Color.White.copy(alpha = 0.07f), Color.White.copy(alpha = 0.07f))
        }
        // Uses the plain border modifier with a rounded shape rather than gradientBorder, but
        // keeps the same focused and unfocused widths and colours as FolderCard.
        Modifier.border(
            if (isFocused.value) 2.dp else 1.dp,
            Brush.linearGradient(borderColors),
            RoundedCornerShape(16.dp)
        )
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusScale(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusGlow(focusGlowBrush(isFocused.value), 16.dp)
            .then(borderModifier)
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .focusable()
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .roundedBackground(primaryAccent().copy(alpha = 0.12f), 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.LibraryMusic,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = primaryAccent()
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = displayName,
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = repo,
                        color = Color.Gray,
                        fontSize = 13.sp
                    )
                }
                // Works like FolderCard's info button: the dialog opens first, then a coroutine
                // computes the size while the busy flag is up.
                IconButton(
                    onClick = {
                        showInfoDialog.value = true
                        scope.launch {
                            isCalculatingSize.value = true
                            repoSize.value = calculateSize()
                            isCalculatingSize.value = false
                        }
                    },
                    modifier = Modifier.size(36.dp)
                ) {
                    Icon(Icons.Default.Info, contentDescription = null, tint = Color.White)
                }
                // One button drives two callbacks, chosen by isDownloading at tap time. The
                // Refresh icon shown for a downloaded repo still calls onDownload.
                IconButton(
                    onClick = { if (isDownloading) onCancelDownload() else onDownload() },
                    modifier = Modifier.size(36.dp)
                ) {
                    Icon(
                        imageVector = when {
                            isDownloading -> Icons.Default.Close
                            isDownloaded -> Icons.Default.Refresh
                            else -> Icons.Default.Download
                        },
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                IconButton(
                    onClick = onDelete,
                    modifier = Modifier.size(36.dp)
                ) {
                    // The delete icon is described by the full repo string, so spoken feedback
                    // names the repository it removes.
                    Icon(Icons.Default.Delete, contentDescription = repo, tint = Color.White)
                }
            }
            // The progress bar is present only while downloading. downloadProgress is read through
            // a lambda as the Material3 fraction, so 0.25 fills a quarter of the track.
            if (isDownloading) {
                Spacer(Modifier.height(10.dp))
                LinearProgressIndicator(
                    progress = { downloadProgress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .roundedClip(),
                    color = primaryAccent(),
                    trackColor = primaryAccent().copy(alpha = 0.2f)
                )
            }
        }
    }
}

/**
 * Identical in size, focus styling and click handling to AddRepoButton; only the icon and its
 * description differ.
 */
@Composable
fun SearchRepoButton(onClick: () -> Unit) {
    val isFocused = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    Box(
        modifier = Modifier
            .size(52.dp)
            .focusScale(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusGlow(focusGlowBrush(isFocused.value), 12.dp)
            .gradientBorder(if (isFocused.value) 2.dp else 1.dp, focusBorderBrush(isFocused.value), 12.dp)
            .hapticClickable(haptic) { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = stringResource(R.string.landatro_search_icon_description),
            modifier = Modifier.size(22.dp),
            tint = Color.White
        )
    }
}
