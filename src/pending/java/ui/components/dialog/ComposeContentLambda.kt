/*
 * Supplies the bodies of several composable slots through one function object: a Composer calls
 * invoke with its changed flags, variant picks one of seven branches, and the shared expanded flag
 * picks between two looks inside that branch. Variants 0 to 2 draw an icon, 3 to 5 draw a text
 * label, and any other variant draws either a progress indicator or a refresh icon. Each branch
 * first asks the composer whether it must run, and otherwise skips to the end of its group.
 * Variant 2 builds its vector once and keeps it in h0_2.a, so later compositions reuse it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ui.components.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ThemeColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.size
import colors.GroupedColors
import y0.h0_2
import y0.l2_2

import jr.brian.home.R
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.Keyboard

// Each variant renders the content of a different composable slot.
class ComposeContentLambda(val variant: Int) :
    (Composer, Int) -> Unit {
    /**
     * Only read in this class, never assigned. It starts false, so until a caller sets it each
     * slot shows its collapsed look; for example, variant 0 then shows VisibilityOff with "Show
     * search".
     */
    var expanded: Boolean = false

    /**
     * Matches variant against 0 to 5, and any other value, including negatives, takes the last
     * branch. The composer passed in must be the one currently composing, because every branch
     * reads strings and colors through it and records its groups in it.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The low two bits of changed equal 2 only when no parameter changed and the call
                // is not forced. So changed = 2 passes false and lets the composer skip the body,
                // while 0, 1 or 3 passes true and the body runs; changed and 1 forwards the force
                // bit.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // When expanded is true the open eye is paired with "Hide search", and when it
                    // is false the crossed eye is paired with "Show search".
                    val icon = if (expanded) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                    val searchDescription =
                        if (expanded) "Hide search" else "Show search"
                    // Size and tint are fixed at 24 dp and white; only the image and the
                    // description change with expanded.
                    Icon(
                        imageVector = icon,
                        contentDescription = searchDescription,
                        modifier = Modifier.Companion.size(24.dp),
                        tint = Color.White
                    )
                } else {
                    // This runs when the composer reports that the body can be skipped, and the
                    // jump to the group end keeps the previously emitted Icon instead of emitting
                    // it again.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The trailing 0 passes no changed bits to stringResource, which reads the
                    // string through the current composer.
                    val cd = if (expanded) stringResource(R.string.settings_hide_keyboard_cd, composer, 0)
                    else stringResource(R.string.settings_show_keyboard_cd, composer, 0)

                    val tint = if (expanded) {
                        // When expanded, the tint comes from GroupedColors.themeColor, which is
                        // given the composer twice and a group key; when collapsed, the keyboard
                        // icon is white at 70 percent alpha.
                        GroupedColors.themeColor(composer, composer, -1991745835)
                    } else {
                        // This arm opens and closes an empty replace group under its own key, so
                        // it records a group at this point in the composition before returning the
                        // plain color.
                        composer.startReplaceGroup(-1991744714)
                        composer.endReplaceGroup()
                        Color.White.copy(alpha = 0.7f)
                    }

                    Icon(
                        imageVector = Icons.Filled.Keyboard,
                        contentDescription = cd,
                        modifier = Modifier.Companion.size(20.dp),
                        tint = tint
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The filter list icon is built once and cached.
                    if (h0_2.a == null) run {
                        // The default size is 24 by 24 dp over a 24 by 24 viewport, so at the
                        // default size one path unit equals one dp.
                        val builder = ImageVector.Builder(
                            name = "Filled.FilterList",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f
                        )

                        val pathBuilder = PathBuilder()
                        // Three closed subpaths follow. The first starts at (10,18), goes right 4
                        // to (14,18), up 2 to (14,16), left 4 to (10,16) and down 2 back, which is
                        // a 4 by 2 box. The second is an 18 by 2 box from x 3 to 21 at y 6 to 8,
                        // and the third is a 12 by 2 box from x 6 to 18 at y 11 to 13.
                        pathBuilder.moveTo(10.0f, 18.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineToRelative(-4.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(3.0f, 6.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(18.0f)
                        pathBuilder.lineTo(21.0f, 6.0f)
                        pathBuilder.lineTo(3.0f, 6.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(6.0f, 13.0f)
                        pathBuilder.horizontalLineToRelative(12.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.lineTo(6.0f, 11.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.close()

                        val fillType = DefaultFillType
                        val blackSolid = SolidColor(Color.Black)
                        val path = pathBuilder.nodes
                        val buttCap = StrokeCap.Butt

                        val bevelJoin = StrokeJoin.Bevel
                        val miterLimit = 1.0f

                        // The arguments follow addPath's order: the nodes, the default fill type,
                        // a name, a black fill at alpha 1, a null stroke brush, stroke alpha 1,
                        // stroke width 1, a butt cap, a bevel join and a miter limit of 1. With no
                        // stroke brush only the fill is drawn, and Icon draws that fill in its
                        // tint.
                        val imageVector = builder.addPath(
                            path,
                            fillType,
                            "",
                            blackSolid,
                            1f,
                            null,
                            1f,
                            1f,
                            buttCap,
                            bevelJoin,
                            miterLimit
                        ).build()

                        // The field is set only after build returns, so while it stays set the
                        // null check above is false and each composition passes the same
                        // ImageVector to Icon.
                        h0_2.a = imageVector
                    }

                    val cd = stringResource(R.string.rss_tab_filter_cd, composer, 0)

                    // The colors are the reverse of variant 1: here expanded gives white at 70
                    // percent alpha, and collapsed gives the theme color. Each arm uses its own
                    // group key.
                    val tint = if (expanded) {
                        composer.startReplaceGroup(-141854261)
                        composer.endReplaceGroup()
                        Color.White.copy(alpha = 0.7f)
                    } else {
                        GroupedColors.themeColor(composer, composer, -141853494)
                    }

                    // The block above fills h0_2.a whenever it is null, so it holds a vector by
                    // the time Icon reads it.
                    Icon(
                        imageVector = h0_2.a,
                        contentDescription = cd,
                        modifier = Modifier.Companion.size(22.dp),
                        tint = tint
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    // Variants 3, 4 and 5 differ only in the string resource and the group keys.
                    // Expanded gives the theme color and bold weight, and collapsed gives plain
                    // white and normal weight.
                    val text = stringResource(R.string.rss_tab_all_feeds, composer, 0)

                    val colorOrDefault2 = if (expanded) {
                        GroupedColors.themeColor(composer, composer, 1288867681)
                    } else {
                        composer.startReplaceGroup(1288868597)
                        composer.endReplaceGroup()
                        Color.White
                    }

                    val fontWeight = if (expanded) FontWeight.Bold else FontWeight.Normal

                    // The arguments are positional in Text's full parameter order: the text, no
                    // modifier, the chosen color, a 14 sp size, no font style, the chosen weight
                    // and default values for the rest. Then come the composer and three integer
                    // flags, which are passed as they stand.
                    Text(
                        text,
                        null,
                        colorOrDefault2,
                        14.sp,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null, null,
                        0L,
                        0,
                        false,
                        0,
                        0, null,
                        null,
                        composer,
                        24576,
                        0,
                        262058)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The layout is the same as variant 3, with R.string.rss_tab_mixed as the
                    // label.
                    val text = stringResource(R.string.rss_tab_mixed, composer, 0)

                    val colorOrDefault2 = if (expanded) {
                        GroupedColors.themeColor(composer, composer, -1901804534)
                    } else {
                        composer.startReplaceGroup(-1901803618)
                        composer.endReplaceGroup()
                        Color.White
                    }
                    val fontWeight = if (expanded) FontWeight.Bold else FontWeight.Normal
                    Text(
                        text,
                        null,
                        colorOrDefault2,
                        14.sp,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null, null,
                        0L,
                        0,
                        false,
                        0,
                        0, null,
                        null,
                        composer,
                        24576,
                        0,
                        262058)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The layout is again the same as variant 3, with R.string.rss_tab_history as
                    // the label.
                    val text = stringResource(R.string.rss_tab_history, composer, 0)
                    val color = if (expanded) {
                        GroupedColors.themeColor(composer, composer, -1651703127)
                    } else {
                        composer.startReplaceGroup(-1651702211)
                        composer.endReplaceGroup()
                        Color.White
                    }
                    val fontWeight =
                        if (expanded) FontWeight.Bold else FontWeight.Normal
                    Text(
                        text,
                        null,
                        color,
                        14.sp,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null, null,
                        0L,
                        0,
                        false,
                        0,
                        0, null,
                        null,
                        composer,
                        24576,
                        0,
                        262058)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Each arm wraps its content in a replace group with a different key, so when
                // expanded flips, the composition swaps one group for the other.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // When expanded, CircularProgressIndicator is drawn in place of the refresh icon. It has the same
                    // 20 dp size and theme primary color, so the slot keeps its size when the
                    // state flips.
                    if (expanded) {
                        composer.startReplaceGroup(-935437586)
                        CircularProgressIndicator(
                            modifier = Modifier.Companion.size(20.dp),
                            color = ThemeColors.getThemePrimaryColor(composer),
                            strokeWidth = 2.dp
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-935191508)
                        // l2_2.a() is called each time this arm runs. The size and tint are the
                        // same as the indicator's in the other arm.
                        Icon(
                            imageVector = l2_2.a(),
                            contentDescription = stringResource(
                                R.string.landatro_refresh_folder_description,
                                composer,
                                0
                            ),
                            modifier = Modifier.Companion.size(20.dp),
                            tint = ThemeColors.getThemePrimaryColor(composer)
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
