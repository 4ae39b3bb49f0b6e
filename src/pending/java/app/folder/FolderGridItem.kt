/*
 * Renders a clickable folder tile: a 48dp rounded preview box above an optional one-line folder
 * name. The box's fill color comes from FolderComponents, given the folder's custom color and
 * whether a background image path exists, and that image layer is drawn beneath the icons. Up to
 * four of the supplied apps are previewed, laid out by how many there are: a text label, one large
 * icon, a row, one icon over two, or a two-by-two grid. The search layout manager and hidden-apps
 * store are read from composition locals.
 */
package app.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.launcher.model2.AppInfo
import app.launcher.model2.Folder
import app.providers.LocalHiddenAppsStore
import app.providers.LocalSearchLayoutManager
import corner.shape.CornerShapes
import ui.components.apps.AppIconImage
import ui.components.apps.FolderComponents

/**
 * Only the first four entries of apps appear; the list is used as passed, with no filtering
 * against the folder here.
 */
@Composable
fun FolderGridItem(
    folder: Folder,
    apps: ArrayList<AppInfo>,
    onClick: () -> Unit
) {
    // A non-null path both sets hasImage for the color choice and feeds the image layer inside the
    // box.
    val bgImagePath = folder.backgroundImagePath
    // slm is passed unchanged to every AppIconImage call below.
    val slm = LocalSearchLayoutManager.current
    val hiddenAppsStore = LocalHiddenAppsStore.current
    // take(4) caps the preview: with 9 apps only indices 0 to 3 are drawn, and with fewer it
    // returns them all, so the when below sees a size from 0 to 4.
    val previewApps = apps.take(4)
    // clickable comes before padding, so the outer 8dp padding is part of the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters: clip precedes background so the fill is rounded, the border is
        // drawn on the full 48dp bounds, and the last 4dp padding insets only the content, leaving
        // 40dp for icons.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = FolderComponents.resolveFolderBackgroundColor(
                        customColorArgb = folder.backgroundColorArgb,
                        hasImage = bgImagePath != null
                    )
                )
                .border(
                    width = 2.dp,
                    color = ThemeColors.outlineColor().copy(0.4f),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            // Composed first inside the Box so the icons that follow are drawn on top of it; it is
            // called even when the path is null.
            FolderComponents.folderBackgroundImageLayer(bgImagePath)
            // Because of take(4) the size is at most 4, so the else branch handles exactly four
            // apps.
            when (previewApps.size) {
                // An empty folder shows a small translucent label instead of icons.
                0 -> {
                    Text(
                        text = "Empty",
                        color = Color.White.copy(0.6f),
                        fontSize = 8.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // A single app gets one 32dp icon, larger than the 18dp cells used for two or
                // more.
                1 -> {
                    AppIconImage(
                        icon = previewApps[0].icon,
                        packageName = previewApps[0].packageName,
                        label = previewApps[0].label,
                        modifier = Modifier.size(32.dp),
                        slm = slm,
                        shape = CornerShapes.allCorners(6.dp)
                    )
                }
                // Two apps sit side by side: 2 times 18dp is 36dp, which fits the 40dp content
                // area.
                2 -> {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // size comes before padding, so each 18dp cell holds a 16dp icon with 1dp
                        // of space on every side.
                        previewApps.forEach { app ->
                            AppIconImage(
                                icon = app.icon,
                                packageName = app.packageName,
                                label = app.label,
                                modifier = Modifier
                                    .size(18.dp)
                                    .padding(1.dp),
                                slm = slm,
                                shape = CornerShapes.allCorners(4.dp)
                            )
                        }
                    }
                }
                // Three apps: one icon on top, then the other two in a row beneath it, all aligned
                // to the start.
                3 -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        AppIconImage(
                            icon = previewApps[0].icon,
                            packageName = previewApps[0].packageName,
                            label = previewApps[0].label,
                            modifier = Modifier
                                .size(18.dp)
                                .padding(1.dp),
                            slm = slm,
                            shape = CornerShapes.allCorners(4.dp)
                        )
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // drop(1) yields indices 1 and 2 for the lower row.
                            previewApps.drop(1).forEach { app ->
                                AppIconImage(
                                    icon = app.icon,
                                    packageName = app.packageName,
                                    label = app.label,
                                    modifier = Modifier
                                        .size(18.dp)
                                        .padding(1.dp),
                                    slm = slm,
                                    shape = CornerShapes.allCorners(4.dp)
                                )
                            }
                        }
                    }
                }
                else -> {
                    // Four apps form a two-by-two grid of 18dp cells, 36dp square inside the 40dp
                    // area.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // take(2) fills the top row with indices 0 and 1.
                            previewApps.take(2).forEach { app ->
                                AppIconImage(
                                    icon = app.icon,
                                    packageName = app.packageName,
                                    label = app.label,
                                    modifier = Modifier
                                        .size(18.dp)
                                        .padding(1.dp),
                                    slm = slm,
                                    shape = CornerShapes.allCorners(4.dp)
                                )
                            }
                        }
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // drop(2) leaves indices 2 and 3, and take(2) keeps this row at two
                            // icons whatever the list size.
                            previewApps.drop(2).take(2).forEach { app ->
                                AppIconImage(
                                    icon = app.icon,
                                    packageName = app.packageName,
                                    label = app.label,
                                    modifier = Modifier
                                        .size(18.dp)
                                        .padding(1.dp),
                                    slm = slm,
                                    shape = CornerShapes.allCorners(4.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
        // The 4dp gap is kept whatever the name setting, so tiles differ in height only by the
        // text line.
        Spacer(modifier = Modifier.height(4.dp))
        // The folder name is drawn only when isShowFolderNames is set. Otherwise the tile ends after
        // the spacer.
        if (hiddenAppsStore.isShowFolderNames) {
            // maxLines is 1, so a long name cannot make this tile taller.
            Text(
                text = folder.name,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
