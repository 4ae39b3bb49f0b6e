/*
 * Draws the battery-saver indicator as a padded image whose tint follows the theme's primary
 * colour, so it matches the status text beside it.
 */
package app.shell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme
import brian.home.R

/**
 * Applied on every side, so the icon's footprint grows by 32 dp in each dimension.
 */
private val padding = 16.dp

/** The battery-saver indicator, tinted in the theme's primary colour. */
@Composable
fun JarnBatterySaverIcon() {
    // The content description comes from a string resource so accessibility services can announce
    // the icon.
    Image(
        painter = painterResource(R.drawable.ic_jarn_battery_saver),
        contentDescription = stringResource(R.string.calvivio_status_battery_saver),
        modifier = Modifier.padding(padding),
        colorFilter = ColorFilter.tint(JarnTheme.colors.primary),
    )
}
