@file:JvmName("LibraryStacksBand")
package app.library5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.editor.JarnText
import app.ixtelor.theme.DefaultTypography
import app.ixtelor.theme.JarnTheme
import coil.compose.AsyncImage

private val stacksBandDefault = 0

private val stripColor = Color(0xFFE8EEF2)

// The label band drawn on a stacked case. Holds the logo until Coil fails to load it, then
// falls back to the system name.
@Composable
fun StacksCaseBandStrip(holder: ComposableCardHolder, height: Float) {
    val entry = holder.logoToken
    val band = holder.band
    // Drawn behind the padded content as a 1dp line along the top edge, at 30% of the theme's
    // primary color.
    val stroke = JarnTheme.colors.primary.copy(alpha = 0.3f)
    // Keyed on the token, so a new logo clears an earlier failure and gets its own load attempt
    // instead of staying on the name.
    var logoFailed by remember(entry) { mutableStateOf(false) }
    Box(
        Modifier
            .fillMaxWidth(1f)
            .height(height.dp)
            .background(band.fill)
            .drawBehind { drawRect(stroke, size = Size(size.width, 1.dp.toPx())) }
            .padding(3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The logo, tinted in the band's ink; a missing or blank token, a failed load or a
        // band that forces the name falls back to the system name.
        val token = entry?.takeIf { it.isNotBlank() && !logoFailed && !band.forceName }
        // onError sets logoFailed, which recomposes this band onto the name for the same token.
        if (token != null) StacksCaseLogo(token, band, holder.vertical) { logoFailed = true } else StacksCaseName(band)
    }
}

// The logo loaded as an image and tinted in the band's ink. Load failures report back through
// [onError] so the band reverts to the name.
@Composable
internal fun StacksCaseLogo(token: String, band: JarnSystemCase, vertical: Boolean, onError: () -> Unit) {
    val context = LocalContext.current
    // A vertical band holds the logo upright; otherwise the tile swaps its sides and is
    // turned a quarter.
    val sizing = if (vertical) {
        Modifier.size(16.dp, 34.dp)
    } else {
        Modifier.size(34.dp, 16.dp)
    }
    val turned = if (vertical) sizing else Modifier.layout(quarterTurn).then(sizing)
    Box(turned, contentAlignment = Alignment.TopStart) {
        // Keyed on the token so the request is built once per logo, not on every recomposition.
        val request = remember(token) { buildImageRequest(context, token).build() }
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = sizing,
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(band.ink),
            onError = { onError() },
        )
    }
}

// The system name at micro-text size, shown when the band has no logo. Turned a quarter so it
// reads along the case's spine.
@Composable
internal fun StacksCaseName(band: JarnSystemCase) {
    // A 9sp line height matching the 9sp font adds no extra leading, so the line box is only as
    // tall as the text.
    JarnText(
        band.name,
        DefaultTypography.label.copy(
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.04.em,
            lineHeight = 9.sp,
        ),
        band.ink,
        Modifier.layout(quarterTurn),
        1,
    )
}
