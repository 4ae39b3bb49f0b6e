package ui.components.wallpaper

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import app.home.tasks.WallpaperLoadEffect
import app.locals.LocalKeyboardSettings
import app.locals.WallpaperType
import app.feed.ThemeColors

@Composable
fun WallpaperDisplay(uri: String?, type: WallpaperType, modifier: Modifier) {
    val context = LocalContext.current
    val mediaPicker = LocalKeyboardSettings.current

    // Keyed on uri and type, so choosing a different wallpaper clears an earlier failure and the
    // new source gets a fresh attempt.
    var hasError by remember(uri, type) { mutableStateOf(false) }

    // Runs once on entry and again each time hasError flips, so the effect sees both the initial
    // state and any later failure.
    LaunchedEffect(hasError) {
        WallpaperLoadEffect(type, mediaPicker, hasError)
    }

    when (type) {
        // A solid colour ignores uri, so a null or stale uri cannot trigger the fallback here.
        WallpaperType.SOLID_COLOR -> Box(modifier.fillMaxSize().background(ThemeColors.oledBackgroundColor()))

        WallpaperType.IMAGE -> {
            if (hasError || uri == null) {
                FallbackWallpaper(modifier)
            } else {
                // Validate the URI before attempting to display it.
                LaunchedEffect(uri) {
                    // An unreadable uri sets hasError, which recomposes into the fallback branch
                    // above. The painter may already have started loading by then.
                    if (!isUriReadable(context, uri)) hasError = true
                }

                // Checked again because the readability effect or a loader onError can set
                // hasError while this branch is still composed.
                if (!hasError) {
                    val imagePainter = rememberAsyncImagePainter(
                        model = Uri.parse(uri),
                        onError = { hasError = true }
                    )
                    Image(
                        painter = imagePainter, contentScale = ContentScale.Crop, contentDescription = "Wallpaper",
                        modifier = modifier.fillMaxSize()
                    )
                }
            }
        }

        WallpaperType.GIF -> {
            if (hasError || uri == null) {
                FallbackWallpaper(modifier)
            } else {
                // Validate the URI before attempting to display it.
                LaunchedEffect(uri) {
                    if (!isUriReadable(context, uri)) hasError = true
                }

                if (!hasError) {
                    // Built once and reused across uri changes. ImageDecoderDecoder lets Coil
                    // decode animated frames rather than only the first one.
                    val gifLoader = remember {
                        ImageLoader.Builder(context).components {
                            add(ImageDecoderDecoder.Factory())
                        }.build()
                    }
                    // A repeat count of -1 makes the animation loop forever.
                    val request = ImageRequest.Builder(context).data(Uri.parse(uri)).repeatCount(-1).build()
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = request,
                            imageLoader = gifLoader,
                            onError = { hasError = true }
                        ), contentScale = ContentScale.Crop, contentDescription = "Animated Wallpaper",
                        modifier = modifier.fillMaxSize()
                    )
                }
            }
        }

        WallpaperType.VIDEO -> {
            if (hasError || uri == null) {
                FallbackWallpaper(modifier)
            } else {
                // Validate the URI before attempting to display it.
                LaunchedEffect(uri) {
                    if (!isUriReadable(context, uri)) hasError = true
                }
                if (!hasError) {
                    VideoWallpaper(uri, modifier) { hasError = true }
                }
            }
        }

        // These types draw an empty box, so whatever lies behind shows through.
        WallpaperType.OLED_GRADIENT, WallpaperType.UNSUPPORTED, WallpaperType.NONE, WallpaperType.ESDE, WallpaperType.TRANSPARENT -> Box(modifier.fillMaxSize())
    }
}

@Composable
fun FallbackWallpaper(modifier: Modifier) {
    Box(modifier.fillMaxSize().background(ThemeColors.oledBackgroundColor()))
}

/**
 * A composable that displays a video using ExoPlayer.
 * It calls the provided onError callback if the video fails to load.
 */
@Composable
fun VideoWallpaper(uri: String, modifier: Modifier, onError: () -> Unit) {
    val context = LocalContext.current
    // The player is built and configured once. Any exception thrown during setup goes through the
    // same onError as playback errors.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            try {
                val mediaItem = MediaItem.fromUri(Uri.parse(uri))
                setMediaItem(mediaItem)

                // Loop the video endlessly
                repeatMode = Player.REPEAT_MODE_ALL

                // Mute the video for background playback
                volume = 0f

                // Add error listener to catch playback errors
                addListener(ErrorListener(onError))
                prepare()
                playWhenReady = true
            } catch (e: Exception) {
                onError()
            }
        }
    }

    // Releases the player when this leaves composition or the uri changes, which frees its decoder
    // and surface.
    DisposableEffect(uri) {
        onDispose {
            exoPlayer.release()
        }
    }

    // The factory runs once, so the player is attached only when the view is created.
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { ctx -> PlayerView(ctx).apply { player = exoPlayer } })
}

/**
 * Checks if a content URI is readable.
 * @param context The context whose content resolver opens the URI.
 * @param uriString The string representation of the URI to check.
 * @return True if the URI can be opened, false otherwise.
 */
fun isUriReadable(context: Context, uriString: String): Boolean {
    return try {
        val uri = Uri.parse(uriString)
        // Opening and then closing the stream only proves the uri can be opened. No bytes are
        // read. A null stream counts as unreadable.
        context.contentResolver.openInputStream(uri)?.use {
            // If we can open a stream, we consider it readable.
            true
        } ?: false
    } catch (_: Exception) {
        // Any exception (like FileNotFound) means it's not readable.
        false
    }
}
