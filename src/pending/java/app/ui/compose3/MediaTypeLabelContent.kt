/*
 * Draws the label for a media type choice in one of two layouts picked by the constructor's
 * variant. Variant 0 gives a row entry for the default choice, and any other value gives a heading
 * naming the chosen type. The mutable option is read on each invoke, with null meaning no specific
 * type is chosen.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.launcher.ComposeUtils
import app.media.MediaTypeOption
import app.theme.ThemeColors
import androidx.compose.material3.Text
import jr.brian.home.R

class MediaTypeLabelContent(val variant: Int) : Function3<RowScope, Composer?, Int, Unit> {
    var option: MediaTypeOption? = null

    @Composable
    override fun invoke(
        nestedScope: RowScope,
        composer: Composer?,
        changed: Int
    ) {
        val modifier = Modifier
        if (variant == 0) {
            // With no option chosen, the default entry gets a check mark and full opacity;
            // otherwise it is dimmed to 60%.
            val text = if (option == null) "✓ Default (use global setting)" else "Default (use global setting)"
            val color = if (option == null) Color.White else Color.White.copy(alpha = 0.6f)
            Text(
                text = text,
                modifier = modifier.fillMaxWidth(1.0f),
                color = color
            )
        } else {
            val typeName = option?.label ?: ComposeUtils.stringResourceAt(composer, 459321984, R.string.rom_detail_media_type_default, composer, 0)
            Text(
                text = stringResource(R.string.rom_detail_media_type, typeName),
                color = ThemeColors.getThemeAccentColor(composer)
            )
        }
    }
}
