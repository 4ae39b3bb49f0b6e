/*
 * Draws a hero graphic in Compose, choosing its form from the binding. With no item it shows a
 * bundled drawable sized by a fixed aspect ratio. With an item it builds a mock-up from the item's
 * covers, title and system icons: one 16:9 screen, plus a smaller second screen when twoScreens is
 * set. The now-playing overlay goes on the second screen when there is one, otherwise on top of
 * the cover wall. Inside the overlay, every size derives from unit, one hundredth of the measured
 * width.
 */
@file:JvmName("ZenlaTroHeroKt")

package app.zenlatro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import coil.compose.AsyncImage

import brian.home.R

internal val HeroNone = 0
private val HeroBackground = Color(0xFF05070A)
private val HeroGradientStart = Color(0xFF0E1419)
private val HeroTitleColor = Color(0xFFEAF3F8)
private val HeroEyebrowColor = Color(0xFF5CC8F5)
private val HeroSystemCardColor = Color(0xFF9BE0FF)

/**
 * Shows the item's covers when one is set, otherwise a bundled preview image.
 */
@Composable
internal fun ZenlaTroHero(
    binding: ActionBinding,
    modifier: Modifier = Modifier,
) {
    // The description is set through semantics on the outer modifier, so both variants expose the
    // same accessibility text while their inner images pass null descriptions. remember is keyed
    // on the string, so the lambda is rebuilt only when the localized text changes.
    val description = stringResource(R.string.meet_jarn_hero_description)
    val semantics: SemanticsPropertyReceiver.() -> Unit =
        remember(description) { { contentDescription = description } }
    val heroModifier = modifier.semantics(properties = semantics)
    val item = binding.item
    // The item is read once into a local, so after the null check it can be passed on as a
    // non-null value.
    if (item == null) {
        ZenlaTroBundledHero(modifier = heroModifier, twoScreens = binding.twoScreens)
    } else {
        ZenlaTroCoversHero(item = item, twoScreens = binding.twoScreens, modifier = heroModifier)
    }
}

@Composable
private fun ZenlaTroBundledHero(
    twoScreens: Boolean,
    modifier: Modifier,
) {
    // Each drawable is paired with its width/height ratio, so the image reserves the right height
    // before it draws. For the single image, 640/372 makes the height about 58% of the width.
    val (resource, aspectRatio) =
        if (twoScreens) {
            R.drawable.jarn_preview_hero_dual to 0.8586762f
        } else {
            R.drawable.jarn_preview_hero_single to 640f / 372f
        }
    Image(
        painter = painterResource(id = resource),
        contentDescription = null,
        modifier =
            modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun ZenlaTroCoversHero(item: ColorSelectLambda, twoScreens: Boolean, modifier: Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(HeroBackground, RoundedCornerShape(12.dp))
                .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The main screen is always 16:9. With twoScreens, a second screen at 68% of the width and
        // a 31:27 ratio holds the overlay, so HeroNow appears exactly once in either layout.
        HeroScreen(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            HeroStage(item, twoScreens)
        }
        if (twoScreens) {
            HeroScreen(Modifier.fillMaxWidth(0.68f).aspectRatio(31f / 27f)) {
                HeroNow(item, Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun HeroScreen(modifier: Modifier, content: @Composable () -> Unit) {
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(4.dp))
                .background(HeroGradientStart),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

@Composable
private fun HeroStage(item: ColorSelectLambda, twoScreens: Boolean) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // BoxWithConstraints supplies maxWidth so the wall can size covers from the stage width.
        // Because the wall is drawn first, it sits beneath the overlay.
        HeroCoverWall(item.covers, maxWidth)
        // With a single screen the "now playing" overlay sits on the stage itself.
        if (!twoScreens) {
            HeroNow(item, Modifier.fillMaxSize())
        }
    }
}

@Composable
private fun HeroNow(item: ColorSelectLambda, modifier: Modifier) {
    BoxWithConstraints(modifier = modifier) {
        // All hero measurements scale with the available width.
        val unit = maxWidth / 100
        // For example, a 300dp width gives a unit of 3dp, so the band corner radius is 4.5dp and
        // the title is 9dp tall. The band fills the top 62% of the height and the shelf is pinned
        // to the bottom.
        HeroContinueBand(
            item,
            unit,
            Modifier.align(Alignment.TopCenter).fillMaxWidth().fillMaxHeight(0.62f),
        )
        HeroShelf(item, unit, Modifier.align(Alignment.BottomCenter).fillMaxWidth())
    }
}

@Composable
private fun HeroCoverWall(covers: List<String>, width: Dp) {
    // Seven covers per row, tilted and faded behind the rest of the hero.
    val coverSize = width / 7
    // The gap is a tenth of a cover. At a 350dp width each cover is 50dp wide, 66.7dp tall (a 4:3
    // height to width) and 5dp from its neighbours.
    val gap = coverSize * 0.1f
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .alpha(0.34f)
                .rotate(-7.45f),
        contentAlignment = Alignment.Center,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(gap)) {
            // chunked leaves the last row short when the count is not a multiple of seven, so 10
            // covers give rows of 7 and 3. An empty list draws no rows.
            covers.chunked(7).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(gap)) {
                    row.forEach { cover ->
                        HeroCover(cover, Modifier.size(coverSize, coverSize * 4 / 3))
                    }
                }
            }
        }
    }
}

@Composable
private fun HeroCover(url: String, modifier: Modifier) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun HeroContinueBand(item: ColorSelectLambda, unit: Dp, modifier: Modifier) {
    // Layers draw in order: the cover at half opacity, then a gradient from the dark tone at 90%
    // to transparent, then the text. This keeps the left side, where the text sits, darkest.
    Box(modifier = modifier.clip(RoundedCornerShape(unit * 1.5f))) {
        HeroCover(item.coverUrl, Modifier.fillMaxSize().alpha(0.5f))
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(HeroGradientStart.copy(alpha = 0.9f), Color.Transparent),
                    ),
                ),
        )
        // The text is inset 4 units from the start and takes 70% of the width left after that
        // inset.
        HeroEyebrowAndTitle(
            item.title,
            unit,
            Modifier
                .align(Alignment.CenterStart)
                .padding(start = unit * 4)
                .fillMaxWidth(0.7f),
        )
    }
}

@Composable
private fun HeroEyebrowAndTitle(title: String, unit: Dp, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.meet_jarn_continue_playing),
            color = HeroEyebrowColor,
            fontSize = (unit * 1.4f).toSp(),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
        // The title is limited to one line and ellipsized, while the eyebrow above is also one
        // line but gets no ellipsis.
        Text(
            text = title,
            color = HeroTitleColor,
            fontSize = (unit * 3f).toSp(),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun HeroShelf(item: ColorSelectLambda, unit: Dp, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(unit * 2, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The middle system is shown as the selected one.
        val selectedIndex = item.systemIcons.size / 2
        // size/2 picks the middle icon for odd counts and the right of the two middle icons for
        // even counts. So 3 icons select index 1 and 4 icons select index 2. An empty list shows
        // no cards.
        item.systemIcons.forEachIndexed { index, icon ->
            val selected = index == selectedIndex
            // The selected card is 28 units wide and the others are 62% of that. Height is always
            // 10/16 of the width, so at a 3dp unit the selected card is 84 by 52.5dp.
            val cardWidth = (unit * 28) * (if (selected) 1f else 0.62f)
            HeroSystemCard(icon, selected, unit, Modifier.size(cardWidth, cardWidth * 10 / 16))
        }
    }
}

@Composable
private fun HeroSystemCard(imageUrl: String?, selected: Boolean, unit: Dp, modifier: Modifier) {
    val shape = RoundedCornerShape(unit)
    // The selected card gets a coloured backing with a larger corner radius and 0.4-unit padding,
    // leaving a visible frame around the inner tile. Other cards are dimmed to 55% opacity
    // instead.
    val stateModifier =
        if (selected) {
            Modifier
                .background(HeroSystemCardColor, RoundedCornerShape(unit * 1.4f))
                .padding(unit * 0.4f)
        } else {
            Modifier.alpha(0.55f)
        }
    // The state modifier is appended after the caller's size, so the selected padding falls inside
    // the fixed card size rather than enlarging it.
    Box(modifier = modifier.then(stateModifier)) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .background(Color(0xFF1C2630)),
            contentAlignment = Alignment.Center,
        ) {
            // A null icon leaves a plain dark tile. Otherwise the image is centred at 62% of the
            // tile.
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(0.62f),
                )
            }
        }
    }
}

/**
 * Converting through the current Density divides out the font scale, so the text's rendered pixel
 * size tracks unit and does not grow with the user's font-size setting.
 */
@Composable
private fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }
