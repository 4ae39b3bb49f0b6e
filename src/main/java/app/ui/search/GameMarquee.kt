package app.ui.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.prefs.GameInfo
import coil.compose.AsyncImage
import java.io.File

/**
 * The selected game's marquee on the home screen, as brian.home.HomeContentLambda shows it: the
 * game's marquee image when it has one, otherwise its name.
 */
object GameMarquee {

    /** The marquee image at the game's marqueeImagePath, fitted into the space it is given. */
    @JvmStatic
    @Composable
    fun image(game: GameInfo) {
        AsyncImage(
            model = game.marqueeImagePath?.let { File(it) },
            contentDescription = game.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }

    /** The game's name, shown in place of a marquee image. */
    @JvmStatic
    @JvmName("title")
    @Composable
    fun title(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.White,
        maxLines: Int = 2,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        textAlign: TextAlign = TextAlign.Center
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            maxLines = maxLines,
            overflow = overflow,
            textAlign = textAlign
        )
    }
}
