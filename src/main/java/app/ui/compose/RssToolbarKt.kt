/*
 * Draws the top bar of an RSS screen as a single row: a title with a loading spinner, a
 * now-playing bubble in the middle, then filter, audio-only and options controls. Every displayed
 * value comes in as a parameter, and every user action goes back out through a callback, so
 * checkboxes and tints only change when the caller recomposes with new values. The only state held
 * here is each dropdown's own expanded flag, kept with remember, so that flag survives
 * recomposition but is reset if the composable leaves the tree.
 */
@file:JvmName("RssToolbarKt")

package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.RssFeed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher4.NowPlayingInfo
import app.feed.accentColor
import brian.home.R

/**
 * Two AnimatedVisibility blocks with opposite conditions mean only one button is settled on screen
 * at a time. When switching, one button animates out while the other animates in. The full-white
 * icon means audio-only is on, and tapping it sends false. The half-transparent icon means it is
 * off, and tapping it sends true.
 */
@Composable
fun AudioOnlyToggle(audioOnly: Boolean, onAudioOnlyChanged: (Boolean) -> Unit) {
    AnimatedVisibility(visible = audioOnly) {
        IconButton(onClick = { onAudioOnlyChanged(false) }) {
            Icon(
                imageVector = Icons.Default.Headphones,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
    AnimatedVisibility(visible = !audioOnly) {
        IconButton(onClick = { onAudioOnlyChanged(true) }) {
            Icon(
                imageVector = Icons.Default.Headphones,
                contentDescription = null,
                tint = Color.White.copy(alpha = 0.5f)
            )
        }
    }
}

@Composable
fun RssFeedFilterMenu(
    items: List<String>,
    selectedKeys: Set<String>,
    showMusic: Boolean,
    showLandatro: Boolean,
    onFeedToggled: (String) -> Unit,
    onShowMusicChanged: (Boolean) -> Unit,
    onShowLandatroChanged: (Boolean) -> Unit
) {
    // No feed selected and no extra filter set
    val allSelected = selectedKeys.isEmpty() && !showMusic && !showLandatro
    // Only onDismissRequest resets this flag; item clicks do not. The menu therefore stays open
    // while several feeds or filters are toggled in a row.
    val expanded = remember { mutableStateOf(false) }

    Box {
        IconButton(onClick = { expanded.value = true }) {
            // Drawn at 0.7 alpha when no filter is active and at full white otherwise, so the icon
            // hints that a filter is in effect.
            Icon(
                imageVector = Icons.Default.FilterList,
                contentDescription = null,
                tint = if (allSelected) Color.White.copy(alpha = 0.7f) else Color.White
            )
        }

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(Color(0xFF1A1A1A), RoundedCornerShape(12.dp)),
            offset = DpOffset(0.dp, (-4).dp)
        ) {
            // Each feed's checkbox is checked when its string is in selectedKeys. Setting
            // onCheckedChange to null makes the checkbox display-only, so the row click is the
            // single toggle path. For example, with selectedKeys {"A"}, tapping "B" calls
            // onFeedToggled("B"), and the caller decides whether that adds or removes it.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = item, color = Color.White) },
                    onClick = { onFeedToggled(item) },
                    leadingIcon = { Checkbox(checked = item in selectedKeys, onCheckedChange = null) }
                )
            }
            // Unlike the feed rows, Music and Landatro send the negated current value rather than
            // an identifier. The caller can therefore store the Boolean directly.
            DropdownMenuItem(
                text = { Text(text = "Music", color = Color.White) },
                onClick = { onShowMusicChanged(!showMusic) },
                leadingIcon = { Checkbox(checked = showMusic, onCheckedChange = null) }
            )
            DropdownMenuItem(
                text = { Text(text = "Landatro", color = Color.White) },
                onClick = { onShowLandatroChanged(!showLandatro) },
                leadingIcon = { Checkbox(checked = showLandatro, onCheckedChange = null) }
            )
        }
    }
}

/**
 * Unlike the filter menu, every action here sets expanded to false before calling its callback, so
 * the menu closes on any choice.
 */
@Composable
fun RssOptionsMenu(
    autoRefresh: Boolean,
    lastUpdated: String,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onToggleAutoRefresh: () -> Unit,
    onManageFeeds: () -> Unit
) {
    val expanded = remember { mutableStateOf(false) }

    Box {
        IconButton(onClick = { expanded.value = true }) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null,
                tint = Color.White
            )
        }

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(Color(0xFF1A1A1A)),
            offset = DpOffset(0.dp, (-4).dp)
        ) {
            // Disabled while isLoading, so a refresh cannot be requested again until the current
            // load finishes.
            DropdownMenuItem(
                text = { Text(text = "Refresh", color = Color.White) },
                onClick = {
                    expanded.value = false
                    onRefresh()
                },
                enabled = !isLoading
            )
            // The checkbox only mirrors autoRefresh. onToggleAutoRefresh takes no argument, so the
            // caller must flip its own stored value for the check mark to change.
            DropdownMenuItem(
                text = { Text(text = "Auto refresh", color = Color.White) },
                onClick = {
                    expanded.value = false
                    onToggleAutoRefresh()
                },
                trailingIcon = { Checkbox(checked = autoRefresh, onCheckedChange = null) }
            )
            DropdownMenuItem(
                text = { Text(text = "Manage feeds", color = Color.White) },
                onClick = {
                    expanded.value = false
                    onManageFeeds()
                }
            )
            // The timestamp line appears only for a non-empty string. It is plain, non-clickable
            // text placed below the actions.
            if (lastUpdated.isNotEmpty()) {
                Text(
                    text = lastUpdated,
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
        }
    }
}

/**
 * The spinner is added to the row only while isLoading is true. The section therefore grows by the
 * spinner plus one 8.dp gap during loads, which shifts the elements after it.
 */
@Composable
fun RssTitleSection(isLoading: Boolean) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.RssFeed,
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.size(22.dp)
        )
        
        // The title comes from a string resource, while the menu labels in this file are literal
        // strings.
        Text(
            text =     stringResource(R.string.rss_tab_title),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = accentColor(),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * Lays out the pieces left to right in a fixed order and only forwards values and callbacks. It
 * decides two things itself: whether the bubble and whether the filter menu appear at all.
 */
@Composable
fun RssToolbar(
    items: List<String>,
    chooser: NowPlayingInfo?,
    selectedIds: Set<String>,
    isLoading: Boolean,
    showMusic: Boolean,
    showLandatro: Boolean,
    audioOnly: Boolean,
    autoRefresh: Boolean,
    lastUpdated: String,
    onFeedToggled: (String) -> Unit,
    onShowMusicChanged: (Boolean) -> Unit,
    onShowLandatroChanged: (Boolean) -> Unit,
    onAudioOnlyChanged: (Boolean) -> Unit,
    onToggleAutoRefresh: () -> Unit,
    onRefresh: () -> Unit,
    onManageFeeds: () -> Unit,
    onNowPlayingClick: () -> Unit,
    onSkipPrevious: () -> Unit,
    onSkipNext: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RssTitleSection(isLoading = isLoading)
        
        // Weight 1 gives this box all the width left over after the other children are measured.
        // It stays in place even when chooser is null, keeping the menus pinned to the right edge.
        Box(
            modifier = Modifier.weight(1.0f),
            contentAlignment = Alignment.Center
        ) {
            // The bubble reads chooser's title and isPlaying when composed. Its three callbacks
            // are passed straight through from this toolbar's parameters.
            chooser?.let {
                NowPlayingBubble(
                    it.title,
                    it.isPlaying,
                    onSkipPrevious,
                    onSkipNext,
                    onNowPlayingClick
                )
            }
        }
        
        // The filter menu is shown only when there are at least two feeds. With zero or one item
        // it is omitted entirely, so Music and Landatro can't be changed from here either.
        if (items.size > 1) {
            RssFeedFilterMenu(
                items = items,
                selectedKeys = selectedIds,
                showMusic = showMusic,
                showLandatro = showLandatro,
                onFeedToggled = onFeedToggled,
                onShowMusicChanged = onShowMusicChanged,
                onShowLandatroChanged = onShowLandatroChanged
            )
        }

        // Always shown, between the optional filter menu and the options menu.
        AudioOnlyToggle(
            audioOnly = audioOnly,
            onAudioOnlyChanged = onAudioOnlyChanged
        )
        
        // Always the last, right-most control. It receives isLoading too, so its Refresh entry is
        // disabled while the title spinner is showing.
        RssOptionsMenu(
            autoRefresh = autoRefresh,
            lastUpdated = lastUpdated,
            isLoading = isLoading,
            onRefresh = onRefresh,
            onToggleAutoRefresh = onToggleAutoRefresh,
            onManageFeeds = onManageFeeds
        )
    }
}
