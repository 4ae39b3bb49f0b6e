/*
 * Draws the backdrop behind the home screen: a live wallpaper from WallpaperCatalog, a still
 * image, or only the theme background colour. The live id comes from StateHolder's current state
 * first, then from the store's liveWallpaperId, and any catalog match wins over an image path. The
 * image path depends on the screen the view is on, as reported by rememberJarnWallpaperScreen. The
 * bottom screen uses the stored bottom URI only when sameOnBoth is false; every other case uses
 * the source's current path. wallpaperSourceFor supplies that source from the application object.
 */
@file:JvmName("WallpaperBackdrops")

package wallpaper

import android.content.Context
import android.view.Display
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.actions.WallpaperFileStore
import app.ixtelor.theme.JarnTheme
import brirevan.helpers.HomeUtils
import brian.home.BrirevanApplication
import java.io.File

@Composable
fun JarnWallpaperBackdrop() {
    val context = LocalContext.current
    val wallpaperSource = remember(context) { wallpaperSourceFor(context) }
    val wallpaperStore = remember(context) { HomeUtils.getJarnLookStore(context) }
    val liveWallpaperId = wallpaperStore?.liveWallpaperId?.collectAsState()?.value
    val liveWallpaper = liveWallpaperId
    val lookupWallpaper = StateHolder.currentState.value
    val screenKind = rememberJarnWallpaperScreen()
    // A null screen kind, meaning the view has no display yet, gives no image path at all.
    val normalImagePath = screenKind?.let {
        // With no store or no value, sameOnBoth counts as true, so the bottom screen then shows
        // the top path.
        val sameOnBoth = wallpaperStore?.wallpaperSameOnBoth?.collectAsState()?.value ?: true
        val bottomPath = wallpaperStore?.bottomWallpaperUri?.collectAsState()?.value
        val topPath = wallpaperSource?.currentWallpaperPath
        val usableBottomPath = bottomPath?.takeIf { path ->
            wallpaperSource != null &&
                (!path.startsWith("file://") || File(path.removePrefix("file://")).exists())
        }
        // For example, Bottom with sameOnBoth false uses usableBottomPath even when it is null,
        // while Top, or Bottom with sameOnBoth true, takes topPath.
        if (screenKind == ThemeMode.Bottom && !sameOnBoth) {
            usableBottomPath
        } else {
            topPath
        }
    }
    // The transient lookup state takes precedence over the stored live id.
    val liveDef = WallpaperCatalog.findWallpaper(
        lookupWallpaper ?: liveWallpaper,
        WallpaperCatalog.wallpapers
    )
    // A catalog match wins even when an image path is also available.
    val artType = when {
        liveDef != null -> LiveWallpaper().apply { wallpaper = liveDef }
        normalImagePath != null -> WallpaperImage().apply { uri = normalImagePath }
        else -> ArtType.NONE
    }

    Box(
        Modifier
            .fillMaxSize(1f)
            .background(JarnTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        when (artType) {
            is WallpaperImage -> JarnWallpaperImage(artType.uri)
            is LiveWallpaper -> LiveWallpaperLayer(artType.wallpaper)
            ArtType.NONE -> {}
        }
    }
}

@Composable
fun LiveWallpaperLayer(wallpaper: WallpaperDef) {
    wallpaper.theme(
        Modifier
            .fillMaxSize(1f)
            .graphicsLayer { }
    )
}

fun wallpaperSourceFor(context: Context): WallpaperFileStore? {
    // Returns null when the application context is not a WallpaperSourceOwner, which also makes
    // any stored bottom path unusable.
    val owner = context.applicationContext as? WallpaperSourceOwner ?: return null
    val source: WallpaperFileStore =
        (owner as BrirevanApplication).jarnWallpaperSourceProvider.get()
    return source
}

/**
 * Reports which screen the display that currently owns this Compose view is:
 * the default display is the top screen, any other display the bottom one.
 * Returns null while the view has no display.
 */
@Composable
fun rememberJarnWallpaperScreen(): ThemeMode? {
    val displayId = LocalView.current.display?.displayId
    return when (displayId) {
        null -> null
        Display.DEFAULT_DISPLAY -> ThemeMode.Top
        else -> ThemeMode.Bottom
    }
}
