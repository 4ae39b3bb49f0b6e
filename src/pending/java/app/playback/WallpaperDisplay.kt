/*
 * Renders a wallpaper chosen by MediaType: a static image through Coil, an endlessly repeating
 * animated image through Coil with an ImageDecoder-based decoder, or a muted looping video through
 * ExoPlayer inside a PlayerView. All three share one remembered isFallbackUsed flag. A URI
 * readability probe, a Coil load error or a player error can each set it. Once it is true, the
 * plain fallback background replaces the media and the failure is reported to the wallpaper
 * preferences for that type. isUriReadable is the probe used by every media branch before or
 * alongside loading.
 */
package app.playback

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.theme.fallbackBackground
import app.wallpaper.LocalWallpaperPreferences
import app.providers.MediaType
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount

@Composable
fun FallbackWallpaper(modifier: Modifier) {
    Box(modifier.fillMaxSize().background(fallbackBackground()))
}

/**
 * Shows the wallpaper of the given type, falling back to a plain background
 * when the source is missing or can't be loaded.
 */
@Composable
fun WallpaperDisplay(url: String?, type: MediaType, modifier: Modifier) {
    val context = LocalContext.current
    val preferences = LocalWallpaperPreferences.current
    // Keyed on url and type, so a new source or type starts again with the flag false; any branch
    // below may flip it to true.
    val isFallbackUsed: MutableState<Boolean> = remember(url, type) { mutableStateOf(false) }


    // Keyed on the flag's value, so the failure is reported once per false-to-true change rather
    // than on every recomposition; the run with false does nothing.
    LaunchedEffect(isFallbackUsed.value) {
        if (isFallbackUsed.value) {
            preferences.onWallpaperFailed(type)
        }
    }

    when (type) {
        // Looks the same as FallbackWallpaper but is reached by choice, so no failure is reported.
        MediaType.MEDIA_TYPE_DISABLED -> Box(modifier.fillMaxSize().background(fallbackBackground()))
        MediaType.MEDIA_TYPE_STATIC_IMAGE -> {
            // A null url shows the fallback at once, without probing or loading.
            if (isFallbackUsed.value || url == null)
                FallbackWallpaper(modifier)
            else {
                // The probe runs after this composition, so the image load below starts at the
                // same time; if the probe fails, recomposition drops the painter and takes the
                // fallback branch.
                LaunchedEffect(url) {
                    if (!isUriReadable(context, url)) {
                        isFallbackUsed.value = true
                    }
                }
                if (!isFallbackUsed.value) {
                    val imagePainter = rememberAsyncImagePainter(
                        Uri.parse(url),
                        onError = { isFallbackUsed.value = true },
                    )
                    Image(
                        painter = imagePainter,
                        contentDescription = "Wallpaper",
                        modifier = modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        MediaType.MEDIA_TYPE_GIF -> {
            if (isFallbackUsed.value || url == null)
                FallbackWallpaper(modifier)
            else {
                LaunchedEffect(url) {
                    if (!isUriReadable(context, url)) {
                        isFallbackUsed.value = true
                    }
                }
                if (!isFallbackUsed.value) {
                    // No keys, so one loader is built per entry into this branch and reused across
                    // url changes.
                    val imageLoader = remember {
                        ImageLoader.Builder(context)
                            .components {
                                // Lets Coil decode animated images through the platform
                                // ImageDecoder.
                                add(ImageDecoderDecoder.Factory())
                            }
                            .build()
                    }
                    val imagePainter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context)
                            .data(Uri.parse(url))
                            .repeatCount(-1)
                            .build(),
                        imageLoader,
                        onError = { isFallbackUsed.value = true },
                    )
                    Image(
                        painter = imagePainter,
                        contentDescription = "Animated Wallpaper",
                        modifier = modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        MediaType.MEDIA_TYPE_VIDEO -> {
            if (isFallbackUsed.value || url == null)
                FallbackWallpaper(modifier)
            else {
                LaunchedEffect(url) {
                    if (!isUriReadable(context, url)) {
                        isFallbackUsed.value = true
                    }
                }
                if (!isFallbackUsed.value)
                    // Player errors reach the shared flag through this lambda, just as image load
                    // errors do.
                    VideoWallpaper(url, modifier) { isFallbackUsed.value = true }
            }
        }

        // These types draw an empty box with no background and never set the flag, so no failure
        // is reported for them.
        MediaType.MEDIA_TYPE_AUTOMATIC,
        MediaType.MEDIA_TYPE_AUTOMATIC_LOCAL, MediaType.MEDIA_TYPE_MANUAL_SAF -> {
            Box(modifier.fillMaxSize())
        }
    }
}

@Composable
@OptIn(UnstableApi::class)
fun VideoWallpaper(
    url: String,
    modifier: Modifier,
    onError: () -> Unit,
) {
    val context = LocalContext.current
    // Built, muted, set to loop and prepared once per url; an exception during setup or a later
    // playback error both call onError.
    val exoPlayer = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            // The try sits inside apply, so the player is still returned and later released even
            // when setup throws.
            try {
                setMediaItem(MediaItem.fromUri(Uri.parse(url)))
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
                addListener(object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        onError()
                    }
                })
                prepare()
                // Playback starts by itself once the player has prepared and buffered.
                playWhenReady = true
            } catch (_: Exception) {
                onError()
            }
        }
    }
    // Each effect captures the player remembered for the same url, so a url change releases the
    // old player and leaving composition releases the current one.
    DisposableEffect(url) {
        onDispose {
            exoPlayer.release()
        }
    }
    AndroidView(
        factory = {
            PlayerView(it).apply {
                player = exoPlayer
            }
        },
        update = { it.player = exoPlayer },
        modifier = modifier.fillMaxSize()
    )
}

/**
 * Returns true only when the content resolver opens a non-null stream, which is closed at once
 * without reading. Any exception gives false, for example a missing file, an unsupported scheme or
 * a denied permission.
 */
fun isUriReadable(context: Context, uri: String): Boolean {
    return try {
        val stream = context.contentResolver.openInputStream(Uri.parse(uri))
        if (stream != null) {
            stream.close()
            true
        } else {
            false
        }
    } catch (_: Exception) {
        false
    }
}
