package app.ui.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.accentContent
import app.pritenex.EditorViewModel
import app.pritenex.MainViewModel
import app.prefs.AppSortOrder
import app.prefs.GameInfo
import app.prefs.PrefsState
import app.launcher.SettingsLoader
import androidx.core.content.edit
import kotlinx.coroutines.flow.StateFlow
import brian.home.R
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The ROM details' header icon and action labels (RomDetailBody), in the words of the compiled
// ROM details: its compiled labels name them in this order.

/** The ROM's path resolved on the device, else its path in the library. */
val GameInfo.resolvedPath: String? get() = romAbsolutePath

/** The ES-DE settings as the ROM details read them. */
val SettingsLoader.appPrefs: StateFlow<PrefsState> get() = settings

/** The details' image height in dp (rom_search_detail_image_height_dp). */
val PrefsState.detailImageHeight: Int get() = priteNexDetailImageHeightDp

/** Publishes the details' image height, whole dp, and stores it under rom_search_detail_image_height_dp. */
fun SettingsLoader.setPriteNexDetailImageHeightDp(height: Float) {
    dispatcher.value = (dispatcher.value as PrefsState).copy(priteNexDetailImageHeightDp = height.toInt())
    preferences.edit { putInt("rom_search_detail_image_height_dp", height.toInt()) }
}

@Composable
fun BackButtonIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.rom_detail_close), tint = Color.White.copy(alpha = 0.7f))
}

@Composable
fun TopBarButtonLabel(rom: GameInfo) {
    Text(stringResource(if (rom.isFavorite) R.string.rom_detail_unfavorite else R.string.rom_detail_favorite), color = accentContent())
}

@Composable
fun FocusableButtonLabel() = Text(stringResource(R.string.rom_detail_change_core))

@Composable
fun PlayButtonLabel() = Text(stringResource(R.string.rom_detail_change_folder))

@Composable
fun FavoriteButtonLabel() = Text(stringResource(R.string.rom_detail_hide))

@Composable
fun SubtitleButtonLabel() = Text(stringResource(R.string.rom_detail_launch))

/** A running scrape of the ROM shows its progress in place of the refresh icon. */
@Composable
fun LockedButtonLabel(locked: Boolean) {
    if (locked) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    else Icon(Icons.Default.Refresh, stringResource(R.string.calvivio_utilities_refresh))
}

@Composable
fun ImageSourceButtonLabel(source: AppSortOrder?) {
    Text(stringResource(R.string.rom_detail_media_type, source?.label ?: stringResource(R.string.rom_detail_media_type_default)), color = accentContent())
}

@Composable
fun MenuButtonLabel() = Text(stringResource(R.string.rom_detail_pick_emulator))

@Composable
fun MenuStateButtonLabel() = Text(stringResource(R.string.rom_detail_resize_image))

@Composable
fun FooterButtonLabel() = Text(stringResource(R.string.rom_detail_edit_info))

@Composable
fun CompactSubtitleButtonLabel() = Text(stringResource(R.string.rom_detail_launch))

@Composable
fun CompactMenuStateButtonLabel() = Text(stringResource(R.string.rom_detail_resize_image))

@Composable
fun StartActionButtonLabel() = Text(stringResource(R.string.rom_detail_unhide))

/**
 * Scrapes [rom]'s media again through the scraper's view model and shows, through [infoVisible], the details'
 * dialog that tells so; once the scrape ends, the image loader forgets the old images so the details load the
 * new ones, and the search's ROM folders are scanned again.
 */
fun refreshRom(
    scraper: EditorViewModel,
    rom: GameInfo,
    infoVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    imageLoader: ImageLoader,
    search: MainViewModel,
) {
    scraper.startSync(listOf(rom)) {
        scope.launch {
            imageLoader.memoryCache?.clear()
            search.state.scanRomFolders()
        }
    }
    infoVisible.value = true
}
