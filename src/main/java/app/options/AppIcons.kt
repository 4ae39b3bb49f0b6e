/*
 * Renders an app's icon and name label in Compose. appIcon loads an icon file asynchronously when
 * a path is given and otherwise hands off to drawableIcon, which wraps an Android Drawable in a
 * painter or leaves blank space. appNameLabel rescales the theme's label typography by a size
 * factor and draws a single line of text.
 */
@file:JvmName("AppIcons")

package app.options

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import androidx.compose.foundation.layout.Spacer
import coil.compose.AsyncImage
import java.io.File

@Composable
fun appIcon(
    fallback: Drawable?,
    iconPath: String?,
    iconModified: Long,
    modifier: Modifier
) {
    if (iconPath != null) {
        // Keying on both path and modification time recomposes the image when the file is
        // rewritten in place, so a new timestamp on an unchanged path still reloads it.
        androidx.compose.runtime.key(iconPath, iconModified) {
            AsyncImage(
                model = File(iconPath),
                contentDescription = null,
                modifier = modifier
            )
        }
    } else {
        drawableIcon(fallback, modifier)
    }
}

@Composable
fun appNameLabel(label: String, size: Int, modifier: Modifier = Modifier) {
    val labelBody = JarnTheme.DefaultTypography.label
    // size is clamped to 8..24; a size of 12 keeps the style's own sp values
    val scale = size.coerceIn(8, 24).toFloat() / 12f
    // Only sp values are scaled, and other units pass through unchanged; for size 18 the scale is
    // 1.5, so a 12sp font becomes 18sp, while a size of 30 clamps to 24 and doubles it.
    val heading = labelBody.copy(
        fontSize = if (labelBody.fontSize.isSp) labelBody.fontSize * scale else labelBody.fontSize,
        lineHeight = if (labelBody.lineHeight.isSp) labelBody.lineHeight * scale else labelBody.lineHeight
    )
    val colors = JarnTheme.LocalTitleStyle.current
    JarnText(
        text = label,
        style = heading,
        color = colors.textColor,
        modifier = modifier,
        maxLines = 1
    )
}

@Composable
fun drawableIcon(
    drawable: Drawable?,
    modifier: Modifier
) {
    if (drawable == null) {
        Spacer(modifier)
        return
    }
    Image(
        painter = remember(drawable) {
            // Draw a fresh instance when the drawable can be copied
            val copy = drawable.constantState?.newDrawable() ?: drawable
            // Non-positive intrinsic dimensions become Size.Unspecified, so the image's size comes
            // from the modifier's constraints instead.
            val intrinsicSize = if (copy.intrinsicWidth > 0 && copy.intrinsicHeight > 0) {
                Size(copy.intrinsicWidth.toFloat(), copy.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
            DrawablePainter().also { it.drawable = copy; it.intrinsicSize = intrinsicSize.packedValue }
        },
        contentDescription = null,
        modifier = modifier
    )
}
