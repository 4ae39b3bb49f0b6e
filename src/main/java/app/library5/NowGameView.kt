/*
 * Builds the game detail screen in Compose. NowGameView measures the available width and passes
 * the game, a per-game NowHints holder and the resume state to NowGamePage. NowGamePage loads the
 * art, draws the backdrop, picks regular or compact sizes, and stacks a poster above a metadata
 * sheet inside a scroller. The poster places the title art, the cover case with any physical
 * media, a facts column and an action row, which is either play or resume, usually with a favorite
 * toggle. Images hold back until art.ready and their decoded sizes are known, and each focused
 * control writes its hint string id into the shared NowHints through nowHint.
 */
@file:JvmName("NowGameView")
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import artwork.rememberNowGameArt
import backdrop.BackdropImage
import interaction.JarnScrollBox
import app.editor.jarnClickable
import app.editor.jarnFocusRing
import app.ixtelor.theme.DefaultJarnTypography
import app.ixtelor.theme.JarnTheme
import jr.brian.core.ui.theme.rememberTitleStyle
import brian.home.R
import placeholders.CoverPlaceholder
import store.FavoriteActions
import app.game.flow.GameFileStatus
import store.LibraryStore
import app.editor.JarnButton
import app.editor.JarnText

// Below this width the compact sizes are used.
val NowGameViewPanelWidth = 350.dp
/**
 * Side of the square favorite button, so its tap target is this size in both directions.
 */
val NowGameViewMinTouchSize = 48.dp

// Size of the heart icon inside the favorite button.
val NowGameViewItemGap = 22.dp
/**
 * Size set for panels at least NowGameViewPanelWidth wide, and for a null width.
 */
val NowRegularSizes = NowGameSizes(76.dp, 130.dp, 165.dp, 16.dp)
/**
 * Every value here is smaller than its counterpart in NowRegularSizes.
 */
val NowCompactSizes = NowGameSizes(64.dp, 106.dp, 137.dp, 14.dp)

/**
 * Draws the cover clipped to the card radius. Until art.ready the box stays empty. With no cover
 * url a title placeholder fills the box, and otherwise the url goes to NowImage with a placeholder
 * as its trailing content. The cleared semantics hide this art and its placeholder text from
 * accessibility services.
 */
@Composable
fun NowCover(
    title: String,
    art: NowGameArt,
    modifier: Modifier,
) {
    val shape = JarnTheme.radius.card
    val cover = art.cover
    Box(
        modifier =
            modifier
                .clearAndSetSemantics { }
                .clip(shape),
    ) {
        if (art.ready) {
            if (cover == null) {
                CoverPlaceholder(title, Modifier.matchParentSize())
            } else {
                // Keyed on the url, so the one-element list keeps its identity across
                // recompositions and is rebuilt only when the cover changes.
                val urls = remember(cover) { listOf(cover) }
                NowImage(urls, ContentScale.Fit) {
                    CoverPlaceholder(title, Modifier.fillMaxSize())
                }
            }
        }
    }
}

/**
 * Puts the description inside NowReadable so focus can reach text that has no action.
 */
@Composable
fun NowDescription(text: String) {
    NowReadable {
        JarnText(text, JarnTheme.typography.title, JarnTheme.colors.onSurface, Modifier)
    }
}

/**
 * Square Role.Switch toggle. The label and the on/off state are set as separate semantics, so the
 * state is announced apart from the name. The icon passes a null description because the
 * surrounding box already carries the label. The enabled flag is forwarded to jarnClickable.
 */
@Composable
fun NowFavoriteButton(
    isFavorite: Boolean,
    enabled: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier,
) {
    // Remembered so that jarnClickable keeps the same interaction source across recompositions.
    val interaction = remember { MutableInteractionSource() }
    val shape = JarnTheme.radius.button
    val label = stringResource(R.string.calvivio_game_favorite)
    val state = stringResource(if (isFavorite) R.string.jarn_state_on else R.string.jarn_state_off)
    val icon = if (isFavorite) R.drawable.ic_jarn_heart_filled else R.drawable.ic_jarn_heart_outline
    Box(
        modifier =
            modifier
                .size(NowGameViewMinTouchSize)
                .jarnClickable(shape, interaction, enabled, true, Role.Switch, onClick = onToggle)
                .semantics {
                    contentDescription = label
                    stateDescription = state
                }
                .background(JarnTheme.colors.control, shape),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painterResource(icon),
            null,
            Modifier.size(NowGameViewItemGap),
            colorFilter = ColorFilter.tint(JarnTheme.colors.onSurface),
        )
    }
}

/**
 * The box is mediaPeek wider than the case. Physical media sits at the end edge and the cover at
 * the bottom start. Because the cover is composed after the media, it draws on top where the two
 * overlap, leaving only the peek strip of the media showing.
 */
@Composable
fun NowGameCase(
    title: String,
    art: NowGameArt,
    sizes: NowGameSizes,
    modifier: Modifier = Modifier,
) {
    val caseHeight = sizes.caseHeight
    val caseWidth = sizes.caseWidth
    Box(modifier = modifier.size(sizes.mediaPeek + caseWidth, caseHeight)) {
        val media = art.media
        if (media != null) {
            NowPhysicalMedia(media, sizes, Modifier.align(Alignment.CenterEnd))
        }
        // Ratio is width over height of the decoded cover, used below to pick which side of the
        // case the cover fills.
        val ratio = aspectRatioOf(rememberImageSize(art.cover))
        // Fit the cover into the case while keeping its aspect ratio.
        val coverSize =
            if (ratio >= caseWidth / caseHeight) {
                DpSize(caseWidth, caseWidth / ratio)
            } else {
                DpSize(ratio * caseHeight, caseHeight)
            }
        NowCover(
            title,
            art,
            Modifier
                .align(Alignment.BottomStart)
                .size(coverSize.width, coverSize.height),
        )
    }
}

/**
 * Top-level page layout. It reports readiness, chooses the size set from the width, and lets the
 * scroller reset whenever the title or the resuming flag changes. The poster and the more sheet
 * share one column, so they scroll together.
 */
@Composable
fun NowGamePage(
    game: LibraryGame,
    width: Dp?,
    hints: NowHints,
    resume: NowResumeState,
    actions: @Composable () -> Unit,
    more: (@Composable () -> Unit)? = null,
) {
    val art = rememberNowGameArt(game)
    val logo = art.logo
    val cover = art.cover
    BackdropImage(art.backdrop)
    val logoSize = rememberImageSize(logo)
    val coverSize = rememberImageSize(cover)
    // True only when art is ready and every image that exists has a known size. A present logo
    // whose size has not loaded yet keeps this false even after art.ready turns true.
    ReportNowReady(art.ready && (logo == null || logoSize != null) && (cover == null || coverSize != null))
    // A null width falls back to the regular sizes. Only a known width below 350 dp selects the
    // compact set.
    val sizes = if (width != null && width < NowGameViewPanelWidth) NowCompactSizes else NowRegularSizes
    NowGameScroller(game.title, width, resume.resuming) {
        NowPoster(game, art, sizes, width, resume, actions)
        NowMoreSheet(game, more, hints)
    }
}

/**
 * With a null width the column is composed without any scroll modifier. Otherwise it scrolls
 * vertically inside JarnScrollBox, and the same scrollState drives both the box and NowScrollFade.
 */
@Composable
fun NowGameScroller(
    title: String,
    width: Dp?,
    resetScroll: Boolean,
    content: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Runs on first composition and again whenever either key changes. Moving to another game, or
    // entering or leaving resume mode, therefore jumps back to the top.
    LaunchedEffect(title, resetScroll) {
        scrollState.scrollTo(0)
    }
    NowScrollFade(scrollState)
    val page: @Composable (Modifier) -> Unit = { pageModifier ->
        Column(modifier = pageModifier.fillMaxWidth()) {
            content()
        }
    }
    if (width == null) {
        page(Modifier)
    } else {
        JarnScrollBox(scrollState, width) {
            page(Modifier.verticalScroll(scrollState))
        }
    }
}

/**
 * Entry point for a single game. BoxWithConstraints supplies maxWidth, so the width handed to
 * NowGamePage is never null here. With autoPlay the action row is the resume row; without it, the
 * play row.
 */
@Composable
fun NowGameView(
    game: LibraryGame,
    autoPlay: Boolean = false,
) {
    val favorites = LibraryStore.favorites()
    // Keyed on the game id, so switching games starts with a fresh hint holder, while
    // recompositions of the same game keep it.
    val hints = remember(game.id) { NowHints() }
    // File status is looked up only in autoPlay mode and is null otherwise. It feeds both the
    // resume state and the resume row.
    val fileStatus = if (autoPlay) rememberGameFileStatus(game) else null
    // One requester, created once, is handed to whichever action row is shown, so focus can be
    // requested on its primary button.
    val actionFocus = remember { FocusRequester() }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        NowGamePage(
            game = game,
            width = maxWidth,
            hints = hints,
            resume = NowResumeState(autoPlay, fileStatus),
            actions = {
                if (autoPlay) {
                    NowResumeRow(game, fileStatus, actionFocus, favorites, hints)
                } else {
                    NowPlayRow(game, favorites, actionFocus, hints)
                }
            },
        )
    }
}

/**
 * Draws a left-to-right gradient from scrim to transparent behind the logo. The logo is
 * start-aligned within the left 80% of the width, and the title text is passed to NowImage as
 * trailing content. Semantics are replaced by the title so the logo image is announced by name.
 */
@Composable
fun NowMarquee(
    logo: String,
    title: String,
) {
    val scrim = JarnTheme.colors.scrim
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .clearAndSetSemantics { contentDescription = title }
                .background(
                    Brush.horizontalGradient(listOf(scrim, Color.Transparent)),
                    JarnTheme.radius.card,
                ),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(0.8f)
                    .fillMaxSize()
                    .padding(JarnTheme.space.xs),
        ) {
            val urls = remember(logo) { listOf(logo) }
            NowImage(urls, ContentScale.Fit, Alignment.CenterStart) {
                JarnText(title, JarnTheme.typography.title, JarnTheme.colors.onSurface, Modifier)
            }
        }
    }
}

/**
 * Builds the lower sheet from the optional extra content, the description and the metadata rows.
 * It composes nothing at all when all three are empty.
 */
@Composable
fun NowMoreSheet(
    game: LibraryGame,
    more: (@Composable () -> Unit)?,
    hints: NowHints,
) {
    // A null, empty or whitespace-only description is treated as absent.
    val description = game.meta.description?.trim()?.takeIf { it.isNotEmpty() }
    val meta = game.meta
    // Rows keep this fixed order. Each value is trimmed, and blank values are dropped before the
    // label is resolved, so a developer of "  " produces no row.
    val labeled =
        listOf(
            R.string.calvivio_library_meta_developer to meta.developer,
            R.string.calvivio_library_meta_publisher to meta.publisher,
            R.string.calvivio_library_meta_genre to meta.genre,
            R.string.calvivio_library_meta_released to meta.released,
            R.string.calvivio_library_meta_players to meta.players,
            R.string.calvivio_library_meta_rating to meta.rating,
        ).mapNotNull { (label, value) ->
            value?.trim()?.takeIf { it.isNotEmpty() }?.let { NowMetaEntry(label, it) }
        }.map { stringResource(it.label) to it.value }
    // Only a positive playtime produces a row; null, zero or negative values are skipped. The same
    // rule applies to last played below.
    val playtime =
        meta.playtime?.takeIf { it > 0L }?.let {
            stringResource(R.string.calvivio_library_meta_playtime) to formatPlaytime(it)
        }
    val lastPlayed =
        meta.lastPlayed?.takeIf { it > 0L }?.let {
            stringResource(R.string.calvivio_library_meta_last_played) to formatLastPlayed(it)
        }
    // Playtime and last played always come after the labeled text rows.
    val rows = labeled + listOfNotNull(playtime, lastPlayed)
    // Returning before the Column means no empty tinted surface is drawn.
    if (more == null && description == null && rows.isEmpty()) return

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(JarnTheme.colors.surface.copy(alpha = 0.95f))
                .padding(
                    start = JarnTheme.space.edge,
                    top = JarnTheme.space.md,
                    end = JarnTheme.space.edge,
                    bottom = JarnTheme.space.bottomInset,
                ),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
    ) {
        if (more != null) {
            Column(
                modifier = Modifier.nowHint(hints, R.string.calvivio_hint_open),
                verticalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
            ) {
                more()
            }
        }
        if (description != null) {
            NowDescription(description)
        }
        if (rows.isNotEmpty()) {
            NowReadable {
                Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.xs)) {
                    rows.forEach { (label, value) ->
                        Row(horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.sm)) {
                            JarnText(label, JarnTheme.typography.title, JarnTheme.colors.onSurface, Modifier)
                            JarnText(value, JarnTheme.typography.title, JarnTheme.colors.onSurface, Modifier)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Square whose side is 0.84 of the case width; a 130 dp case, for example, gives 109.2 dp.
 */
@Composable
fun NowPhysicalMedia(
    url: String,
    sizes: NowGameSizes,
    modifier: Modifier,
) {
    val urls = remember(url) { listOf(url) }
    Box(modifier = modifier.size(sizes.caseWidth * 0.84f)) {
        NowImage(urls, ContentScale.Fit)
    }
}

/**
 * Play button stretched by weight, followed by the favorite toggle. The toggle is disabled and
 * shows the outline heart while there is no current entry. When focus links are provided, the play
 * button also registers links.play, and moving up from either button goes to links.exit. Without
 * links, only the play button gets an up target, taken from LocalNowFocusExit.
 */
@Composable
fun NowPlayRow(
    game: LibraryGame,
    favorites: FavoriteActions,
    focusRequester: FocusRequester,
    hints: NowHints,
) {
    val entry = LibraryStore.currentEntry()
    val links = LocalNowFocusLinks.current
    // The exit from the links takes priority; the local exit is the fallback when no links are
    // provided.
    val exit = links?.exit ?: LocalNowFocusExit.current
    Row(horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.sm)) {
        val playLabel = stringResource(R.string.calvivio_hint_play)
        val playIcon = painterResource(R.drawable.ic_jarn_play)
        JarnButton(
            playLabel,
            { LibraryStore.launch(game) },
            Modifier
                .weight(1f)
                .nowHint(hints, R.string.calvivio_hint_play)
                .focusRequester(focusRequester)
                .then(links?.let { Modifier.focusRequester(it.play) } ?: Modifier)
                .focusProperties { up = exit },
            icon = playIcon,
        )
        NowFavoriteButton(
            entry != null && entry.isFavorite,
            entry != null,
            { favorites.toggle(game) },
            Modifier
                .nowHint(hints, R.string.calvivio_game_favorite)
                .then(if (links != null) Modifier.focusProperties { up = links.exit } else Modifier),
        )
    }
}

/**
 * Lays out the title art above a row holding the cover case and a text column with facts and
 * actions. In resume mode it adds an eyebrow above the title, shows resume facts instead of
 * general facts, and puts resume controls at the bottom.
 */
@Composable
fun NowPoster(
    game: LibraryGame,
    art: NowGameArt,
    sizes: NowGameSizes,
    width: Dp?,
    resume: NowResumeState,
    actions: @Composable () -> Unit,
) {
    val status = resume.status
    val resuming = resume.resuming
    // Art of a game whose files are missing is dimmed.
    val artAlpha = if (status == GameFileStatus.Missing) 0.4f else 1f
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(if (width != null) Modifier.widthIn(min = width) else Modifier)
                .padding(
                    start = JarnTheme.space.edge,
                    top = JarnTheme.space.md,
                    end = JarnTheme.space.edge,
                    bottom = JarnTheme.space.bottomInset,
                ),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.xs)) {
            if (resuming) {
                NowResumeEyebrow()
            }
            // Resume mode uses the theme's title style, while normal mode uses the default
            // typography title.
            val titleStyle = if (resuming) JarnTheme.typography.title else DefaultJarnTypography.title
            // Keying on the game id discards state remembered inside the title art when the game
            // changes, rather than carrying it over to the next game.
            key(game.id) {
                NowTitleArt(game.title, titleStyle, art, sizes.titleHeight, Modifier.alpha(artAlpha))
            }
        }
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = JarnTheme.space.sm),
            horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
            verticalAlignment = Alignment.Bottom,
        ) {
            key(game.id) {
                NowGameCase(
                    game.title,
                    art,
                    sizes,
                    Modifier
                        .alpha(artAlpha)
                        .testTag("now_case"),
                )
            }
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .testTag("now_poster_text"),
                verticalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
            ) {
                if (resuming) {
                    NowResumeFacts(game, status)
                } else {
                    // Facts are recomputed only when the meta object changes.
                    val facts = remember(game.meta) { nowFacts(game.meta) }
                    NowFacts(facts, null)
                }
                actions()
            }
        }
        if (resuming) {
            Box(modifier = Modifier.padding(top = JarnTheme.space.md)) {
                NowResumeControls(
                    if ((width ?: Dp.Infinity) >= NowResumeLayout.MinWideWidth) {
                        NowResumeLayout.Wide
                    } else {
                        NowResumeLayout.Narrow
                    },
                )
            }
        }
    }
}

// Makes read-only content reachable by focus and shows a ring while focused.
@Composable
fun NowReadable(content: @Composable () -> Unit) {
    // Shared by the focus ring and focusable, so the ring follows this box's own focus state.
    val interaction = remember { MutableInteractionSource() }
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .jarnFocusRing(JarnTheme.radius.card, interaction)
                .focusable(interactionSource = interaction),
    ) {
        content()
    }
}

/**
 * Resume button stretched by weight, then the favorite toggle. The toggle is shown only when
 * favorites is non-null, and it is disabled while there is no current entry.
 */
@Composable
fun NowResumeRow(
    game: LibraryGame,
    status: GameFileStatus?,
    focusRequester: FocusRequester,
    favorites: FavoriteActions?,
    hints: NowHints,
) {
    val entry = LibraryStore.currentEntry()
    Row(horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.sm)) {
        NowResumeButton(
            game,
            status,
            focusRequester,
            Modifier
                .weight(1f)
                .nowHint(hints, R.string.calvivio_hint_resume),
        )
        if (favorites != null) {
            NowFavoriteButton(
                entry != null && entry.isFavorite,
                entry != null,
                { favorites.toggle(game) },
                Modifier.nowHint(hints, R.string.calvivio_game_favorite),
            )
        }
    }
}

/**
 * Fixed-height slot for the title. Nothing is drawn before art.ready, and nothing is drawn while a
 * logo exists but its size is still unknown. With no logo, a text plate is shown.
 */
@Composable
fun NowTitleArt(
    title: String,
    style: TextStyle,
    art: NowGameArt,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(height),
    ) {
        val logo = art.logo
        if (art.ready) {
            if (logo == null) {
                NowTitlePlate(title, style, Modifier.align(Alignment.CenterStart))
            } else {
                val logoSize = rememberImageSize(logo)
                if (logoSize != null) {
                    // For example, a 200 × 180 logo has a ratio of about 1.11, which is below
                    // 1.25, so the plate is used. A 400 × 100 logo has a ratio of 4 and becomes a
                    // marquee. A size with a zero side also falls through to the marquee.
                    val logoWidth = logoSize.width
                    val logoHeight = logoSize.height
                    // Logos that are not clearly wider than tall are shown as a text plate instead.
                    if (logoWidth > 0 && logoHeight > 0 && logoWidth.toFloat() / logoHeight < 1.25f) {
                        NowTitlePlate(title, style, Modifier.align(Alignment.CenterStart))
                    } else {
                        NowMarquee(logo, title)
                    }
                }
            }
        }
    }
}

/**
 * The style is resolved through rememberTitleStyle with DefaultJarnTypography.title as the second
 * style. The scrim background is applied before the padding, so it also covers the padded area
 * around the text.
 */
@Composable
fun NowTitlePlate(
    title: String,
    style: TextStyle,
    modifier: Modifier,
) {
    JarnText(
        title,
        rememberTitleStyle(title, style, DefaultJarnTypography.title),
        JarnTheme.colors.onSurface,
        modifier
            .background(JarnTheme.colors.scrim, JarnTheme.radius.card)
            .padding(horizontal = JarnTheme.space.md, vertical = JarnTheme.space.xs),
        2,
    )
}

// Shows the given hint while this element has focus.
fun Modifier.nowHint(
    hints: NowHints,
    label: Int,
): Modifier =
    onFocusChanged {
        // Only gaining focus writes the hint; losing focus leaves it unchanged. The holder
        // therefore keeps the hint of the most recently focused control that uses this modifier.
        if (it.isFocused) {
            hints.hint.value = label
        }
    }
