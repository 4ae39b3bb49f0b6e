/*
 * Renders a detail screen for one game entry as a Compose class that is called like a function.
 * The screen has a header row with a back button, the title and the system label, then a scrolling
 * body with artwork and metadata rows, then an optional action bar. The class keeps no mutable
 * state of its own. Each button runs a lambda or view model handed in through the constructor, or
 * sets one of the shared MutableState flags. The artwork path comes from the override source when
 * one is set, otherwise from the default source, with per-source fallbacks. The action bar shows
 * either a full button set or a compact one, depending on compactLayout.
 */
package app.ui.search

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import brian.home.R
import app.prefs.AppSortOrder
import app.prefs.GameInfo
import app.prefs.PrefsState
import app.feed.accentColor
import app.pritenex.EditorViewModel
import app.pritenex.MainViewModel as PriteNexViewModel

/**
 * Every value is fixed at construction. Lambdas such as headerContent, topBarContent and
 * footerContent are used only as button click handlers. expandedState is passed through to
 * refreshRom. dialogState and menuState are only ever set to true here.
 */
class RomDetailBody(
    private val showExtras: Boolean,
    private val headerContent: () -> Unit,
    private val rom: GameInfo,
    private val imageSourceOverride: AppSortOrder?,
    private val defaultImageSource: AppSortOrder,
    private val context: android.content.Context,
    private val imageLoader: coil.ImageLoader,
    private val densityState: State<PrefsState>,
    private val compactLayout: Boolean,
    private val topBarContent: () -> Unit,
    private val focusableContent: () -> Unit,
    private val focusRequester: FocusRequester,
    private val playButtonContent: () -> Unit,
    private val favoriteButtonContent: () -> Unit,
    private val subtitleContent: () -> Unit,
    private val isLocked: Boolean,
    private val navigator: EditorViewModel,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val actionCallbacks: PriteNexViewModel,
    private val menuContent: () -> Unit,
    private val tabTitles: List<String>?,
    private val tabIcons: List<String>?,
    private val tabContent: () -> Unit,
    private val tabIndicator: () -> Unit,
    private val footerContent: () -> Unit,
    private val onStartAction: () -> Unit,
    private val expandedState: androidx.compose.runtime.MutableState<Boolean>,
    private val dialogState: androidx.compose.runtime.MutableState<Boolean>,
    private val menuState: androidx.compose.runtime.MutableState<Boolean>
) {
    /**
     * As an operator invoke, a caller writes an instance followed by () inside composition. It
     * must run in a composable context because it emits layout.
     */
    @Composable
    operator fun invoke() {
        // Three vertical regions: a fixed header, a body given the leftover height, and an
        // optional action bar pinned at the bottom.
        Column(modifier = Modifier.fillMaxSize()) {
            // The title has weight(1f), so it takes whatever width the back button and the system
            // label leave and is cut to one ellipsized line. This keeps the system label visible
            // even for long names.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pressing the back icon runs headerContent.
                IconButton(onClick = headerContent) {
                    BackButtonIcon()
                }

                // Title
                Text(
                    text = rom.name,
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.9f),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )

                // System name
                Text(
                    text = rom.systemName.uppercase(),
                    modifier = Modifier.padding(end = 12.dp),
                    color = accentColor(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            // A faint divider separates the header from the scrolling body.
            HorizontalDivider(color = Color.White.copy(alpha = 0.08f))

            // weight(1f) comes before verticalScroll so the body has a bounded height between the
            // header and the action bar, and scrolls within it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A non-null override wins. For example, an override of null with a default of
                // COVER resolves to COVER.
                val effectiveSource = imageSourceOverride ?: defaultImageSource

                // Artwork image; every specific source falls back to physicalMediaPath, then artworkPath
                val imagePath = when (effectiveSource) {
                    // As a when expression with no else branch, it must cover every AppSortOrder
                    // value. PhysicalMedia and BOX_ART share this branch.
                    AppSortOrder.PhysicalMedia, AppSortOrder.BOX_ART -> {
                        rom.physicalMediaPath ?: rom.artworkPath
                    }

                    // COVER reverses the usual order: it tries artworkPath first and then
                    // physicalMediaPath, with no third fallback.
                    AppSortOrder.COVER -> {
                        rom.artworkPath ?: rom.physicalMediaPath
                    }

                    // For SCREENSHOT with screenshotPath and physicalMediaPath both null, the
                    // result is artworkPath. If all three are null, no image is drawn.
                    AppSortOrder.SCREENSHOT -> {
                        rom.screenshotPath ?: rom.physicalMediaPath ?: rom.artworkPath
                    }

                    AppSortOrder.BACKGROUND -> {
                        rom.fanartPath ?: rom.physicalMediaPath ?: rom.artworkPath
                    }

                    AppSortOrder.TITLE_SCREEN -> {
                        rom.titlescreenPath ?: rom.physicalMediaPath ?: rom.artworkPath
                    }

                    AppSortOrder.MARQUEE -> {
                        rom.marqueeImagePath ?: rom.physicalMediaPath ?: rom.artworkPath
                    }

                    AppSortOrder.MIXIMAGE -> {
                        rom.miximagePath ?: rom.physicalMediaPath ?: rom.artworkPath
                    }
                }
                // When every candidate path is null, the image and its height are skipped
                // entirely. The path is read as a local file. Reading densityState.value during
                // composition means a change to detailImageHeight recomposes this block.
                if (imagePath != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(File(imagePath))
                            .crossfade(true)
                            .build(),
                        contentDescription = rom.name,
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(densityState.value.detailImageHeight.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = androidx.compose.ui.layout.ContentScale.Fit
                    )
                }

                // Metadata rows
                rom.genre?.let {
                    // Each optional text field adds a row only when it is non-null. An empty
                    // string still produces a row.
                    DetailRow(stringResource(R.string.rom_detail_genre), it)
                }
                rom.developer?.let {
                    DetailRow(
                        stringResource(R.string.rom_detail_developer),
                        it
                    )
                }
                rom.publisher?.let {
                    DetailRow(
                        stringResource(R.string.rom_detail_publisher),
                        it
                    )
                }
                rom.players?.let {
                    DetailRow(
                        stringResource(R.string.rom_detail_players),
                        it
                    )
                }

                // Rating is shown as a percentage of a fraction, for example 0.85 becomes "85%". A
                // zero or negative rating hides the row.
                rom.rating.let {
                    if (it > 0) {
                        DetailRow(
                            stringResource(R.string.rom_detail_rating),
                            String.format("%.0f%%", it * 100)
                        )
                    }
                }

                // A play count of zero or below is hidden.
                rom.playCount.let {
                    if (it > 0) {
                        DetailRow(
                            stringResource(R.string.rom_detail_play_count),
                            it.toString()
                        )
                    }
                }

                // Total minutes are split into hours and the remainder, so 135 gives 2 and 15 with
                // the hours-and-minutes string, while 45 gives only the minutes string.
                rom.playTimeMinutes.let {
                    if (it > 0) {
                        val hours = it / 60
                        val minutes = it % 60
                        val formatted = if (hours > 0) {
                            stringResource(R.string.rom_detail_playtime_hm, hours, minutes)
                        } else {
                            stringResource(R.string.rom_detail_playtime_m, minutes)
                        }
                        DetailRow(stringResource(R.string.rom_detail_playtime), formatted)
                    }
                }

                // Description
                rom.description?.let { desc ->
                    Spacer(modifier = Modifier.height(4.dp))
                    // The description follows an extra 4dp spacer on top of the column's 10dp
                    // spacing. Long text simply extends the scrolling body.
                    Text(
                        text = desc,
                        color = Color.White.copy(alpha = 0.8f),
                        lineHeight = 18.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // The action bar appears only when showExtras is true. It scrolls sideways so buttons
            // that overflow stay reachable, and it aligns to the end when it fits.
            if (showExtras) {
                HorizontalDivider(color = Color.White.copy(alpha = 0.08f))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The full layout shows every action. The compact layout keeps only the
                    // launch, menu-flag and start actions.
                    if (!compactLayout) {
                        TextButton(onClick = topBarContent) {
                            TopBarButtonLabel(rom)
                        }
                        // The focus requester is attached to this button only in the full layout,
                        // so focus requests made through it have a target only when compactLayout
                        // is false.
                        TextButton(
                            onClick = focusableContent,
                            modifier = Modifier.focusRequester(focusRequester)
                        ) {
                            FocusableButtonLabel()
                        }
                        TextButton(onClick = playButtonContent) {
                            PlayButtonLabel()
                        }
                        TextButton(onClick = favoriteButtonContent) {
                            FavoriteButtonLabel()
                        }

                        // The button wired to subtitleContent appears only when the entry has an
                        // emulator package or a launch command. The same check is used in the
                        // compact branch.
                        if (rom.emulatorPackage != null || rom.launchCommand != null) {
                            TextButton(onClick = subtitleContent) {
                                SubtitleButtonLabel()
                            }
                        }

                        // The click lambda is rebuilt whenever navigator, rom, coroutineScope,
                        // imageLoader or actionCallbacks changes. It hands all of these, plus
                        // expandedState, to refreshRom.
                        val refreshAction = remember(navigator, rom, coroutineScope, imageLoader, actionCallbacks) {
                            {
                                refreshRom(
                                    navigator,
                                    rom,
                                    expandedState,
                                    coroutineScope,
                                    imageLoader,
                                    actionCallbacks
                                )
                            }
                        }
                        // The button is disabled while isLocked is true. The label also receives
                        // isLocked, so it can reflect the locked state.
                        TextButton(onClick = refreshAction, enabled = !isLocked) {
                            LockedButtonLabel(isLocked)
                        }

                        // The lambda is remembered once with no keys. It only sets dialogState to
                        // true, and nothing in this class sets it back to false.
                        val openDialog = remember { { dialogState.value = true } }
                        TextButton(onClick = openDialog) {
                            ImageSourceButtonLabel(imageSourceOverride)
                        }

                        TextButton(onClick = menuContent) {
                            MenuButtonLabel()
                        }

                        // Null tab title or icon lists become empty lists, so CompanionRowButton
                        // always receives non-null lists.
                        CompanionRowButton(tabTitles.orEmpty(), tabIcons.orEmpty(), tabContent, tabIndicator)

                        // Sets menuState to true. This class never clears it.
                        val openMenu = remember { { menuState.value = true } }
                        TextButton(onClick = openMenu) {
                            MenuStateButtonLabel()
                        }
                        TextButton(onClick = footerContent) {
                            FooterButtonLabel()
                        }
                    } else {
                        // The compact bar shows at most three buttons: launch when possible, the
                        // menu flag, and the start action.
                        if (rom.emulatorPackage != null || rom.launchCommand != null) {
                            TextButton(onClick = subtitleContent) {
                                CompactSubtitleButtonLabel()
                            }
                        }
                        val openMenu = remember { { menuState.value = true } }
                        TextButton(onClick = openMenu) {
                            CompactMenuStateButtonLabel()
                        }
                        // The start button runs onStartAction, a handler that only the compact
                        // layout exposes.
                        TextButton(onClick = onStartAction) {
                            StartActionButtonLabel()
                        }
                    }
                }
            }
        }
    }

}
