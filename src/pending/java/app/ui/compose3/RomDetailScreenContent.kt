/*
 * Renders a detail view for one game entry as a composable that an instance runs when called like
 * a function. The view has three stacked parts: a fixed header with a button, the entry name and
 * its system name, then a scrolling middle with artwork and metadata, then a fixed footer of
 * action buttons. The constructor fields supply the entry, the image choice, the preferences, the
 * click callbacks and two mutable boolean states. Footer clicks either run a supplied callback or
 * set expandedState or menuState to true, so code observing those states decides what appears
 * next. compactLayout picks the full or the reduced button set.
 */
package app.ui.compose3

import android.content.Context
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.setup.GameEntry
import app.setup.ImageSource
import app.prefs.PrefsState
import app.feed.ThemeColors
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import java.util.Locale
import jr.brian.home.R

/**
 * Every property is a var that invoke reads on each composition. They are plain fields, not
 * Compose state, so assigning one does not by itself trigger a recomposition. The new value only
 * shows once something else recomposes this content.
 */
class RomDetailScreenContent(
    var headerBackground:    () -> Unit,
    var romDetails:          GameEntry,
    var overrideImageSource: ImageSource?,
    var imageSource:         ImageSource,
    var context:             Context,
    var imageLoader:         ImageLoader,
    var prefsState:          State<PrefsState>,
    var compactLayout:       Boolean,
    var primaryAction:       () -> Unit,
    var secondaryAction:     () -> Unit,
    var tertiaryAction:      () -> Unit,
    var extraAction:         () -> Unit,
    var contentSlot:         () -> Unit,
    var footerSlot:          () -> Unit,
    var expandedState:       MutableState<Boolean>,
    var menuState:           MutableState<Boolean>
                                    ) {
    /**
     * Declared as operator invoke so an instance can be called directly, as in content(), from
     * inside another composable.
     */
    @Composable
    operator fun invoke() {
        // A non-null overrideImageSource always wins over imageSource. This local shadows the
        // property, so the path selection below sees the chosen source.
        val imageSource = overrideImageSource ?: imageSource
        // These locals copy each property once at the start of the composition. Everything below
        // uses one consistent set of values for this pass.
        val details = romDetails
        val context = context
        val imageLoader = imageLoader
        val prefsState = prefsState
        val compactLayout = compactLayout
        val primaryAction = primaryAction
        val secondaryAction = secondaryAction
        val tertiaryAction = tertiaryAction
        val extraAction = extraAction
        val contentSlot = contentSlot
        val footerSlot = footerSlot
        val expandedState = expandedState
        val menuState = menuState
        
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header button runs headerBackground directly; its look comes from the shared
                // RomDetailButtonContents holder.
                IconButton(
                    onClick = headerBackground,
                    content = RomDetailButtonContents.headerButtonContent
                )
                // weight(1f) gives the name all width the other items leave free. A long name is
                // cut to one line with an ellipsis, and the system label stays visible at the end.
                Text(
                    text = details.name,
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.9f),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                // Locale.ROOT makes the uppercase result the same on every device language, for
                // example avoiding the Turkish dotted capital I.
                Text(
                    text = details.systemName.uppercase(Locale.ROOT),
                    modifier = Modifier.padding(end = 12.dp),
                    color = ThemeColors.accentColor(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            HorizontalDivider(color = Color.White.copy(alpha = 0.08f))
            // weight(1f) gives this column all height left between the two dividers. The vertical
            // scroll lets long metadata move while the header and footer stay in place.
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each image source picks its own path, falling back to the other stored images
                val path = when (imageSource.ordinal) {
                    // Example: ordinal 3 with imagePath3 null and imagePath0 set shows imagePath0.
                    // Ordinals 0 and 1 only fall back to each other, and any ordinal above 6
                    // throws.
                    0 -> details.imagePath0 ?: details.imagePath1
                    1 -> details.imagePath1 ?: details.imagePath0
                    2 -> details.imagePath2 ?: details.imagePath0 ?: details.imagePath1
                    3 -> details.imagePath3 ?: details.imagePath0 ?: details.imagePath1
                    4 -> details.imagePath4 ?: details.imagePath0 ?: details.imagePath1
                    5 -> details.imagePath5 ?: details.imagePath0 ?: details.imagePath1
                    6 -> details.imagePath6 ?: details.imagePath0 ?: details.imagePath1
                    else -> throw NoWhenBranchMatchedException()
                }
                // When no path is found, no image is drawn and no space is reserved, so the
                // metadata rows start at the top.
                if (path != null) {
                    // The image is loaded through the supplied imageLoader with a crossfade. The
                    // height comes from the preference value, and ContentScale.Fit keeps the whole
                    // picture and its aspect ratio inside that box.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(File(path))
                            .crossfade(true)
                            .build(),
                        contentDescription = details.name,
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(prefsState.value.priteNexDetailImageHeightDp.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Fit
                    )
                }
                // Each optional text field adds its labelled row only when non-null. A present
                // empty string still produces a row.
                details.genre?.let { CreateFolderContent(stringResource(R.string.rom_detail_genre), it) }
                details.developer?.let { CreateFolderContent(stringResource(R.string.rom_detail_developer), it) }
                details.publisher?.let { CreateFolderContent(stringResource(R.string.rom_detail_publisher), it) }
                details.players?.let { CreateFolderContent(stringResource(R.string.rom_detail_players), it) }
                // Rating is shown as a whole-number percentage: 0.853 times 100 formats as "85%".
                // A rating of zero or below hides the row. String.format uses the default locale.
                if (details.rating > 0.0f) CreateFolderContent(stringResource(R.string.rom_detail_rating), String.format("%.0f%%", details.rating * 100))
                if (details.playCount > 0) CreateFolderContent(stringResource(R.string.rom_detail_play_count), details.playCount.toString())
                // Example: 135 minutes gives hours 2 and minutes 15, so the hours-and-minutes
                // string is used. 45 minutes gives hours 0, so only the minutes string is used,
                // with 45.
                if (details.playTimeMinutes > 0) {
                    val hours = details.playTimeMinutes / 60
                    val minutes = details.playTimeMinutes % 60
                    val playTimeText =
                        if (hours > 0) stringResource(R.string.rom_detail_playtime_hm, hours, minutes)
                        else stringResource(R.string.rom_detail_playtime_m, minutes)
                    CreateFolderContent(
                        stringResource(R.string.rom_detail_playtime),
                        playTimeText
                    )
                }
                // The 4dp spacer adds to the column's 10dp item spacing, setting the description a
                // little further apart from the rows above.
                details.description?.let { description ->
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = description,
                        color = Color.White.copy(alpha = 0.8f),
                        lineHeight = 18.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            HorizontalDivider(color = Color.White.copy(alpha = 0.08f))
            // The horizontal scroll keeps every button reachable when the set is wider than the
            // screen. Arrangement.End packs them to the right when they fit.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The full layout shows the primary, secondary and tertiary actions and the
                // image-source button. It also shows contentSlot and the menu button. footerSlot
                // appears only in the compact branch.
                if (!compactLayout) {
                    TextButton(
                        onClick = primaryAction,
                        content = RomDetailButtonContents.primaryActionContent
                    )
                    TextButton(
                        onClick = secondaryAction,
                        content = RomDetailButtonContents.secondaryActionContent
                    )
                    TextButton(
                        onClick = tertiaryAction,
                        content = RomDetailButtonContents.tertiaryActionContent
                    )
                    // The extra action appears only when the entry has a video or a marquee path.
                    // The same test guards the compact version below.
                    if (details.videoPath != null || details.marqueePath != null) {
                        TextButton(
                            onClick = extraAction,
                            content = RomDetailButtonContents.extraActionContent
                        )
                    }
                    // remember keeps one lambda instance across recompositions, so the button is
                    // not handed a new click handler each pass. The label reflects
                    // overrideImageSource, not the resolved source.
                    TextButton(
                        onClick = remember { { expandedState.value = true } }
                    ) {
                        ImageSourceButtonLabel(overrideImageSource)
                    }
                    TextButton(
                        onClick = contentSlot,
                        content = RomDetailButtonContents.contentSlotContent
                    )
                    // Opening the menu only flips menuState. Whatever reads that state must show
                    // the menu and later set it back to false.
                    TextButton(
                        onClick = remember { { menuState.value = true } },
                        content = RomDetailButtonContents.menuButtonContent
                    )
                } else {
                    // Compact mode drops the primary, secondary and tertiary actions, the
                    // image-source button and contentSlot. It keeps the extra action, the menu and
                    // footerSlot, using compact button contents.
                    if (details.videoPath != null || details.marqueePath != null) {
                        TextButton(
                            onClick = extraAction,
                            content = RomDetailButtonContents.compactExtraActionContent
                        )
                    }
                    TextButton(
                        onClick = remember { { menuState.value = true } },
                        content = RomDetailButtonContents.compactMenuButtonContent
                    )
                    // footerSlot is reachable only in compact mode.
                    TextButton(
                        onClick = footerSlot,
                        content = RomDetailButtonContents.footerSlotContent
                    )
                }
            }
        }
    }
}
