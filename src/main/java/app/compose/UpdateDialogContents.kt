@file:JvmName("UpdateDialogContents")

package app.compose

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.home.tasks.ReleaseAsset
import app.home.tasks.UpdateInfo
import brian.home.R

/*
 * The update dialog's panes, as its AnimatedContent body (app.ui.components.UpdateDialogContent) calls them,
 * one for each state of the download: the offer, the download under way, the downloaded file, a failure and the
 * install permission still to grant.
 */

/**
 * The offer: [update]'s version beside the installed [currentVersion], its notes and its files, the [selected] one
 * (or else the first) downloaded by [onDownload]; a tap on a file selects it ([onSelect]). [onLater] closes the
 * offer, [onSkip] skips the release.
 */
@Composable
fun infoContent(
    update: UpdateInfo,
    currentVersion: String,
    selected: ReleaseAsset?,
    onSelect: (ReleaseAsset) -> Unit,
    onLater: () -> Unit,
    onDownload: (ReleaseAsset?) -> Unit,
    onSkip: () -> Unit,
) {
    val context = LocalContext.current
    val chosen = selected ?: update.assets.firstOrNull()
    Column {
        Title(stringResource(R.string.calvivio_update_available_title))
        Text("$currentVersion \u2192 ${update.version}", color = Color.White)
        Spacer(Modifier.height(12.dp))
        Column(Modifier.heightIn(max = 240.dp).verticalScroll(rememberScrollState())) {
            Text(update.notes, color = Color.White)
        }
        for (asset in update.assets) {
            Row(Modifier.fillMaxWidth().clickable { onSelect(asset) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    asset.fileName,
                    color = Color.White,
                    fontWeight = if (asset == chosen) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.weight(1f),
                )
                Text(Formatter.formatShortFileSize(context, asset.size), color = Color.LightGray)
            }
        }
        Buttons(
            R.string.calvivio_update_skip to onSkip,
            R.string.calvivio_update_later to onLater,
            R.string.update_download to { onDownload(chosen) },
        )
    }
}

/**
 * The download under way: [progress] percent, [downloaded] of [total] bytes. Called from Java in the body's call form
 * (the second argument is unused), it runs the pane in the given [composer].
 */
fun downloadingContent(progress: Int, unused: Int, downloaded: Long, total: Long, composer: Composer) {
    val pane: @Composable () -> Unit = { Downloading(progress, downloaded, total) }
    @Suppress("UNCHECKED_CAST")
    (pane as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun Downloading(progress: Int, downloaded: Long, total: Long) {
    val context = LocalContext.current
    Column {
        Title(stringResource(R.string.calvivio_update_downloading))
        LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        Text(
            "$progress% \u00b7 ${Formatter.formatShortFileSize(context, downloaded)} / ${Formatter.formatShortFileSize(context, total)}",
            color = Color.LightGray,
        )
    }
}

/** The downloaded file: [onInstall] hands it to the package installer, [onClose] closes the dialog. */
@Composable
fun downloadCompleteContent(onInstall: () -> Unit, onClose: () -> Unit) {
    Column {
        Title(stringResource(R.string.calvivio_update_ready_title))
        Buttons(R.string.calvivio_update_later to onClose, R.string.calvivio_update_install to onInstall)
    }
}

/** A failed download with its [error]: [onRetry] downloads again, [onOpenRelease] opens the release page. */
@Composable
fun errorContent(error: String?, onRetry: () -> Unit, onClose: () -> Unit, onOpenRelease: () -> Unit) {
    Column {
        Title(stringResource(R.string.calvivio_update_failed_title))
        if (error != null) Text(error, color = Color.White)
        Buttons(
            R.string.calvivio_update_later to onClose,
            R.string.calvivio_update_open_release to onOpenRelease,
            R.string.calvivio_update_retry to onRetry,
        )
    }
}

/**
 * The permission to install packages still to grant: [onOpenSettings] opens the system's page for it, [onContinue]
 * tries the download again.
 */
@Composable
fun permissionRequiredContent(onOpenSettings: () -> Unit, onContinue: () -> Unit, onClose: () -> Unit) {
    Column {
        Title(stringResource(R.string.calvivio_update_permission_title))
        Text(stringResource(R.string.calvivio_update_permission_message), color = Color.White)
        Buttons(
            R.string.calvivio_update_later to onClose,
            R.string.calvivio_update_permission_open to onOpenSettings,
            R.string.calvivio_update_permission_continue to onContinue,
        )
    }
}

@Composable
private fun Title(text: String) {
    Text(text, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 12.dp))
}

@Composable
private fun Buttons(vararg buttons: Pair<Int, () -> Unit>) {
    Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
        for ((label, action) in buttons) {
            TextButton(action) { Text(stringResource(label), color = ThemeColors.getThemePrimaryColor()) }
        }
    }
}
