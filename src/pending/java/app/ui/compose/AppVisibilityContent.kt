/*
 * Draws a dialog panel listing apps whose selection the user can change, with a header, two
 * bulk-action buttons and a scrolling list. The constructor takes all data and callbacks, and
 * invoke composes the panel from those fields. The click handlers and the list content are objects
 * of other classes, filled from this class's fields inside remember so they are rebuilt only when
 * their inputs change. Both bulk actions and the list receive the same prefs and filterMode
 * values.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.launcher.ImageLoader2
import app.launcher.HiddenAppsPrefs
import app.feed.ThemeColors
import jr.brian.home.R

/**
 * Content of the app visibility dialog: header, show/hide all actions and the app list.
 */
class AppVisibilityContent(
    @JvmField var apps: List<AppInfo>,
    @JvmField var selectedApps: Set<String>,
    @JvmField var imageLoader: ImageLoader2,
    @JvmField var onSelectionChange: (Set<String>) -> Unit,
    @JvmField var prefs: HiddenAppsPrefs,
    @JvmField var filterMode: Int,
    @JvmField var onDismiss: () -> Unit,
    @JvmField var selectedCount: Int,
    @JvmField var onShowAll: () -> Unit,
    @JvmField var hiddenPackages: List<String>,
    @JvmField var onHideAll: () -> Unit
) {

    /**
     * Reads the fields while composing. They are plain properties, not Compose state, so changing
     * one does not by itself trigger a recomposition.
     */
    @Composable
    operator fun invoke() {
        // Modifier order matters: background and border are drawn before the 24 dp padding, so the
        // content sits inside the border. The panel takes 85% of the available width.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .background(ThemeColors.oledBackgroundColor(), RoundedCornerShape(16.dp))
                .border(2.dp, ThemeColors.borderColor().copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                .padding(24.dp)
        ) {
            Column {
                // Header - OLED Friendly
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the title column take all the width the close button leaves,
                    // which pushes the button to the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            stringResource(
                                R.string.dialog_app_visibility_title
                            ),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // The count shown is selectedCount as passed in, not the size of
                        // selectedApps, and the text is a literal string rather than a string
                        // resource.
                        Text(
                            "$selectedCount apps selected",
                            fontSize = 14.sp,
                            color = Color.White.copy(alpha = 0.7f)
                        )
                    }

                    // Dismiss button
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier.size(40.dp)
                    ) {
                        // contentDescription is null, so accessibility services get no label for
                        // this button.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Quick actions row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Show All button
                    val showAllText = stringResource(
                        R.string.dialog_app_visibility_show_all
                    )
                    // The keys match every field copied into the action, so a new handler is built
                    // when any of them changes. A caller that passes a fresh lambda on each
                    // recomposition causes a rebuild every time.
                    val showAllClick = remember(onShowAll, prefs, filterMode, hiddenPackages) {
                        // Constructor argument 0 is used for the show-all handler and 1 for
                        // hide-all below. The object is then filled through its properties.
                        AppVisibilityBulkAction(0).also {
                            it.action = onShowAll
                            it.prefs = prefs
                            it.filterMode = filterMode
                            it.packages = hiddenPackages
                        }
                    }
                    QuickActionButton(
                        text = showAllText,
                        onClick = showAllClick,
                        modifier = Modifier.weight(1f)
                    )

                    // Hide All button
                    val hideAllText = stringResource(
                        R.string.dialog_app_visibility_hide_all
                    )
                    // Receives hiddenPackages just as show-all does, so both bulk actions work on
                    // the same package list and differ only in the kind number and the callback.
                    val hideAllClick = remember(onHideAll, prefs, filterMode, hiddenPackages) {
                        AppVisibilityBulkAction(1).also {
                            it.action = onHideAll
                            it.prefs = prefs
                            it.filterMode = filterMode
                            it.packages = hiddenPackages
                        }
                    }
                    QuickActionButton(
                        text = hideAllText,
                        onClick = hideAllClick,
                        modifier = Modifier.weight(1f)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // App list
                val listContent = remember(apps, selectedApps, imageLoader, onSelectionChange, prefs, filterMode) {
                    // Rebuilt only when one of the six remember keys changes. selectedCount,
                    // hiddenPackages and the bulk callbacks are not keys because the list content
                    // never receives them.
                    AppVisibilityListContent(0).also {
                        it.apps = apps
                        it.selectedApps = selectedApps
                        it.imageLoader = imageLoader
                        it.onSelectionChange = onSelectionChange
                        it.prefs = prefs
                        it.filterMode = filterMode
                    }
                }
                // weight(1f) gives the list the Column's height left after the header and buttons.
                // Items are spaced 8 dp apart with 8 dp padding above and below.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = listContent
                )
            }
        }
    }
}
