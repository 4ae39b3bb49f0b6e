/*
 * Shows recent apps as an adaptive lazy grid of cards, each with a usage-time badge, the app icon
 * and the app name. The grid passes each item and the shared ActionConsumer to RecentAppCard and
 * turns a card tap into onItemClick for that item. Each card looks up its usage time by package
 * name and uses one interaction source for both clicks and a shrink-while-pressed animation.
 */
package app.ui.recentapps

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.ActionConsumer
import app.launcher.ComposeUtils
import app.model2.RecentAppInfo
import app.feed.ThemeColors

@Composable
fun RecentAppsGrid(
    items: List<RecentAppInfo>,
    consumer: ActionConsumer,
    onItemClick: (RecentAppInfo) -> Unit
) {
    // The grid fits as many columns of at least 170dp as the width allows: 400dp of width minus
    // 32dp of padding leaves 368dp, which holds two columns plus the 12dp gap but not three.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 170.dp),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Keying by package name keeps each card's remembered state with its app when the list
        // reorders; the lazy grid does not allow duplicate keys, so each package name may appear
        // only once in the list.
        items(items, key = { it.packageName }) { item ->
            RecentAppCard(item, consumer) { onItemClick(item) }
        }
    }
}

@Composable
fun RecentAppCard(
    info: RecentAppInfo,
    consumer: ActionConsumer,
    onClick: () -> Unit
) {
    // This remember has no key, so the usage time is read from the consumer once, when the card
    // enters composition, and is not read again on later recompositions.
    val usageTimeMillis = remember {
        mutableStateOf(consumer.usageTimeOf(info.packageName))
    }

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Scale factor for the card: 0.96 while pressed and 1 otherwise, animated over 100 ms.
    val decorView by animateFloatAsState(
        targetValue = if (isPressed) 0.96f else 1f,
        animationSpec = tween(durationMillis = 100),
        label = "cardScale"
    )

    val cardBrush = Brush.verticalGradient(
        listOf(
            ThemeColors.getOledCardColor().copy(alpha = 0.90f),
            ThemeColors.getOledCardColor().copy(alpha = 0.60f)
        )
    )

    // One radius is used for both the clip and the surface shape; clipRounded receives its raw
    // value, 20.
    val LauncherIntPx = 20.dp

    // The scale is applied before the clip and clickable, and the indication is null, so the only
    // press feedback is the shrink driven by the shared interaction source.
    Surface(
        modifier = ComposeUtils.clipRounded(
            Modifier.fillMaxSize().scale(decorView),
            LauncherIntPx.value
        ).clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        shape = RoundedCornerShape(LauncherIntPx),
        color = Color.Transparent,
        tonalElevation = 4.dp
    ) {
        // SpaceBetween pins the badge to the top and the name to the bottom, with the icon between
        // them.
        Column(
            modifier = Modifier.fillMaxSize()
                .background(cardBrush)
                .padding(12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Row 1: Usage time badge
            UsageTimeBadge(durationMillis = usageTimeMillis.value)

            // Row 2: App icon
            AppIconContainer(icon = info.icon, label = info.label)

            // Row 3: App name
            Text(
                text = info.label,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        }
    }
}
