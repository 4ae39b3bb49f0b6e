/*
 * Content lambda for a BoxWithConstraints that reads the box's max width and height and derives an
 * art size and a corner radius from the spacing values and the available width. When artwork is
 * present, it draws the image through a modifier padded by that art size and clipped to a rounded
 * shape. Otherwise it shows a scrim placeholder if showPlaceholder is set, or a plain label tile;
 * both use the same string resource and ignore the modifier. The caller fills all five fields
 * before the lambda runs.
 */
package app.canvas;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.ixtelor.theme.Spacing;
import app.launcher.model.EsdeArtItem;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** The art tile's content: art sized from the box constraints, clipped to a rounded shape. */
public final class CanvasArtTileContent implements Function3 {
    public Spacing dimens;
    public EsdeArtItem placement;
    public CanvasStageArt artwork;
    public boolean showPlaceholder;
    public float availableWidth;

    @Override
    public final Object invoke(Object $this$BoxWithConstraints, Object $composer, Object $changed) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) $this$BoxWithConstraints;
        Composer composer = (Composer) $composer;
        int $changed$iv = (Integer) $changed;
        // When the caller passed no change information for the scope, ask the composer whether it
        // changed and record 4 or 2 in the flags.
        if (($changed$iv & 6) == 0) {
            $changed$iv |= composer.changed(boxScope) ? 4 : 2;
        }
        // The composer decides from these flags whether the body must run; if not, the whole group
        // is skipped and the earlier output stays.
        if (!composer.shouldExecute(($changed$iv & 19) != 18, $changed$iv & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(47368815, $changed$iv, -1, "com.example.calvivio.canvas.ArtTile.<anonymous> (CanvasArtTile.kt:90)");
            }
            BoxWithConstraintsScope constraints = (BoxWithConstraintsScope) boxScope;
            // The shorter of the two max sides drives the size, so a wide box and a tall box with
            // the same short side get equal art.
            float minSide = Dp.constructor_impl(Math.min(constraints.getMaxWidth_D9Ej5fM(), constraints.getMaxHeight_D9Ej5fM()));
            float coerceArtSize = Dp.constructor_impl(this.dimens.baseSize * 0.75f);
            float f2 = this.dimens.maxSize;
            // Art takes 12% of the shorter side, kept between 75% of the base size and the max size.
            float artSize2 = Dp.constructor_impl(RangesKt.coerceIn(Dp.constructor_impl(minSide * 0.12f), coerceArtSize, f2));
            float f3 = this.dimens.minSize;
            // The radius starts as whatever width is left after the art size, which can be
            // negative when the art is wider than the available width.
            float radius = Dp.constructor_impl(this.availableWidth - artSize2);
            float f4 = this.availableWidth;
            float fCropRadius = Dp.constructor_impl(Math.min(f3, f4));
            // Takes the larger of the two values: with availableWidth 30 and art size 40 the
            // difference is -10, so the floor min(minSize, 30), for example 8, becomes the radius;
            // with width 100 and art 24 the radius is 76.
            float radius2 = radius < fCropRadius ? fCropRadius : radius;
            RoundedCornerShape roundedShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(radius2));
            // The art size also serves as padding on all four sides, and the clip comes after the
            // padding, so the rounded corners apply to the inset area.
            Modifier fillModifier = ClipKt.clip(PaddingKt.padding_3ABfNKs(Modifier.Companion, artSize2), roundedShape);
            // Each branch sits in its own replace group, so switching between image, placeholder
            // and label replaces the old content instead of reusing its slots.
            if (this.artwork != null) {
                composer.startReplaceGroup(-1723198939);
                ArtTiles.ArtTileImage(boxScope, this.placement, this.artwork, fillModifier, this.showPlaceholder, composer, $changed$iv & 14);
                composer.endReplaceGroup();
            } else if (this.showPlaceholder) {
                composer.startReplaceGroup(-1723196301);
                ArtTiles.ArtScrimPlaceholder(boxScope, StringResources_androidKt.stringResource(R.string.calvivio_canvas_tile_art, composer, 0), composer, $changed$iv & 14);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1723193463);
                CanvasTilesKt.LabelTile(boxScope, StringResources_androidKt.stringResource(R.string.calvivio_canvas_tile_art, composer, 0), composer, $changed$iv & 14);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
