/*
 * Draws a row of dock slots where the user picks two slots to swap. SwappableDockPreview reads the
 * dock's package list from the dock manager, finds the matching AppInfo for each non-empty entry,
 * and draws one SwappableDockItem per slot. A two-tap selection lives in local state: the first
 * tap marks a slot, a second tap on the same slot cancels, and a tap on another slot calls onSwap
 * and clears the selection. SwappableDockItem only styles its card from the flags it receives and
 * shows the app icon without text.
 */
package ui.components.dock

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.CompanionRowItem
import app.providers.LocalDockManager
import app.providers.LocalSearchLayoutManager
import app.launcher.model2.AppInfo
import app.launcher4.DockSize
import app.feed.ThemeColors

@Composable
fun SwappableDockPreview(
    apps: List<AppInfo>,
    dockTintColor: Color,
    dockSize: DockSize,
    onSwap: (Int) -> Unit
) {
    val dockManager = LocalDockManager.current
    // The size of this list sets the number of slots drawn, and the row recomposes whenever the
    // dock manager emits a new list.
    val dockPackages by dockManager.dockFlow.collectAsStateWithLifecycle()

    // Local state for tracking previewed position
    var previewActive by remember { mutableStateOf(false) }
    // A value of -1 means no slot is selected; every branch that clears previewActive also resets
    // this to -1.
    var previewPosition by remember { mutableIntStateOf(-1) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The dock background
        Box(
            modifier = Modifier
                .background(
                    color = dockTintColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = dockSize.contentPadding, vertical = dockSize.contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Render each dock position
                dockPackages.forEachIndexed { index, packageName ->
                    if (index > 0) {
                        // The spacer goes only before slots after the first, so n slots get n-1
                        // gaps.
                        Spacer(modifier = Modifier.width(dockSize.itemSpacing))
                    }

                    // An empty package string marks an empty slot. The result is also null when no
                    // entry in apps has that package, and the card is then drawn blank.
                    val app = packageName.takeIf { it.isNotEmpty() }?.let { pkg ->
                        apps.find { it.packageName == pkg }
                    }
                    // Only the selected slot gets this flag, and only while a selection is active.
                    val isPreview = previewPosition == index && previewActive

                    // First tap selects a position, a tap on another position swaps with it
                    val itemCallback = remember(dockPackages, dockManager, index, onSwap) {
                        {
                            // The lambda is remembered per index, but it reads and writes the
                            // delegated state at call time, so it always sees the current
                            // selection. For example, tapping slot 1 then slot 3 first sets
                            // previewActive with position 1; the second tap reaches else and calls
                            // onSwap(3).
                            when {
                                !previewActive -> {
                                    previewActive = true
                                    previewPosition = index
                                }

                                previewPosition == index -> {
                                    previewActive = false
                                    previewPosition = -1
                                }

                                else -> {
                                    // onSwap receives only the second tapped index. The first
                                    // index stays in local state and is cleared right after the
                                    // call.
                                    onSwap(index)
                                    previewActive = false
                                    previewPosition = -1
                                }
                            }
                        }
                    }

                    // isTapped follows previewActive, so while any slot is selected every slot
                    // gets the tapped styling.
                    SwappableDockItem(
                        app = app,
                        dockSize = dockSize,
                        isPreview = isPreview,
                        isTapped = previewActive,
                        onClick = itemCallback
                    )
                }
            }
        }
    }
}

@Composable
fun SwappableDockItem(
    app: AppInfo?,
    dockSize: DockSize,
    isPreview: Boolean,
    isTapped: Boolean,
    onClick: () -> Unit
) {
    val layoutManager = LocalSearchLayoutManager.current
    Card(
        onClick = onClick,
        modifier = Modifier.size(dockSize.itemSize),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = when {
                // isPreview is checked first because the selected slot also has isTapped set. This
                // makes the selected slot gray while the other slots are tinted.
                isPreview -> Color.Gray.copy(alpha = 0.3f)
                isTapped -> ThemeColors.primary.copy(alpha = 0.15f)
                else -> Color.Transparent
            }
        ),
        // Border only while tapped, never in preview
        border = when {
            isPreview -> null
            isTapped -> BorderStroke(2.dp, ThemeColors.primary)
            else -> null
        }
    ) {
        // An empty slot still shows a clickable card with no content, so it can take part in a
        // swap.
        app?.let {
            // The inner item has no-op click handlers, no swipe actions and its label hidden.
            CompanionRowItem(
                item = it,
                color = null,
                shape = RoundedCornerShape(12.dp),
                swipeUp = null,
                swipeDown = null,
                width = dockSize.itemSize,
                height = dockSize.itemSize,
                borderColor = null,
                layoutManager = layoutManager,
                showText = false,
                onClick = {},
                onLongClick = {}
            )
        }
    }
}
