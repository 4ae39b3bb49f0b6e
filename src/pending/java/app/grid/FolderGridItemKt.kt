/*
 * Draws one folder cell for an app grid: a clickable column holding a 48dp rounded tile that
 * previews the folder's first apps, then an optional one-line folder name. The tile's fill comes
 * from resolveFolderBackgroundColor with the folder's ARGB value, and a background image layer is
 * stacked beneath the icons. The number of preview apps, zero to four, picks one of five fixed
 * layouts. Every icon goes through appIconImage with the same iconSource, taken from LocalAppList.
 * The caller supplies the app list and the click action, and nothing here keeps state between
 * recompositions.
 */
@file:JvmName("FolderGridItemKt")

package app.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locals.LocalAppList
import app.locals.SettingsRepositoryKey
import app.model2.AppInfo
import app.model2.Folder
import app.feed.ThemeColors
import app.ui.compose.appIconImage
import app.ui.compose.FolderBackgroundImageLayer
import app.ui.compose.resolveFolderBackgroundColor
import app.ui.modifier.roundedBorder
import app.ui.components.roundedClip

/**
 * Renders the given folder with the apps passed in. The apps list may be empty, in which case the
 * tile shows a text placeholder, and onClick fires for a tap anywhere in the cell, including the
 * tile and the label.
 */
@Composable
fun renderFolderGridItem(
    folder: Folder,
    apps: ArrayList<AppInfo>,
    onClick: () -> Unit
) {
    // Both values are read from composition locals, so they follow whatever the enclosing
    // providers supply at this point in the tree.
    val imageLoader = LocalAppList.current
    val hiddenAppsPrefs = SettingsRepositoryKey.current
    // At most four apps are shown as a preview inside the folder tile
    val previewApps = apps.take(4)

    // clickable is applied before padding, so the 8dp padding area is part of the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here. Clipping before the background keeps the fill inside the
        // rounded corners, and the trailing 4dp padding insets the content to a 40dp square. Two
        // 18dp icons side by side take 36dp, so every layout below fits.
        Box(
            modifier = Modifier
                .size(48.dp)
                .roundedClip(12f)
                .background(
                    resolveFolderBackgroundColor(
                        backgroundColor = folder.backgroundColorArgb,
                        useBackgroundImage = folder.backgroundImagePath != null
                    )
                )
                .roundedBorder(
                    resolution = 12f,
                    borderColor = ThemeColors.getThemePrimaryColor().copy(alpha = 0.4f),
                    borderWidth = 2.dp
                )
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            // This layer is drawn first, so the Box stacks the icons above it. useBackgroundImage
            // above is true exactly when this path is non-null.
            FolderBackgroundImageLayer(folder.backgroundImagePath)
            // For example, a folder with seven apps gives previewApps a size of 4 and lands in the
            // else branch as a 2x2 grid.
            when (previewApps.size) {
                0 -> {
                    // With no icons to show, the tile gets semi-transparent white placeholder text
                    // at 8sp.
                    Text(
                        text = "Empty",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 8.sp,
                        textAlign = TextAlign.Center
                    )
                }
                1 -> {
                    // A single app gets a larger 32dp icon with wider corners instead of an 18dp
                    // grid cell.
                    appIconImage(
                        drawable = previewApps[0].icon,
                        componentName = previewApps[0].packageName,
                        contentDescription = previewApps[0].label,
                        modifier = Modifier.size(32.dp),
                        iconSource = imageLoader, scale = ContentScale.Fit,
                        shape = RoundedCornerShape(6.dp)
                    )
                }
                2 -> {
                    // Two icons sit in one row that is 36dp wide and 18dp tall, centered by the
                    // Box.
                    Row {
                        // Each 18dp slot has 1dp padding, so the icon itself draws at 16dp.
                        previewApps.forEach { app ->
                            appIconImage(
                                drawable = app.icon,
                                componentName = app.packageName,
                                contentDescription = app.label,
                                modifier = Modifier
                                    .size(18.dp)
                                    .padding(1.dp),
                                iconSource = imageLoader, scale = ContentScale.Fit,
                                shape = RoundedCornerShape(4.dp)
                            )
                        }
                    }
                }
                3 -> {
                    // Three apps form two rows: the first app alone on top, the other two beneath
                    // it.
                    Column {
                        // Column aligns its children to the start by default, so this single icon
                        // sits at the left above the pair rather than centered over it.
                        appIconImage(
                            drawable = previewApps[0].icon,
                            componentName = previewApps[0].packageName,
                            contentDescription = previewApps[0].label,
                            modifier = Modifier
                                .size(18.dp)
                                .padding(1.dp),
                            iconSource = imageLoader, scale = ContentScale.Fit,
                            shape = RoundedCornerShape(4.dp)
                        )
                        Row {
                            // drop(1) yields the apps at indexes 1 and 2.
                            previewApps.drop(1).forEach { app ->
                                appIconImage(
                                    drawable = app.icon,
                                    componentName = app.packageName,
                                    contentDescription = app.label,
                                    modifier = Modifier
                                        .size(18.dp)
                                        .padding(1.dp),
                                    iconSource = imageLoader, scale = ContentScale.Fit,
                                    shape = RoundedCornerShape(4.dp)
                                )
                            }
                        }
                    }
                }
                else -> {
                    // This branch is reached only with exactly four apps, since previewApps never
                    // holds more than four.
                    Column {
                        Row {
                            // The top row shows the apps at indexes 0 and 1.
                            previewApps.take(2).forEach { app ->
                                appIconImage(
                                    drawable = app.icon,
                                    componentName = app.packageName,
                                    contentDescription = app.label,
                                    modifier = Modifier
                                        .size(18.dp)
                                        .padding(1.dp),
                                    iconSource = imageLoader, scale = ContentScale.Fit,
                                    shape = RoundedCornerShape(4.dp)
                                )
                            }
                        }
                        Row {
                            // The bottom row shows the apps at indexes 2 and 3. take(2) adds no
                            // further limit because previewApps is already capped at four.
                            previewApps.drop(2).take(2).forEach { app ->
                                appIconImage(
                                    drawable = app.icon,
                                    componentName = app.packageName,
                                    contentDescription = app.label,
                                    modifier = Modifier
                                        .size(18.dp)
                                        .padding(1.dp),
                                    iconSource = imageLoader, scale = ContentScale.Fit,
                                    shape = RoundedCornerShape(4.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The name is rendered only when isDragLocked returns true; otherwise the cell shows just
        // the tile and the spacer.
        if (hiddenAppsPrefs.isDragLocked()) {
            // maxLines = 1 keeps each label to a single line, so a long name does not make the
            // cell taller.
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
