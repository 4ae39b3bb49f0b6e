/*
 * Draws the content of one toolbar slot as a composable lambda. slotIndex is fixed at construction
 * and picks which icon, label or spinner to draw, while the mutable useAltIcon flag picks its
 * active or inactive look. The flag is read once at the start of each invoke, so a change shows on
 * the next composition. Slots 0 and 1 draw icons, slots 2 to 4 text tabs and slot 5 a spinner or
 * refresh icon, and every other index draws a visibility icon. Theme-colored branches and their
 * plain counterparts each run under their own group keys.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import brian.home.R
import app.feed.ThemeColors
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import app.launcher.ComposeUtils

class ToolbarSlotContent(val slotIndex: Int) : (Composer, Int) -> Unit {

    /**
     * Selects the active look of the slot. For slot 1, active means the plain 70% white tint,
     * which is the reverse of slot 0.
     */
    var useAltIcon = false

    override fun invoke(composer: Composer, flags: Int) {
        val active = useAltIcon
        // Skip the content when the composer reports nothing to recompose.
        if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // Reached when the low two bits of flags equal 2 and the composer allows skipping. For
            // example, flags 6 gives 6 and 3 = 2, so the changed argument is false. skipToGroupEnd
            // leaves this group's previous output in place.
            composer.skipToGroupEnd()
            return
        }
        when (slotIndex) {
            0 -> {
                val vector = Icons.Filled.Keyboard
                // The content description flips with active: the hide-keyboard text when active,
                // the show-keyboard text otherwise.
                val description = StringResources_androidKt.stringResource(
                    if (active) R.string.settings_hide_keyboard_cd else R.string.settings_show_keyboard_cd,
                    composer,
                    0
                )
                val tint = if (active) {
                    Color(ComposeUtils.themeColorInGroup(composer, composer, -1991745835).toULong())
                } else {
                    // The plain branch opens and closes an empty replace group under its own key,
                    // so it is recorded apart from the theme-color branch.
                    composer.startReplaceGroup(-1991744714)
                    composer.endReplaceGroup()
                    Color.White.copy(alpha = 0.7f)
                }
                Icon(vector, description, modifier = Modifier.size(20.dp), tint = tint)
            }
            1 -> {
                // Filled.FilterList vector, built on first use and cached.
                var filterIcon = y0.k0_2.a
                // The vector cached in y0.k0_2.a is built only while that field is null. Every
                // later composition reuses it.
                if (filterIcon == null) {
                    val builder = ImageVector.Builder(
                        name = "Filled.FilterList",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                        autoMirror = false
                    )
                    // Three filled rectangles on the 24 by 24 viewport, drawn with relative moves.
                    // A short bar spans x 10 to 14 at y 16 to 18, a full bar spans x 3 to 21 at y
                    // 6 to 8, and a middle bar spans x 6 to 18 at y 11 to 13.
                    val path = PathBuilder()
                    path.moveTo(10f, 18f)
                    path.horizontalLineToRelative(4f)
                    path.verticalLineToRelative(-2f)
                    path.horizontalLineToRelative(-4f)
                    path.verticalLineToRelative(2f)
                    path.close()
                    path.moveTo(3f, 6f)
                    path.verticalLineToRelative(2f)
                    path.horizontalLineToRelative(18f)
                    path.lineTo(21f, 6f)
                    path.lineTo(3f, 6f)
                    path.close()
                    path.moveTo(6f, 13f)
                    path.horizontalLineToRelative(12f)
                    path.verticalLineToRelative(-2f)
                    path.lineTo(6f, 11f)
                    path.verticalLineToRelative(2f)
                    path.close()
                    // The fill is black and the stroke is null, so the stroke settings have no
                    // visible effect. Icon then draws the shape in its own tint.
                    filterIcon = builder.addPath(
                        pathData = path.nodes,
                        pathFillType = DefaultFillType,
                        name = "",
                        fill = SolidColor(Color.Black),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1f
                    ).build()
                    y0.k0_2.a = filterIcon
                }
                val description = StringResources_androidKt.stringResource(R.string.rss_tab_filter_cd, composer, 0)
                // Here active gives the plain 70% white tint and inactive gives the theme color,
                // the reverse of slot 0.
                val tint = if (active) {
                    composer.startReplaceGroup(-141854261)
                    composer.endReplaceGroup()
                    Color.White.copy(alpha = 0.7f)
                } else {
                    Color(ComposeUtils.themeColorInGroup(composer, composer, -141853494).toULong())
                }
                // Drawn at 22dp, slightly larger than the 20dp keyboard icon.
                Icon(filterIcon, description, modifier = Modifier.size(22.dp), tint = tint)
            }
            2 -> {
                // Slots 2 to 4 share one pattern at 14sp: theme color and bold when active, white
                // and normal weight otherwise.
                val text = StringResources_androidKt.stringResource(R.string.rss_tab_all_feeds, composer, 0)
                val color = if (active) {
                    Color(ComposeUtils.themeColorInGroup(composer, composer, 1288867681).toULong())
                } else {
                    // The empty group under its own key keeps the plain branch apart from the
                    // theme-color branch, as in slot 0.
                    composer.startReplaceGroup(1288868597)
                    composer.endReplaceGroup()
                    Color.White
                }
                Text(text, color = color, fontSize = 14.sp, fontWeight = if (active) FontWeight.Bold else FontWeight.Normal)
            }
            3 -> {
                val text = StringResources_androidKt.stringResource(R.string.rss_tab_mixed, composer, 0)
                val color = if (active) {
                    Color(ComposeUtils.themeColorInGroup(composer, composer, -1901804534).toULong())
                } else {
                    composer.startReplaceGroup(-1901803618)
                    composer.endReplaceGroup()
                    Color.White
                }
                Text(text, color = color, fontSize = 14.sp, fontWeight = if (active) FontWeight.Bold else FontWeight.Normal)
            }
            4 -> {
                val text = StringResources_androidKt.stringResource(R.string.rss_tab_history, composer, 0)
                val color = if (active) {
                    Color(ComposeUtils.themeColorInGroup(composer, composer, -1651703127).toULong())
                } else {
                    composer.startReplaceGroup(-1651702211)
                    composer.endReplaceGroup()
                    Color.White
                }
                Text(text, color = color, fontSize = 14.sp, fontWeight = if (active) FontWeight.Bold else FontWeight.Normal)
            }
            5 -> {
                // When active, a 20dp spinner with a 2dp stroke takes the place of the refresh
                // icon. Both choices use the accent color and sit in separate replace groups.
                if (active) {
                    composer.startReplaceGroup(-935437586)
                    val modifier = Modifier.size(20.dp)
                    val strokeWidth = 2.dp
                    CircularProgressIndicator(modifier = modifier, color = ThemeColors.accentColor(composer), strokeWidth = strokeWidth)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-935191508)
                    // When inactive, the vector from y0.s2_2.a() is drawn at the same 20dp size,
                    // so switching to the spinner keeps the slot's size.
                    val vector = y0.s2_2.a()
                    val description = StringResources_androidKt.stringResource(
                        R.string.landatro_refresh_folder_description,
                        composer,
                        0
                    )
                    val tint = ThemeColors.accentColor(composer)
                    Icon(vector, description, modifier = Modifier.size(20.dp), tint = tint)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Any slotIndex other than 0 to 5, including negatives, lands here. It draws an
                // eye icon when active and a crossed-out eye otherwise, both white at 24dp.
                val vector = if (active) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                // These descriptions are fixed English text, not string resources, so they do not
                // follow the device language.
                val description = if (active) "Hide search" else "Show search"
                Icon(vector, description, modifier = Modifier.size(24.dp), tint = Color.White)
            }
        }
    }
}
