/*
 * Renders the system picker as a loading skeleton, an empty-state message or a layout of focusable
 * system tiles. SystemGrid picks the state, works out the column count, tile size and spacing from
 * the app settings and the nav bar position, and passes SystemTileLayout a lambda that builds one
 * SystemTileCard per tile. Each card scales and lifts a shadow when it gains focus, reports focus
 * through onFocused, and turns clicks, long presses and certain keys into the action and customize
 * callbacks. A tile shows either a custom background image with an optional name overlay or a
 * bundled SVG logo, and falls back to plain text when the logo fails to load.
 */
package ui.frontend

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import model.ChooserViewModel as ColumnConfig
import app.prefs.SystemCustomization
import app.feed.ThemeColors
import app.bralevex.LocalImageLoader
import app.bralevex.SystemNameMapping
import app.launcher.LocalAppSettings
import app.launcher.JarnHelpers.Companion.animatedFocusedScale
import theme.LocalBarPosition as LocalNavBarPosition
import app.esde.focusFloatPhase
import app.esde.rememberFloatAmplitude
import settings.BarPosition as NavBarPosition
import app.util2.CommonUtils
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import brian.home.R

/**
 * Padding inside each tile, shared by the skeleton placeholders and the real cards so both line
 * up.
 */
val gridPadding = DimenTokens.spacingMedium
/**
 * Spacing between tiles is built from this value plus spacingLarge (see axisPadding below).
 */
val gridSpacing = DimenTokens.spacingLarge

@Composable
fun SystemGrid(
    items: List<SystemTile>,
    isLoading: Boolean,
    config: ColumnConfig,
    modifier: Modifier,
    selectedIndex: Int,
    selectedKey: Any?,
    transparentBackground: Boolean,
    customizations: Map<String, SystemCustomization>,
    title: String,
    columnCount: Int,
    onSystemSelected: (String) -> Unit,
    onSystemActionRequested: (String) -> Unit,
    onCustomizeSystem: (String) -> Unit,
) {
    val settings = CommonUtils.collectStateWithLifecycle(LocalAppSettings.current.settings)
    val backgroundColor = if (transparentBackground) {
        Color.Transparent
    } else {
        ThemeColors.background()
    }

    Box(modifier = modifier.background(backgroundColor)) {
        // The skeleton shows only while loading with nothing to display; if items already exist
        // during a reload, the real tiles stay visible.
        if (isLoading && items.isEmpty()) {
            // A columnCount of zero or less falls back to 8. The value is used as the number of
            // placeholder tiles, not as a grid width.
            val skeletonColumns = columnCount.takeIf { it > 0 } ?: 8
            SystemSkeletonGrid(
                config = config,
                columnCount = skeletonColumns,
                tileScale = settings.value.frontendSystemTileScale,
                modifier = Modifier.fillMaxSize()
            )
        } else if (items.isEmpty()) {
            // Reached only when loading has finished and the list is still empty.
            Text(
                text = stringResource(R.string.frontend_no_systems),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // Items are non-empty in this branch, so this is the first tile's name. It is
            // re-derived whenever the items list changes.
            val firstSystemKey by remember(items) { derivedStateOf { items.firstOrNull()?.systemName.orEmpty() } }
            // A null selectedKey falls back to the first system, so focus always has a target. For
            // example, with selectedKey null and items starting with "snes", the focused key is
            // "snes".
            val effectiveSelectedKey by remember(firstSystemKey, selectedKey) {
                derivedStateOf { selectedKey?.toString() ?: firstSystemKey }
            }
            val tileScale = settings.value.frontendSystemTileScale
            // A bottom bar forces two columns whatever the tile scale. Otherwise a scale of 1.2
            // gives 3 columns and a scale of 1.0 gives 4.
            val isBottomBar = LocalNavBarPosition.current == NavBarPosition.BOTTOM
            // Two columns next to a bottom bar, otherwise fewer columns for larger tiles
            val columns = if (isBottomBar) 2 else if (tileScale >= 1.15f) 3 else 4
            val layoutPadding = PaddingValues(
                horizontal = DimenTokens.spacingXLarge,
                vertical = DimenTokens.contentVerticalPadding
            )
            // The gap between tiles is the sum of two spacing tokens, on top of the gridPadding
            // already inset inside each tile.
            val axisPadding = gridSpacing + DimenTokens.spacingLarge
            // Tile size scales linearly with the setting, so a scale of 1.2 makes tiles 20% larger
            // than the base height.
            val tileLongEdge = ImageSizeStub.baseHeight * tileScale
            val layoutAlignment = settings.value.frontendSystemRowAlignment
            val focusedKeyState = effectiveSelectedKey
            // Keyed on onSystemSelected, so the same lambda instance is reused across
            // recompositions while the callback is unchanged.
            val onSelectStable = remember(onSystemSelected) {
                { key: String -> onSystemSelected(key) }
            }
            // The index is ignored; each tile is keyed by systemName, so a tile keeps its identity
            // when the list is reordered.
            val itemKey = remember { { _: Int, system: SystemTile -> system.systemName } }
            SystemTileLayout(
                items = items,
                config = config,
                columns = columns,
                contentPadding = layoutPadding,
                itemSize = tileLongEdge,
                layoutAlignment = layoutAlignment,
                selectedIndex = selectedIndex,
                focusedKey = focusedKeyState,
                spacing = axisPadding,
                onItemFocused = onSelectStable,
                itemKey = itemKey,
            ) { system, isFocused, itemRequester, onFocused ->
                SystemTileCard(
                    system = system,
                    isSelected = isFocused,
                    itemRequester = itemRequester,
                    customization = customizations[system.systemName],
                    isReordering = system.systemName == title,
                    onFocused = onFocused,
                    onSystemActionRequested = { onSystemActionRequested(system.systemName) },
                    onCustomizeSystem = { onCustomizeSystem(system.systemName) },
                )
            }
        }
    }
}

/**
 * Draws non-scrolling placeholder tiles that pulse together. ROW uses fixed-width tiles, and GRID
 * picks its column count from the tile scale only, with no bottom-bar case.
 */
@Composable
fun SystemSkeletonGrid(
    config: ColumnConfig,
    columnCount: Int,
    tileScale: Float,
    modifier: Modifier
) {
    // Guarantees at least one placeholder when a caller passes zero or a negative count.
    val safeColumns = columnCount.coerceAtLeast(1)
    // One alpha value is shared by every placeholder, so they all pulse in step.
    val shimmerAlpha = rememberSkeletonShimmerAlpha()
    when (config) {
        ColumnConfig.ROW -> {
            LazyRow(
                modifier = modifier,
                contentPadding = PaddingValues(
                    horizontal = DimenTokens.spacingXLarge,
                    vertical = DimenTokens.contentVerticalPadding
                ),
                horizontalArrangement = Arrangement.spacedBy(DimenTokens.spacingMedium),
                userScrollEnabled = false
            ) {
                items(safeColumns) {
                    // Matches the tile width SystemGrid computes from the same base height and
                    // scale.
                    Box(Modifier.width(ImageSizeStub.baseHeight * tileScale)) {
                        SystemSkeletonTile(shimmerAlpha)
                    }
                }
            }
        }
        ColumnConfig.GRID -> {
            // Uses the same 1.15 threshold as SystemGrid (3 columns at or above it, 4 below).
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (tileScale >= 1.15f) 3 else 4),
                modifier = modifier,
                contentPadding = PaddingValues(
                    horizontal = DimenTokens.spacingXLarge,
                    vertical = DimenTokens.contentVerticalPadding
                ),
                userScrollEnabled = false
            ) {
                items(safeColumns) {
                    SystemSkeletonTile(shimmerAlpha)
                }
            }
        }
    }
}

// Alpha pulsing between 0.35 and 0.75 for the loading placeholders
@Composable
private fun rememberSkeletonShimmerAlpha(): Float {
    // Each leg lasts 900 ms and the animation reverses, so a full dim-bright-dim cycle takes 1.8
    // s.
    val transition = rememberInfiniteTransition(label = "systemSkeletonAlpha")
    val shimmerAlpha by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 0.75f,
        animationSpec = infiniteRepeatable(tween(900, easing = LinearEasing), RepeatMode.Reverse),
        label = "systemSkeletonAlpha"
    )
    return shimmerAlpha
}

/**
 * A square block inset by gridPadding and clipped to the tile shape. Only its alpha changes
 * between frames.
 */
@Composable
fun SystemSkeletonTile(alpha: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(gridPadding)
            .clip(SpacingTokens.defaultSpacing)
            .background(ThemeColors.tileColor().copy(alpha = alpha))
    )
}

@Composable
fun SystemTileCard(
    system: SystemTile,
    isSelected: Boolean,
    itemRequester: FocusRequester,
    customization: SystemCustomization?,
    isReordering: Boolean,
    onFocused: () -> Unit,
    onSystemActionRequested: () -> Unit,
    onCustomizeSystem: () -> Unit
) {
    val bounceScale = animatedFocusedScale(isSelected)
    // Fades from 0 to 1 over 180 ms as focus arrives, and back again as it leaves. It is used only
    // to fade the shadow in and out.
    val overlayAlpha by animateFloatAsState(
        targetValue = if (isSelected) 1f else 0f,
        animationSpec = tween(180, easing = FrontendFocusEasing),
        label = "systemTileFocus"
    )
    val elevation = focusFloatPhase(isSelected)
    // A separate multiplier from the settings tile scale; it is combined with the focus bounce
    // below.
    val tileScale = rememberFloatAmplitude()
    val tileBackground = resolveBackgroundColor(customization)
    val haptics = LocalView.current
    val hapticsEnabled =
        CommonUtils.collectStateWithLifecycle(LocalAppSettings.current.settings).value.frontendFocusHapticEnabled
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .graphicsLayer {
                // graphicsLayer comes before padding and clip, so the scale and shadow apply to
                // the whole tile box, padding included.
                scaleX = bounceScale * tileScale
                scaleY = bounceScale * tileScale
                // An unfocused tile has no shadow, and the shadow reaches full elevation only once
                // overlayAlpha reaches 1.
                shadowElevation = elevation * overlayAlpha
            }
            .padding(gridPadding)
            .clip(SpacingTokens.defaultSpacing)
            .background(tileBackground)
            .focusRequester(itemRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // Fires only when the tile gains focus, never when it loses focus.
                    if (hapticsEnabled) {
                        haptics.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    }
                    // Reports the focus change back through the callback the layout supplied.
                    onFocused()
                }
            }
            .onKeyEvent { keyEvent ->
                if (keyEvent.type == KeyEventType.KeyDown &&
                    (keyEvent.key == Key.ButtonMode || keyEvent.key == Key.I)
                ) {
                    onCustomizeSystem()
                    true
                } else {
                    // Other keys are not consumed, so they can still be handled elsewhere.
                    false
                }
            }
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onCustomizeSystem,
                onClick = onSystemActionRequested
            )
    ) {
        // The content is clipped together with the tile background, since it sits inside the
        // clipped Box.
        SystemTileContent(system = system, customization = customization)
        if (isReordering) {
            // Drawn after the content, so the tint sits on top of the logo or image.
            ReorderingHighlight()
        }
    }
}

/**
 * Uses the theme tile color unless the customization stores a solid color. The stored value goes
 * through toInt and then Color(Int), which reads it as packed ARGB.
 */
@Composable
private fun resolveBackgroundColor(customization: SystemCustomization?): Color {
    val solidColorArgb = customization?.solidColorArgb
    return if (solidColorArgb == null) {
        ThemeColors.tileColor()
    } else {
        Color(solidColorArgb.toInt())
    }
}

@Composable
fun SystemTileContent(system: SystemTile, customization: SystemCustomization?) {
    val backgroundUri = customization?.backgroundUri
    // Without a customization, or when showName is null, the name overlay is shown.
    val showName = customization?.showName ?: true
    // A custom background image takes precedence over the bundled logo. The solid tile color is
    // still painted behind either one.
    if (backgroundUri != null) {
        CustomBackgroundContent(system.systemName, backgroundUri, showName)
    } else {
        DefaultSystemLogoContent(system.systemName)
    }
}

@Composable
fun CustomBackgroundContent(systemName: String, backgroundUri: String, showName: Boolean) {
    val context = LocalContext.current
    Box(Modifier.fillMaxSize()) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(backgroundUri)
                .build(),
            contentDescription = systemName,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        if (showName) {
            SystemNameOverlay(systemName)
        }
    }
}

@Composable
fun DefaultSystemLogoContent(systemName: String) {
    val context = LocalContext.current
    val imageLoader = LocalImageLoader.current
    // The name is normalized once per systemName and then used as the asset file name.
    val normalizedName = remember(systemName) { SystemNameMapping.normalizeFileName(systemName) }
    // Builds an asset URI of the form system_logos/<normalized name>.svg.
    val logoData = remember(normalizedName) { "file:///android_asset/system_logos/" + normalizedName + ".svg" }
    // Keyed on logoData, so switching to a different system clears an earlier error.
    var hasLoadError by remember(logoData) { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize().padding(DimenTokens.spacingMedium)
    ) {
        if (hasLoadError) {
            SystemTileTextFallback(systemName)
        } else {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(logoData)
                    .build(),
                contentDescription = systemName,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                onState = { state ->
                    if (state is AsyncImagePainter.State.Error) {
                        // After the first error the image is swapped for the text fallback. It is
                        // not retried unless logoData changes.
                        hasLoadError = true
                    }
                }
            )
        }
    }
}

@Composable
fun ReorderingHighlight() {
    // A full-tile accent tint at 18% alpha, so the logo stays visible underneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.accentColor().copy(alpha = 0.18f))
    )
}

@Composable
fun SystemNameOverlay(systemName: String) {
    // A 35% black layer over the custom image keeps the white uppercase name readable. Names
    // longer than two lines end in an ellipsis.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.35f)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = systemName.uppercase(),
            modifier = Modifier.padding(DimenTokens.spacingMedium),
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
fun SystemTileTextFallback(systemName: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = systemName.uppercase(),
            color = ThemeColors.accentColor(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
