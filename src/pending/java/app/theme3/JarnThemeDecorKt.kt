/*
 * Draws a theme's decorative layers for whatever item is currently focused. JarnThemeDecorView
 * resolves media paths for the source and derives a settled copy of it. It loads focus media in
 * the background, drops hidden media kinds, and for app sources works out which panels to hide. It
 * then passes every placed layer through themeLayout to ThemeDecorLayer. ThemeDecorLayer skips
 * hidden or filtered layers, applies opacity and rotation, and picks a view by layer type.
 * ThemeBoundPicture turns a picture layer into files or an app-icon fallback, with an optional
 * tint brush.
 */
@file:JvmName("JarnThemeDecorKt")

package app.theme3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import app.focus.sourcesForFocus
import app.launcher.FrontendUtils
import app.library.GameRepository
import app.theme5.DateItem
import app.theme5.Orientation as GradientDirection
import app.theme5.Picture2
import app.theme5.Rating
import app.theme5.Text
import app.theme5.ThemePanel
import app.theme5.Video
import app.theme5.ViewSpec
import app.util2.CommonUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import java.io.File

@Composable
public fun JarnThemeDecorView(
    spec: ViewSpec,
    source: ThemeSource,
    render: (ThemeSource, Modifier) -> Unit,
    modifier: Modifier = Modifier,
    mediaRoot: File?,
    viewModel: HomeViewModel?,
    resolvePreviewPaths: (ThemeSource) -> ThemeSource? = { it },
) {
    val pathResolver = LocalThemePathResolver.current
    // System-bound sources get their media paths resolved before use.
    val resolved =
        when (source) {
            // ActionBinding and AppSource carry no system, so they pass through unchanged. A
            // GameSystemPair whose system is null keeps that null.
            ActionBinding,
            is AppSource,
            -> source
            is SystemItem -> SystemItem(pathResolver.resolvePaths(source.system))
            is GameSystemPair ->
                GameSystemPair(
                    source.game,
                    source.system?.let { pathResolver.resolvePaths(it) },
                )
        }
    // The immediate source drives filtering and the settled copy drives media loading, so the two
    // can differ for a while after focus moves.
    val settled = CommonUtils.rememberSettled(resolved, 200L, { false })
    val context = LocalContext.current
    val libraryData = remember(context) { GameRepository.getLibraryData(context) }
    val canLoadArt = CommonUtils.rememberJarnArtCanLoad()
    // The id comes from the settled source and is null when getRomInfo finds nothing. Media
    // reloads follow this id, not every change of the immediate source.
    val gameId = FrontendUtils.getRomInfo(settled)?.id
    // Starts as an empty ContextCallback. Any change to libraryData, gameId or canLoadArt restarts
    // the load, and the result replaces the value when it completes.
    val loadedMedia =
        produceState(
            initialValue = ContextCallback(),
            key1 = libraryData,
            key2 = gameId,
            key3 = canLoadArt,
        ) {
            value = loadThemeFocusMedia(libraryData, gameId, canLoadArt)
        }
    val hiddenKinds = LocalHiddenMediaKinds.current
    val media =
        remember(loadedMedia.value, hiddenKinds) {
            val current = loadedMedia.value
            // With nothing hidden, the loaded object is reused as is and no copy is built.
            if (hiddenKinds.isEmpty()) {
                current
            } else {
                // The rebuild keeps gameId and drops each media entry whose key is in hiddenKinds.
                ContextCallback(
                    current.gameId,
                    current.media.filterKeys { key ->
                        key !in hiddenKinds
                    },
                )
            }
        }
    val hiddenPanelIds =
        remember(
            spec.layers,
            resolved,
            media,
            mediaRoot,
        ) {
            // Panels are only hidden for app sources. Every other source leaves all panels shown.
            if (resolved !is AppSource) {
                emptySet<String>()
            } else {
                val visible =
                    spec.layers
                        .filter { layer ->
                            if (layer is ThemePanel) return@filter false
                            if (!ThemeFieldParser.matchesFilter(layer.condition, resolved, media)) {
                                return@filter false
                            }
                            when (layer) {
                                is Text -> {
                                    ThemeFieldParser.resolveFieldValue(layer.field, resolved) != null
                                }
                                is DateItem -> {
                                    ThemeFieldParser.resolveDateValue(layer.field, resolved) != null
                                }
                                is Rating -> {
                                    ThemeFieldParser.parseRating(resolved) != null
                                }
                                is Picture2 -> {
                                    layer
                                        .sourcesFor(
                                            FrontendUtils.getLabel(resolved),
                                        ).let { sources ->
                                            ArtworkType.hasIconLayer(
                                                sources,
                                                resolved,
                                            ) || ThemeFieldParser.resolveTextFields(sources, resolved, media, mediaRoot).isNotEmpty()
                                        }
                                }
                                is ThemePanel, is Video -> {
                                    // Video layers are treated as never visible here, so they
                                    // alone never keep a panel shown.
                                    false
                                }
                            }
                        }
                // Panels without any visible layer centred inside them are hidden.
                spec.layers
                    .filterIsInstance<ThemePanel>()
                    .filterNot { panel ->
                        visible.any { layer ->
                            val frame = layer.frame
                            // This is the centre of the layer's box. For example, x=100, width=40
                            // and anchorX=0.5 give a left edge of 80 and a centre x of 100.
                            val x = frame.width * 0.5f + (frame.x - frame.anchorX * frame.width)
                            val y = frame.height * 0.5f + (frame.y - frame.anchorY * frame.height)
                            val bounds = panel.frame
                            val left = bounds.x - bounds.anchorX * bounds.width
                            val top = bounds.y - bounds.anchorY * bounds.height
                            // The ranges are inclusive, so a centre that lies exactly on the
                            // panel's edge still counts as inside it.
                            x in left..(left + bounds.width) && y in top..(top + bounds.height)
                        }
                    }.mapTo(HashSet<String>()) { it.id }
            }
        }
    // The focus bundles both sources, the filtered media and the hidden panel ids, which
    // ThemeDecorLayer reads for every layer.
    val focus = ThemeDecorFocus(resolved, settled, media, mediaRoot, hiddenPanelIds)
    val content: @Composable (PlacedThemeLayer) -> Unit = { placed ->
        ThemeDecorLayer(placed, focus)
    }
    themeLayout(spec, render, content, modifier, viewModel, resolvePreviewPaths)
}

@Composable
public fun ThemeBoundPicture(
    picture: Picture2,
    focus: ThemeDecorFocus,
    size: ThemePxSize,
) {
    val sources = sourcesForFocus(focus, picture::sourcesFor)
    val source = focus.source
    val settled = focus.settledSource
    // Files are resolved against the settled source, while the icon fallback below checks the
    // immediate source.
    val files = ThemeFieldParser.resolveTextFields(sources, settled, focus.media, focus.mediaRoot)
    val app = (source as? AppSource)?.app
    // The app icon is shown only when no file resolved, the source is an AppSource with a non-null
    // app, and hasIconLayer accepts the sources.
    if (files.isEmpty() && app != null && ArtworkType.hasIconLayer(sources, source)) {
        ArtworkType.CardMeasuredDescriptionBox(picture.id, app)
        return
    }
    // With neither files nor an icon, nothing is drawn.
    if (files.isEmpty()) return
    val tint = picture.tint
    val gradient: Brush? =
        tint?.let {
            // The tint colours can vary by system, and the id is null when no system info is
            // found.
            val colors = tint.colorsFor(FrontendUtils.getSystemInfo(settled)?.id)
            val startValue = Color(colors.start)
            val end = colors.end
            // Without an end colour, the tint becomes a solid brush of the start colour.
            if (end != null) {
                val endValue = Color(end.value)
                when (tint.axis) {
                    GradientDirection.Horizontal ->
                        Brush.horizontalGradient(
                            listOf(startValue, endValue),
                        )
                    GradientDirection.Vertical ->
                        Brush.verticalGradient(
                            listOf(startValue, endValue),
                        )
                }
            } else {
                SolidColor(startValue)
            }
        }
    // The gradient is null when the picture has no tint.
    PictureSourcesView(files, picture.fit, picture.anchor, size, gradient)
}

@Composable
public fun ThemeDecorLayer(
    placed: PlacedThemeLayer,
    focus: ThemeDecorFocus,
) {
    val size = placed.size
    val source = focus.source
    val layer = placed.layer
    // The hidden-id check runs before the condition filter.
    if (layer.id in focus.hiddenLayerIds) return
    // The condition is tested against the immediate source, not the settled one.
    if (!ThemeFieldParser.matchesFilter(layer.condition, source, focus.media)) return
    val stretch = LocalDecorStretch.current
    Box(
        modifier =
            (
                if (stretch) {
                    // When stretching, only the width is filled and the height follows the
                    // content.
                    Modifier.fillMaxWidth(1f)
                } else {
                    Modifier.fillMaxSize(1f)
                }
            ).graphicsLayer {
                // Opacity and rotation apply to the whole box, so they cover every kind of layer
                // alike.
                alpha = layer.opacity
                rotationZ = layer.rotation
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Text, date and rating views get only the source. Picture and video views get the full
        // focus and the placed size.
        when (layer) {
            is Text -> TextLayerView(layer, source)
            is DateItem -> DateLayerView(layer, source)
            is Rating -> RatingLayerView(layer, source)
            is ThemePanel -> PanelLayerView(layer)
            is Picture2 -> ThemeBoundPicture(layer, focus, size)
            is Video -> VideoLayerView(layer, focus, size)
        }
    }
}
