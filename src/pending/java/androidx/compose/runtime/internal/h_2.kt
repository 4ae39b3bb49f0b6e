/*
 * Dispatches one call on the selector b to one of sixteen bodies, feeding them the captured fields
 * d to j and c, which must be set before invoke runs. Branch 0 forwards every field to
 * ComposableLambdaImpl.d. Branch 1 is a subcompose measure pass for a scaffold layout. It measures
 * the top bar, snackbar, floating button and bottom bar, then works out the button's x position
 * and the bottom offsets. It writes the inner padding into shared state before it measures the
 * content, and returns a layout whose placement block is a ScaffoldMeasureResult. Every other
 * branch calls one composable with the seven fields, p1 as the Composer and a flag mask made from
 * c.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import androidx.recyclerview.widget.i0_2
import insets.InnerPadding
import insets.InsetsPadding
import insets.OffsetHolder
import insets.PaddingCalculations
import scaffold.PaddingValuesState
import app.ui2.Scaffold
import scaffold.ScaffoldMeasureResult
import scaffold.ScaffoldSlot
import app.launcher.ButtonState
import app.launcher.SettingsLoader
import app.theme.ThemeResolver
import app.emulator.GameFolderRepository
import app.update.InfoItem
import app.update.ApkVariant
import search.priteNexSheet
import ui.components.dialog.ConfirmationDialog
import options.AppOptionsSheets
import app.options.AppActions
import options.AppOptionsTarget
import app.launcher.model2.AppInfo
import dock.DockAppItem
import app.audio.JingleRepoRemoval
import landatro.RepoSheetHost
import app.audio.JingleDownload
import app.systems2.SystemsNav
import systems.systemListPage
import app.theme5.ViewSpec
import app.theme3.ThemeSource
import app.theme3.ThemeInsets
import decor.ThemeDecorView
import app.launcher.model.CanvasLayout
import app.actions.PlaybackController
import info.InfoContent
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import editor.EditCanvasContent
import motion.MotionSpec
import app.library5.LibraryJump
import app.library5.MutableStateHolder
import app.library5.LibraryFreshImage
import library.cardFileJump
import app.library5.StacksItemSize
import app.library5.SizeScaler
import app.library5.StacksSpineColors
import app.library5.ComposableCardHolder
import library.spine
import app.library3.ArtSettingsState
import app.accounts.AccountRepository
import app.coroutines.WallpaperViewModel
import app.launcher4.ManagerContainer
import app.launcher4.DockSize
import calvivio.scraper.ScraperStatus
import scraper.scraperStatusPage
import sections.ESDESettingsContent
import util.ListUtils
import java.io.File

/**
 * Runs one of several composable bodies, chosen by [b], with the captured values [d] to [j] and [c].
 */
class h_2(@JvmField val b: Int) : Function2<Any, Any, Any> {

    /**
     * First captured argument. Branch 0 needs a ComposableLambdaImpl here and branch 1 needs the
     * OffsetHolder that gives the insets. The other branches cast it to the first parameter type
     * of their composable.
     */
    @JvmField
    var d: Any? = null
    /**
     * Second captured argument. In branch 1 it is the top bar composable.
     */
    @JvmField
    var e: Any? = null
    /**
     * Third captured argument. In branch 1 it is the snackbar host composable.
     */
    @JvmField
    var f: Any? = null
    /**
     * Fourth captured argument. In branch 1 it is the floating button composable.
     */
    @JvmField
    var g: Any? = null
    /**
     * Fifth captured argument. In branch 1 it is the bottom bar composable.
     */
    @JvmField
    var h: Any? = null
    /**
     * Sixth captured argument. In branch 1 it is the PaddingValuesState that receives the computed
     * inner padding.
     */
    @JvmField
    var i: Any? = null
    /**
     * Seventh captured argument. In branch 1 it is the main content composable.
     */
    @JvmField
    var j: Any? = null
    /**
     * Integer argument whose meaning depends on b. Branch 0 passes it unchanged and branch 1 reads
     * it as the button position code. Every later branch ORs it with 1 and passes it through
     * updateChangedFlags.
     */
    @JvmField
    var c = 0

    /**
     * p1 and p2 mean different things per branch. Branch 1 reads them as SubcomposeMeasureScope
     * and Constraints. The other branches read p1 as a Composer, and only branch 0 also reads p2.
     * A wrong field type for the chosen branch fails at the cast.
     */
    override fun invoke(p1: Any, p2: Any): Any = when(b) {
        // Unlike the later branches, c goes in raw here and p2 is cast to Int and forwarded too.
        0 -> ComposableLambdaImpl.d(
            d as ComposableLambdaImpl,
            e,
            f,
            g,
            h,
            i,
            j,
            c,
            p1 as Composer,
            p2 as Int
        )
        // Branch 1 measures each slot in order, because later offsets and padding depend on the
        // sizes measured earlier.
        1-> {
            val insets = d as OffsetHolder
            val topBar = e as @Composable () -> Unit
            val snackbarHost = f as @Composable () -> Unit
            val floatingActionButton = g as @Composable () -> Unit
            // Code 0 puts the button at the start edge, 2 and 3 at the end edge, and any other
            // value centers it; 3 also makes the button ignore the bottom bar.
            val floatingActionButtonPosition = c
            val bottomBar = h as @Composable () -> Unit
            val contentPadding = i as PaddingValuesState
            val content = j as @Composable () -> Unit
            val scope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            with(scope) {
                val fabSpacing = Scaffold.fabSpacing
                val layoutWidth = constraints.maxWidth
                val layoutHeight = constraints.maxHeight
                // Zero minimums let each slot be smaller than the scaffold, while the max size
                // still caps it.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                // Left and right insets are resolved with the layout direction; the bottom inset
                // is not.
                val leftInset = insets.getLeft(scope, layoutDirection)
                val rightInset = insets.getRight(scope, layoutDirection)
                val bottomInset = insets.getBottom(scope)
                // Only the first measurable from each slot is measured and placed.
                val topBarPlaceable = (ListUtils.first(subcompose(ScaffoldSlot.TopBar, topBar)) as Measurable)
                    .measure(looseConstraints)
                val snackbarMeasurable = ListUtils.first(subcompose(ScaffoldSlot.Snackbar, snackbarHost)) as Measurable
                // Negative offsets shrink the max width by both side insets and the max height by
                // the bottom inset. For example, maxWidth 1080 with insets 0 and 48 leaves the
                // snackbar and button at most 1032 wide.
                val horizontalOffset = -leftInset - rightInset
                val verticalOffset = -bottomInset
                val snackbarPlaceable = snackbarMeasurable.measure(looseConstraints.offset(horizontalOffset, verticalOffset))
                val fabPlaceable = (ListUtils.first(subcompose(ScaffoldSlot.Fab, floatingActionButton)) as Measurable)
                    .measure(looseConstraints.offset(horizontalOffset, verticalOffset))
                // A button measured at 0x0 counts as absent, so fabPlacement stays null and every
                // offset below falls back to other sources.
                val fabPlacement: i0_2?
                if (fabPlaceable.width == 0 && fabPlaceable.height == 0) {
                    fabPlacement = null
                } else {
                    val fabWidth = fabPlaceable.width
                    val fabHeight = fabPlaceable.height
                    // Left edge of the button, depending on its position and the layout direction
                    val fabLeft = if (floatingActionButtonPosition == 0) {
                        if (layoutDirection == LayoutDirection.Ltr) {
                            fabSpacing.roundToPx() + leftInset
                        } else {
                            layoutWidth - fabSpacing.roundToPx() - fabWidth - rightInset
                        }
                    } else if (floatingActionButtonPosition != 2 && floatingActionButtonPosition != 3) {
                        (layoutWidth - fabWidth + leftInset - rightInset) / 2
                    } else if (layoutDirection != LayoutDirection.Ltr) {
                        fabSpacing.roundToPx() + leftInset
                    } else {
                        layoutWidth - fabSpacing.roundToPx() - fabWidth - rightInset
                    }
                    // Field a receives the button's left x and field b its height. Both are read
                    // back below and by the placement result.
                    fabPlacement = i0_2()
                    fabPlacement.a = fabLeft
                    fabPlacement.b = fabHeight
                }
                val bottomBarPlaceable = (ListUtils.first(subcompose(ScaffoldSlot.BottomBar, bottomBar)) as Measurable)
                    .measure(looseConstraints)
                val isBottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0
                // Distance from the layout bottom to the button's top edge. With a 56 px bottom
                // bar, a 56 px button and 16 px spacing, the result is 16 + 56 + 56 = 128. Code 3,
                // or a missing bottom bar, swaps the bar height for the bottom inset.
                val fabOffsetFromBottom: Int? = if (fabPlacement != null) {
                    val fabHeight = fabPlacement.b
                    if (!isBottomBarEmpty && floatingActionButtonPosition != 3) {
                        val aboveBottomBar = bottomBarPlaceable.height + fabHeight
                        fabSpacing.roundToPx() + aboveBottomBar
                    } else {
                        fabSpacing.roundToPx() + fabHeight + insets.getBottom(scope)
                    }
                } else {
                    null
                }
                // Stays 0 when the snackbar measures zero height.
                var snackbarOffsetFromBottom = 0
                val snackbarHeight = snackbarPlaceable.height
                if (snackbarHeight != 0) {
                    // The snackbar sits above the button if there is one, else above the bottom
                    // bar, else above the bottom inset. For example, with no button, a 56 px bar
                    // and a 48 px snackbar, the offset is 56 + 48 = 104.
                    val base = fabOffsetFromBottom
                        ?: (if (isBottomBarEmpty) null else bottomBarPlaceable.height)
                        ?: insets.getBottom(scope)
                    snackbarOffsetFromBottom = base + snackbarHeight
                }
                // Padding derived from the insets, with the scope acting as density. It supplies
                // the top and bottom padding when a bar is absent, and the start and end padding
                // in every case.
                val insetsPadding = InsetsPadding()
                insetsPadding.insets = insets
                insetsPadding.density = scope
                // A present top bar replaces the top inset with its own height, converted to dp.
                val topPadding = if (topBarPlaceable.width == 0 && topBarPlaceable.height == 0) {
                    insetsPadding.calculateTopPadding()
                } else {
                    topBarPlaceable.height.toDp()
                }
                val bottomPadding = if (isBottomBarEmpty) {
                    insetsPadding.calculateBottomPadding()
                } else {
                    bottomBarPlaceable.height.toDp()
                }
                val startPadding = PaddingCalculations.calculateStartPadding(insetsPadding, layoutDirection)
                val endPadding = PaddingCalculations.calculateEndPadding(insetsPadding, layoutDirection)
                // This value is written before the content slot is subcomposed, so the content can
                // read this pass's padding while it composes.
                contentPadding.state.value = InnerPadding(startPadding, topPadding, endPadding, bottomPadding)
                // The content is measured against the full loose constraints, not reduced by the
                // bars; the padding written above carries the space they take.
                val contentPlaceable = (ListUtils.first(subcompose(ScaffoldSlot.MainContent, content)) as Measurable)
                    .measure(looseConstraints)
                // Collects every placeable and offset so the placement block can position the
                // slots after measuring ends.
                val placement = ScaffoldMeasureResult()
                placement.content = contentPlaceable
                placement.topBar = topBarPlaceable
                placement.snackbar = snackbarPlaceable
                placement.layoutWidth = layoutWidth
                placement.insets = insets
                placement.scope = scope
                placement.layoutHeight = layoutHeight
                placement.snackbarOffsetFromBottom = snackbarOffsetFromBottom
                placement.bottomBar = bottomBarPlaceable
                placement.fabPlacement = fabPlacement
                placement.fab = fabPlaceable
                placement.fabOffsetFromBottom = fabOffsetFromBottom
                // The layout always takes the full max width and height from the incoming
                // constraints.
                layout(layoutWidth, layoutHeight, placementBlock = placement)
            }
        }
        // Branches 2 to 15 share one pattern: seven fields are cast to the composable's parameters
        // and p2 is not read. Setting bit 0 of c happens before updateChangedFlags rewrites the
        // mask.
        2 -> scraperStatusPage(
            d as ScraperStatus,
            e as ArtSettingsState,
            f as AccountRepository,
            g as Function0<Unit>,
            h as Function0<Unit>,
            i as Function0<Unit>,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        3 -> priteNexSheet(
            d as SettingsLoader,
            e as ThemeResolver,
            f as ButtonState,
            g as WallpaperViewModel,
            h as ManagerContainer,
            i as Function1<Any, Unit>,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        // The four String fields come first, then two callbacks, with the Modifier last in j.
        4 -> ConfirmationDialog(
            d as String,
            e as String,
            f as String,
            g as String,
            h as Function0<Unit>,
            i as Function0<Unit>,
            j as Modifier,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        // All five callback parameters come from g through j plus f.
        5 -> AppOptionsSheets.AppIconSheet(
            d as AppActions,
            e as AppOptionsTarget,
            f as Function0<Unit>,
            g as Function0<Unit>,
            h as Function0<Unit>,
            i as Function0<Unit>,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        6 -> DockAppItem(
            d as AppInfo,
            e as DockSize,
            f as Function0<Unit>,
            g as Function0<Unit>,
            h as Function0<Unit>,
            i as FocusRequester,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        7 -> RepoSheetHost(
            d as JingleRepoRemoval,
            e as List<Any>,
            f as JingleDownload,
            g as PlaybackController,
            h as Function1<Any, Unit>,
            i as Function1<Any, Unit>,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        8 -> systemListPage(
            d as List<Any>,
            e as List<Any>,
            f as SystemsNav,
            g as GameFolderRepository,
            h as Function1<Any, Unit>,
            i as Function0<Unit>,
            j as Function1<Any, Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        // Field f is passed on as a two-argument function without narrowing its types.
        9 -> ThemeDecorView(
            d as ViewSpec,
            e as ThemeSource,
            f as Function2<Any, Any, Any>,
            g as Modifier,
            h as File,
            i as ThemeInsets,
            j as Function1<Any, Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        10 -> ESDESettingsContent(
            d as Function0<Unit>,
            e as Function0<Unit>,
            f as Function0<Unit>,
            g as Function0<Unit>,
            h as Function0<Unit>,
            i as Function0<Unit>,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        // The String sits in e, between the item and the variant.
        11 -> InfoContent(
            d as InfoItem,
            e as String,
            f as ApkVariant,
            g as Function1<Any, Unit>,
            h as Function0<Unit>,
            i as Function1<Any, Unit>,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        // Field f is a two-argument function. The remaining fields hold one- or zero-argument
        // callbacks.
        12 -> EditCanvasContent(
            d as CanvasLayout,
            e as Function1<Any, Unit>,
            f as Function2<Any, Any, Any>,
            g as Function1<Any, Unit>,
            h as Function1<Any, Unit>,
            i as Function0<Unit>,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        // The animatable is captured in f and passed through under its aliased import name.
        13 -> cardFileJump(
            d as LibraryJump,
            e as List<Any>,
            f as AnimatedValueScope,
            g as MutableStateHolder,
            h as MotionSpec,
            i as Function1<Any, Unit>,
            j as Function2<Any, Any, Any>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        // Field e goes through uncast, so any value type reaches this parameter.
        14 -> LibraryFreshImage(
            d as String,
            e,
            f as Modifier,
            g as ContentScale,
            h as Alignment,
            i as Function1<Any, Unit>,
            j as Function0<Unit>,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
        else -> spine(
            d as String,
            e as String,
            f as StacksSpineColors,
            g as Function0<Unit>,
            h as SizeScaler,
            i as ComposableCardHolder,
            j as StacksItemSize,
            p1 as Composer,
            updateChangedFlags(c or 1)
        )
    }
}
