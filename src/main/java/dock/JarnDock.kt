/*
 * Draws a horizontal dock of app icons from the application's dock repository and opens an
 * app-options dialog for a chosen tile. JarnDockRow collects the dock list and lays out one
 * JarnDockTile per package. It owns all shared state: whether focus is inside the row, the package
 * whose drag is pending, and the package whose options are open. A tap launches the app and a long
 * press opens options directly. A drag only marks the package, and options open when the input
 * layer reports a release that is not a tap-to-commit.
 */
package dock

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.input.JarnInputLayer
import app.motion.TilePressMotion
import app.motion.tilePressSurface
import app.options.JarnAppOptionsTarget
import app.options.OnDockAppOptionsSelected
import app.options.appOptionsRepository
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.ixtelor.theme.JarnTheme

/**
 * The row is 16dp taller than a tile, and tiles are centered vertically, so each tile gets 8dp
 * above and below.
 */
private val rowSize = 52.dp

private val tileSize = 36.dp

@Composable
fun JarnDockRow(modifier: Modifier) {
    val context = LocalContext.current
    // If the application does not implement DockAppsRepositoryOwner, the function returns here and
    // nothing is drawn.
    val appsRepository = remember(context) {
        (context.applicationContext as? DockAppsRepositoryOwner)?.appsRepository()
    } ?: return
    val docks = remember(appsRepository) { appsRepository.docks }
    val apps by docks.collectAsState(initial = emptyList())
    // The initial empty list covers the time before the flow emits, so nothing is drawn until at
    // least one app arrives.
    if (apps.isEmpty()) return
    val activity = LocalActivity.current
    val optionsRepository = remember(context) { context.appOptionsRepository() }
    var isDockFocused by remember { mutableStateOf(false) }
    var pendingDockOptionsPackage by remember { mutableStateOf<String?>(null) }
    var dockOptionsPackage by remember { mutableStateOf<String?>(null) }
    // App options can only be opened when an options repository is available.
    val onShowOptions: ((String) -> Unit)? = if (optionsRepository == null) {
        null
    } else {
        { packageName -> dockOptionsPackage = packageName }
    }
    // Touches are handled only while focus is inside the row and no options are open. On release,
    // a drag that started on a tile opens its options unless the release was a tap-to-commit, and
    // the pending package is cleared either way.
    JarnInputLayer(
        handleTouch = isDockFocused && dockOptionsPackage == null,
        onRelease = { tapToCommit ->
            val packageName = pendingDockOptionsPackage
            if (!tapToCommit && packageName != null) {
                onShowOptions?.invoke(packageName)
            }
            pendingDockOptionsPackage = null
        },
    ) {
        Row(
            modifier = modifier
                .height(rowSize)
                .onFocusChanged { isDockFocused = it.hasFocus },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            apps.forEach { app ->
                key(app.packageName) {
                    JarnDockTile(
                        app = app,
                        onClick = {
                            appsRepository.launchApp(
                                packageName = app.packageName,
                                activity = activity,
                            )
                        },
                        onLongPress = {
                            onShowOptions?.invoke(app.packageName)
                        },
                        onDrag = {
                            pendingDockOptionsPackage = app.packageName
                        },
                    )
                }
            }
        }
    }
    // The package is looked up in the current list, so a package that has left the list shows no
    // options.
    val optionsTarget = dockOptionsPackage?.let { packageName ->
        apps.firstOrNull { it.packageName == packageName }
    }
    if (optionsRepository != null && optionsTarget != null) {
        // Applying or dismissing clears dockOptionsPackage, which removes the dialog and lets the
        // input layer handle touches again.
        OnDockAppOptionsSelected(
            target = JarnAppOptionsTarget(
                packageName = optionsTarget.packageName,
                label = optionsTarget.label,
                hasCustomIcon = optionsTarget.iconPath != null,
            ),
            optionsRepository = optionsRepository,
            apps = emptyList(),
            onSelectionApplied = {
                dockOptionsPackage = null
            },
            onDismiss = {
                dockOptionsPackage = null
            },
        )
    }
}

@Composable
private fun JarnDockTile(
    app: JarnDockApp,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onDrag: () -> Unit,
) {
    val tileShape = JarnTheme.radius.md
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple indication is turned off, so the only press feedback comes from tilePressSurface,
    // driven by the enter value from TilePressMotion.
    TilePressMotion { enter ->
        Box(
            modifier = Modifier
                .size(tileSize)
                .aspectRatio(1f)
                .clip(tileShape)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = onLongPress,
                    onClick = onClick,
                )
                .pointerInput(app.packageName) {
                    // Only the start of a drag is used, to mark the pending package. Drag deltas
                    // are ignored, and the gesture detector restarts if the tile's package
                    // changes.
                    detectDragGestures(onDragStart = { onDrag() }) { _, _ -> }
                }
                .tilePressSurface(enter),
            contentAlignment = Alignment.Center,
        ) {
            // With no icon, the tile is an empty clipped box that still responds to taps, long
            // presses and drags.
            app.icon?.let { drawable ->
                Image(
                    painter = rememberDrawablePainter(drawable),
                    contentDescription = app.label,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
