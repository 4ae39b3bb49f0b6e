/*
 * Renders one marker per pager page in a horizontal row and highlights the marker whose index
 * equals the pager's current page. The position given by iconIndex shows a Home icon. Every other
 * position shows a circle. A selected marker grows, and its color comes from
 * ComposeUtils.rememberLong, while unselected markers stay white at 60% alpha. Reading currentPage
 * during composition makes the row recompose when the pager moves to another page.
 */
package app.ui.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerState
import app.launcher.ComposeUtils
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home

/**
 * Zeigt die Page-Indikatoren in einer abgerundeten, leicht transparenten Pille.
 */
@Composable
fun PageIndicators(
    count: Int,
    iconIndex: Int,
    filter: PagerState,
    modifier: Modifier = Modifier,
    borderColor: Color
) {
    // The outer Box centers the pill within whatever bounds the caller's modifier gives.
    Box(modifier, contentAlignment = Alignment.Center) {
        val shape = RoundedCornerShape(16.dp)
        // The 75% black fill uses the same 16 dp rounded shape, so the fill stays inside the
        // rounded corners.
        val bg = Modifier.background(Color.Black.copy(alpha = 0.75f), shape)
        Box(
            ComposeUtils.withBorderColor(16f, bg, 1.dp, borderColor)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With count 0 only the padded pill is drawn. If iconIndex lies outside 0 until
                // count, no Home icon appears. Example: count 3, iconIndex 0 and currentPage 2
                // draw a 16 dp Home icon, an 8 dp dot and a 12 dp highlighted dot.
                for (i in 0 until count) {
                    val selected = (filter.currentPage == i)
                    if (i == iconIndex) {
                        Icon(
                            Icons.Filled.Home,
                            null,
                            Modifier.size(if (selected) 20.dp else 16.dp),
                            tint = if (selected) ComposeUtils.rememberLong() else Color.White.copy(alpha = 0.6f)
                        )
                    } else {
                        Box(
                            Modifier.size(if (selected) 12.dp else 8.dp)
                                .clip(CircleShape)
                                .background(
                                    if (selected) ComposeUtils.rememberLong() else Color.White.copy(alpha = 0.6f)
                                )
                        )
                    }
                }
            }
        }
    }
}
