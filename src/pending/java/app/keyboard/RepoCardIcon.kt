/*
 * Chooses one of three 20 dp icons for a repository card. A download icon is shown when
 * showDownload is set; otherwise an update icon is shown when showUpdate is set; otherwise a
 * locally built file-download vector is shown, tinted white at 70% alpha. showDownload wins when
 * both flags are true. The fallback vector is written to y0.j0_2.a and reused while that value is
 * non-null.
 */
package app.keyboard

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brian.home.R
import app.feed.ThemeColors
import androidx.compose.foundation.layout.size

@Composable
fun RepoCardIcon(
    showDownload: Boolean,
    showUpdate: Boolean,
) {
    if (showDownload) {
        Icon(
            imageVector = y0.o2_2.a(),
            contentDescription = stringResource(R.string.landatro_download_description),
            modifier = Modifier.size(20.dp),
            tint = ThemeColors.downloadIconTint(),
        )
    } else if (showUpdate) {
        Icon(
            imageVector = y0.s2_2.a(),
            contentDescription = stringResource(R.string.landatro_update_description),
            modifier = Modifier.size(20.dp),
            tint = ThemeColors.updateIconTint(),
        )
    } else {
        // Cached FileDownload icon, built on first use
        val icon = y0.j0_2.a
            ?: ImageVector.Builder(
                name = "Filled.FileDownload",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).apply {
                // This is a single filled path with no stroke, so the stroke parameters have no
                // visible effect. Coordinates are in the 24 by 24 viewport.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f,
                    pathFillType = DefaultFillType,
                ) {
                    // Traces the arrow from (19,9) left to (15,9), up the stem to (15,3), across
                    // to (9,3), down to (9,9), out to (5,9), then to the tip at (12,16) and back
                    // to (19,9).
                    moveTo(19f, 9f)
                    horizontalLineToRelative(-4f)
                    verticalLineTo(3f)
                    horizontalLineTo(9f)
                    verticalLineToRelative(6f)
                    horizontalLineTo(5f)
                    lineToRelative(7f, 7f)
                    lineToRelative(7f, -7f)
                    close()
                    // The second subpath is the base bar, a 14 by 2 rectangle from (5,18) to
                    // (19,20) just below the arrow tip.
                    moveTo(5f, 18f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(14f)
                    verticalLineToRelative(-2f)
                    horizontalLineTo(5f)
                    close()
                }
            }.build().also { y0.j0_2.a = it }
        // A fixed white tint is used here, unlike the theme tints in the other two branches.
        Icon(
            imageVector = icon,
            contentDescription = stringResource(R.string.landatro_download_description),
            modifier = Modifier.size(20.dp),
            tint = Color.White.copy(alpha = 0.7f),
        )
    }
}
