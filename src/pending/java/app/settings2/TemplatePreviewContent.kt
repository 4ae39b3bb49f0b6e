/*
 * Draws a scaled-down preview of a theme template within the current constraints. It picks one
 * scale factor that fits width by height inside maxWidth by maxHeight. An outer box, clipped and
 * not focusable, takes the scaled size. An inner box is laid out at full size and shrunk by a
 * graphics layer. Inside it, JarnThemePanelOverlay is given a source built from the selection and
 * mode, with TemplatePreviewPage as its content.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import app.ixtelor.theme.JarnTheme
import app.bridge.PreferenceDao
import app.filecache.JarnThemeEntry
import app.preview.EmptySource
import app.theme3.GameSystemPair
import app.preview.JarnThemePanelOverlay
import app.theme3.SystemItem
import app.theme3.ThemeInsets
import app.theme3.ThemeSource
import app.theme5.SyncStatus
import app.theme5.ViewSpec

@Composable
fun BoxWithConstraintsScope.TemplatePreviewContent(
	width: Dp,
	maxHeight: Dp,
	height: Dp,
	theme: ViewSpec,
	selection: PreferenceDao,
	mode: SyncStatus,
	document: JarnThemeEntry,
) {
	// maxWidth comes from the scope, while maxHeight is the parameter, which shadows the scope's
	// own value. For example, maxWidth 300dp with width 1200dp gives 0.25, and maxHeight 400dp
	// with height 800dp gives 0.5. The smaller value, 0.25, wins, so the box is 300 by 200.
	val renderScale = minOf(maxWidth / width, maxHeight / height)
	val variant = JarnTheme.radius
	val titleStyle = JarnTheme.colors

	// The clip uses the theme's small radius shape.
	val containerShape = variant.smShape

	Box(
		modifier = Modifier
			.size(
				width * renderScale,
				height * renderScale,
			)
			.clip(containerShape)
			// BG
			.background(titleStyle.surface)
			.focusProperties {
				// Keeps the preview out of focus navigation.
				canFocus = false
			},
		contentAlignment = Alignment.TopStart,
	) {
		// Laid out at full size, then scaled down to fit the preview
		Box(
			modifier = Modifier
				.requiredSize(width, height)
				.graphicsLayer {
					scaleX = renderScale
					scaleY = renderScale
					// Pivoting at the top-left corner keeps the shrunk content aligned with the
					// outer box. A centered pivot would shift it inward.
					transformOrigin = TransformOrigin(
						pivotFractionX = 0f,
						pivotFractionY = 0f,
					)
				},
			contentAlignment = Alignment.TopStart,
		) {
			val systems = selection.items

			// Preview source: the first system, or the first game
			// together with its system
			val themeSource: ThemeSource = when (mode) {
				// With no systems selected, the preview falls back to EmptySource.
				SyncStatus.Systems -> systems
					.firstOrNull()
					?.let { SystemItem(it) }
					?: EmptySource

				// The paired system is null when no selected system has the game's systemId.
				// EmptySource is used only when there are no games at all.
				SyncStatus.Games -> selection
					.games.firstOrNull()
					?.let { game ->
						GameSystemPair(
							game,
							systems.firstOrNull { it.id == game.systemId },
						)
					}
					?: EmptySource
			}

			JarnThemePanelOverlay(
				theme,
				themeSource,
				{
					TemplatePreviewPage(theme, document, mode, selection)
				},
				null,
				document.themeDir,
				ThemeInsets(0, 0, 0, 0),
				null,
			)
		}
	}
}
