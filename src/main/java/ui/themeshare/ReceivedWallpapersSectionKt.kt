/*
 * Draws a "received wallpapers" list with one card per map entry, and draws nothing when the map
 * is empty. Each card shows a thumbnail, an apply button, a save button and a delete button. The
 * media type is worked out once per entry from the URI suffix and passed to the thumbnail, apply
 * and save calls, so all three agree. Apply and delete run synchronously on click. Save launches a
 * coroutine in a scope tied to this composable.
 */
@file:JvmName("ReceivedWallpapersSectionKt")

package ui.themeshare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.locals.LocalKeyboardSettings
import app.locals.WallpaperType

import app.feed.ThemeColors

import app.launcher.ComposeUtils

import app.model.ReceivedWallpaper

import jr.brian.home.R

import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Wallpaper


@Composable
fun ReceivedWallpapersSection(
    wallpapers: Map<String, ReceivedWallpaper>,
    onDelete: (uri: String) -> Unit,
) {
    // Returning before any layout call means the section header is also skipped when the map is
    // empty, so the caller doesn't need its own emptiness check.
    if (wallpapers.isEmpty()) return
    // The context is read here, during composition, because the save click lambda and the
    // coroutine it launches cannot read composition locals themselves.
    val context   = LocalContext.current
    // Only used for applyWallpaper in the apply button's click handler.
    val lnm       = LocalKeyboardSettings.current
    // The save coroutines run in this scope, so any save still in flight is cancelled if the
    // section leaves composition.
    val scope     = rememberCoroutineScope()

    // A single header sits above all cards, not one per entry.
    Text(
        text     = stringResource(R.string.nearby_wallpaper_received_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, bottom = 6.dp),
        color         = Color.White.copy(alpha = 0.6f),
        fontSize      = 11.sp,
        fontWeight    = FontWeight.SemiBold,
        letterSpacing = 1.sp,
    )

    // Cards appear in the map's iteration order. The key is kept separately because delete reports
    // the key, not the wallpaper's URI.
    wallpapers.forEach { (key, rw) ->
        val sender = rw.sender
        val uri    = rw.uri
        // The suffix test is case-sensitive and looks at the end of the whole string. For example,
        // "clip.webm" gives VIDEO, "a.GIF" gives IMAGE, and "a.gif?x=1" gives IMAGE.
        val type   = when {
            uri.endsWith(".gif")  -> WallpaperType.GIF
            uri.endsWith(".mp4")  ||
                    uri.endsWith(".webm") -> WallpaperType.VIDEO
            else                        -> WallpaperType.IMAGE
        }

        // A sender of "" or "   " gets no label, so the card follows the previous one with no gap
        // text.
        if (sender.isNotBlank()) {
            Text(
                text = sender,
                modifier  = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, bottom = 2.dp),
                color         = Color.White.copy(alpha = 0.6f),
                fontSize      = 11.sp,
                fontWeight    = FontWeight.SemiBold,
                letterSpacing = 1.sp,
            )
        }

        // This is the card's outer box: full width with a 20dp side inset.
        val newStart = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp)
        // run puts ComposeUtils in scope as the receiver so its Modifier extension functions can
        // be called. The block's result is the chained modifier.
        val newEnd = ComposeUtils.run {
            val drawable  = Brush.linearGradient(
                listOf(
                    Color.White.copy(alpha = 0.06f),
                    Color.White.copy(alpha = 0.02f),
                )
            );
            // The faint gradient fill and the 0.5dp border share radius 14, so the border traces
            // the filled shape. The 10dp padding added on the Row comes after these, so the
            // content sits inside the drawn box.
            newStart
                .withBackgroundBrush(radius = 14f, brush = drawable).withBorderColor(
                radius = 14f,
                strokeWidth = 0.5.dp,
                color = Color.White.copy(alpha = 0.08f))
        }
        Row(
            modifier              = newEnd
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            // Thumbnail
            ReceivedMediaThumbnail(
                mediaUrl     = uri,
                customType   = type,
                modifier = ComposeUtils.run { Modifier.size(64.dp).clipRounded(radius = 10.dp) },
            )

            // Info + apply button
            Column(
                modifier            = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The apply button is tinted with the theme secondary colour, at 13% alpha for the
                // fill and 28% for the border. This sets it apart from the neutral save button
                // below it.
                val newEnd1 =
                    ComposeUtils.run {
                        Modifier.fillMaxWidth()
                            .height(34.dp)
                            .withBackgroundColor(
                                radius = 8f,
                                color = ThemeColors.getThemeSecondaryColor()
                                    .copy(0.13f)
                            )
                            .withBorderColor(
                                radius = 8f,
                                strokeWidth = 1.dp,
                                color = ThemeColors.getThemeSecondaryColor()
                                    .copy(0.28f)
                            )
                    }
                // clickable is applied before the horizontal padding, so the full 34dp-high row,
                // including its padding, is the tap target. The URI and the type inferred above go
                // straight to applyWallpaper.
                Row(
                    modifier              = newEnd1
                        .clickable { lnm.applyWallpaper(uri, type) }
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment     = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector        = Icons.Filled.Wallpaper,
                        contentDescription = null,
                        modifier           = Modifier.size(13.dp),
                        tint               = ThemeColors.getThemeSecondaryColor(),
                    )
                    ComposeUtils.run { Modifier.addSpacerWidth(width = 6f) }
                    Text(
                        text          = stringResource(R.string.nearby_wallpaper_apply),
                        color         = ThemeColors.getThemeSecondaryColor(),
                        fontSize      = 12.sp,
                        fontWeight    = FontWeight.SemiBold,
                        letterSpacing = 0.2.sp,
                    )
                }

                // Save to local storage button
                Row(
                    modifier              = ComposeUtils.run {
                        // The save button uses neutral white at low alpha. Its click launches
                        // saveWallpaperToDevice in the composition scope with the captured
                        // context, so the work can suspend without blocking the click handler.
                        Modifier.fillMaxWidth()
                            .height(34.dp)
                            .withBackgroundColor(radius = 8f, color = Color.White.copy(alpha = 0.05f))
                            .withBorderColor(radius = 8f, strokeWidth = 1.dp, color = Color.White.copy(alpha = 0.08f))
                    }
                        .clickable { scope.launch { saveWallpaperToDevice(context, uri, type) } }
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment     = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector        = Icons.Filled.Download,
                        contentDescription = null,
                        modifier           = Modifier.size(13.dp),
                        tint               = Color.White.copy(alpha = 0.55f),
                    )
                    // A fixed 6dp gap separates the download icon from its label.
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text          = "Save to device",
                        color         = Color.White.copy(alpha = 0.55f),
                        fontSize      = 12.sp,
                        fontWeight    = FontWeight.Medium,
                        letterSpacing = 0.2.sp,
                    )
                }
            }

            // Delete
            val newStart2 = ComposeUtils.run {
                // The delete button is a 28dp square with a red tint: 10% alpha for the fill and
                // 22% for the border.
                Modifier.size(28.dp)
                    .withBackgroundColor(
                        radius = 8f,
                        color = Color(0xFFE53935L).copy(alpha = 0.10f)
                    ).withBorderColor(
                        radius = 8f,
                        strokeWidth = 1.dp,
                        color = Color(0xFFE53935L).copy(alpha = 0.22f)
                    )
            }
            // This remember call sits inside forEach, so each state slot belongs to a card's
            // position in the loop. The source is passed with a null indication, which removes the
            // ripple on press.
            val interactionSource = remember { MutableInteractionSource() }
            // With no ripple, the button's fixed red styling is the only visual cue that it can be
            // tapped.
            Box(
                modifier         = newStart2
                    .clickable(
                        interactionSource = interactionSource,
                        indication        = null,
                    ) {
                        // The map key goes to the onDelete parameter named uri, and rw.uri is not
                        // used. Callers must treat the key as the identifier for removal.
                        onDelete(key)
                    },
                contentAlignment = Alignment.Center,
            ) {
                // Unlike the other icons, this one carries a content description. It is the only
                // accessible label for the delete box, which has no text of its own.
                Icon(
                    imageVector        = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.nearby_wallpaper_delete_description),
                    modifier           = Modifier.size(13.dp),
                    tint               = Color(0xFFE53935L).copy(alpha = 0.75f),
                )
            }
        }
    }
}
