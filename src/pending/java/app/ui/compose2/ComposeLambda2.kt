/*
 * Picks, by an integer tag fixed at construction, one of four composable screens: an article
 * frame, a pack info column, a confirmation dialog, or a game page. Callers fill the six untyped
 * slots and the flag, then call the object as a two-argument function with a Composer and change
 * flags. invoke forwards these to the stored body, which casts the slots to the types its branch
 * needs and calls a private composable. Each branch copies its values into further numbered
 * adapter objects and wraps them with rememberComposableLambda before passing them on.
 */
package app.ui.compose2

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.ComposeLambdas2
import app.ui.ContentLambda
import app.ui.dialog.ComposeContentLambda
import utilities.JarnDialog
import app.feed.ThemeColors
import modifiers.HapticModifiers
import app.game.flow.JarnStageController
import app.game.flow.GameFileStatus
import gameview.gameActionsHost
import app.library5.JarnLibraryGame as LibraryGame
import library.NowGameView
import app.library5.NowResumeLook
import app.library5.MutableStateHolder2
import androidx.compose.foundation.ScrollState
import x0.g_2
import brian.home.R

/**
 * Tag 0 renders the article frame, 1 the pack info column, 2 the dialog, and any other value the
 * game content; the tag cannot change after construction.
 */
class ComposeLambda2(
    val tag: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * Untyped slots that body reads each time it runs, so they must be set before the first
     * invocation. For tag 1, first is the track count, second the failed count, third the total
     * bytes, fourth the folder, fifth the haptic feedback and sixth the URI handler.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    /**
     * Meaning follows the tag: hasNext for 0, fetchingSize for 1, dialog visibility for 2,
     * imagePings otherwise.
     */
    var flag: Boolean = false

    // Runs the composable body with the composer and change flags handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        (body as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
        // Function2 is declared here to return Any, so Unit is returned explicitly.
        return Unit
    }

    /**
     * The lambda reads the slots when it runs, not when it is created, so later writes to the
     * fields are seen. Casts to non-null types throw if a slot is null or holds another type.
     */
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        when (tag) {
            // first and second may be null, but third through sixth must hold the scroll state,
            // chooser widgets, focus holder and link callback.
            0 -> invokeClosest(
                tabSource = first as FeedsSource?,
                item = second as RssItem?,
                hasNext = flag,
                saved = third as ScrollState,
                onPrevious = fourth as ArtChooserWidgets,
                onNext = fifth as FocusHolder,
                onOpenLink = sixth as Function0<Unit>,
            )

            1 -> invoke(
                tracks = first as Int?,
                failed = second as Int?,
                fetchingSize = flag,
                totalSize = third as Long?,
                folder = fourth as String?,
                hapticFeedback = fifth as HapticFeedback,
                uriHandler = sixth as UriHandler,
            )

            // The callbacks cross slots: sixth becomes onConfirm and fourth onDismiss. The cancel
            // label comes from resources rather than a slot, and the dialog gets no input default.
            2 -> JarnDialog(
                visible = flag,
                title = first as String,
                body = second as String,
                confirmText = third as String,
                dismissText = stringResource(id = R.string.calvivio_utilities_cancel),
                onConfirm = sixth as Function0<Unit>,
                onDismiss = fourth as Function0<Unit>,
                inputDefault = null,
                confirmEnabled = true,
                dismissFocusRequester = fifth as FocusRequester,
            )

            else -> content(
                me = first as JarnStageController?,
                game = second as LibraryGame,
                wideShowcase = third as Dp,
                showcaseImages = fourth as MutableStateHolder2,
                imagePings = flag,
                gameFile = fifth as GameFileStatus,
                artChooserCapture = sixth as FocusRequester,
            )
        }
    }

    @Composable
    private fun invokeClosest(
        tabSource: FeedsSource?,
        item: RssItem?,
        hasNext: Boolean,
        saved: ScrollState,
        onPrevious: ArtChooserWidgets,
        onNext: FocusHolder,
        onOpenLink: Function0<Unit>,
    ) {
        // The article body is an adapter built on every recomposition of this function, carrying
        // the item and the three handlers; tabSource, hasNext and the scroll state go to the frame
        // itself.
        RssReaderComposables.ArticleFrame(
            tabSource = tabSource,
            item = item,
            hasNext = hasNext,
            saved = saved,
            content = rememberComposableLambda(
                -1341384479,
                true,
                ComposeLambdas2(5).also { adapter ->
                    adapter.capture1 = item
                    adapter.capture2 = onPrevious
                    adapter.capture3 = onNext
                    adapter.capture4 = onOpenLink
                },
            ),
        )
    }

    @Composable
    private fun invoke(
        tracks: Int?,
        failed: Int?,
        fetchingSize: Boolean,
        totalSize: Long?,
        folder: String?,
        hapticFeedback: HapticFeedback,
        uriHandler: UriHandler,
    ) {
        // Rows below appear only when their data is present, spaced 8 dp apart and aligned to the
        // start.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Zero tracks is still shown; only null hides the line.
            if (tracks != null) {
                Text(
                    text = stringResource(R.string.landatro_pack_info_tracks, tracks),
                    color = Color.White,
                    fontSize = 15.sp,
                )
            }
            // The failure line appears only for a positive count, so zero or null hides it.
            if (failed != null && failed > 0) {
                Text(
                    text = stringResource(R.string.landatro_pack_info_failed, failed),
                    color = ThemeColors.errorColor(),
                    fontSize = 15.sp,
                )
            }
            // While the size is being fetched, a spinner and label take the place of the size
            // line, whatever totalSize holds.
            if (fetchingSize) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = ThemeColors.accentColor(),
                        strokeWidth = 2.dp,
                    )
                    Text(
                        text = stringResource(R.string.landatro_pack_info_fetching_size),
                        color = Color.Gray,
                        fontSize = 14.sp,
                    )
                }
            } else {
                // Null, zero and negative sizes hide the line. Units use powers of 1000, for
                // example 1_500_000 gives "1.5 MB" and 999 gives "999 B". String.format uses the
                // default locale, so the decimal separator can vary.
                totalSize?.takeIf { it > 0L }?.let { size ->
                    val formatted = when {
                        size >= 1_000_000_000L -> String.format("%.1f GB", size / 1_000_000_000.0)
                        size >= 1_000_000L -> String.format("%.1f MB", size / 1_000_000.0)
                        size >= 1_000L -> String.format("%.1f KB", size / 1_000.0)
                        else -> "$size B"
                    }
                    Text(
                        text = stringResource(R.string.landatro_pack_info_size, formatted),
                        color = Color.Gray,
                        fontSize = 14.sp,
                    )
                }
            }
            if (folder != null) {
                // A new click action is built only when the handler or folder changes, so the
                // clickable modifier keeps the same callback across recompositions.
                val onClick = remember(uriHandler, folder) {
                    ActionLambda(7).also {
                        it.uriHandler = uriHandler
                        it.link = folder
                    }
                }
                // Border and focusable are applied before hapticClickable, and padding after it,
                // so the padding lies inside the clickable, bordered area.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = HapticModifiers.hapticClickable(
                        Modifier
                            .border(
                                width = 1.dp,
                                color = ThemeColors.accentColor().copy(alpha = 0.3f),
                                shape = RoundedCornerShape(8.dp),
                            )
                            .focusable(),
                        hapticFeedback,
                        onClick,
                    ).padding(horizontal = 10.dp, vertical = 6.dp),
                ) {
                    Text(
                        text = folder,
                        modifier = Modifier.weight(1f, fill = true),
                        color = ThemeColors.accentColor(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(
                        imageVector = g_2.a(),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = ThemeColors.accentColor(),
                    )
                }
            }
        }
    }

    @Composable
    private fun content(
        me: JarnStageController?,
        game: LibraryGame,
        wideShowcase: Dp,
        showcaseImages: MutableStateHolder2,
        imagePings: Boolean,
        gameFile: GameFileStatus,
        artChooserCapture: FocusRequester,
    ) {
        // A null controller selects the plain game page with a resume look built from imagePings
        // and the file status. Otherwise the controller and game go to gameActionsHost.
        if (me == null) {
            val resumeLook = NowResumeLook(
                imagePings,
                gameFile,
            )
            // The page content adapter gets every argument except the controller and wideShowcase.
            val content = ContentLambda(6).also {
                it.imagePings = imagePings
                it.game = game
                it.gameFile = gameFile
                it.artChooserCapture = artChooserCapture
                it.showcaseImages = showcaseImages
            }
            NowGameView.NowGamePage(
                game = game,
                wideShowcase = wideShowcase,
                showcaseImages = showcaseImages,
                resumeLook = resumeLook,
                content = rememberComposableLambda(-660747966, true, content),
            )
        } else {
            // Unlike the page branch, this adapter also receives wideShowcase and the controller
            // but not the focus requester.
            val actions = ComposeContentLambda(3).also {
                it.showcaseImages = showcaseImages
                it.game = game
                it.wideShowcase = wideShowcase
                it.imagePings = imagePings
                it.gameFile = gameFile
                it.me = me
            }
            gameActionsHost(
                game = game,
                me = me,
                actions = rememberComposableLambda(1572289037, true, actions),
            )
        }
    }
}
