/*
 * Composable content for a BoxWithConstraints that sizes and lays out the tiles of one open lane.
 * It reads the item spacing from the theme and derives the tile width from the box's maximum
 * height. From those it gets the number of columns that fit in the maximum width. The result is
 * remembered as a LaneTileSize and handed with the lane, index, row count and index state to
 * LaneTiles.tiles.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import app.bridge.IndexState;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

public final class LibraryOpenLaneContent implements Function3 {

    public LibraryLane lane;
    public int laneIndex;
    public int rowCount;
    public IndexState action;
    public float widthScale;

    @Override
    public Object invoke(Object scope, Object composerObj, Object changedObj) {
        float scale = this.widthScale;
        LibraryLane libraryLane = this.lane;
        int index = this.laneIndex;
        int rows = this.rowCount;
        IndexState indexState = this.action;
        BoxWithConstraintsScope boxWithConstraints = (BoxWithConstraintsScope) scope;
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // When the caller has not already reported whether the scope changed (bits 1 and 2 are
        // clear), the composer is asked: 4 means changed, 2 means the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxWithConstraints) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18, which reports the scope as unchanged;
        // otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1724715290, intValue, -1, "com.example.calvivio.library.LibraryOpenLane.<anonymous>.<anonymous> (LibraryOpenLane.kt:68)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) composer.consume(JarnTheme.LocalDimens);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            float gap = spacing.getItemSpacing_D9Ej5fM();
            BoxWithConstraintsScope boxConstraintsScopeImpl = (BoxWithConstraintsScope) boxWithConstraints;
            // Width follows height: for example, a maximum height of 300 and a widthScale of 0.6
            // give a tile width of 180.
            float tileWidth = Dp.constructor_impl(boxConstraintsScopeImpl.getMaxHeight_D9Ej5fM() * scale);
            // Example: a maximum width of 600, tileWidth 180 and gap 12 give floor(600 / 192) = 3 columns.
            int columns = (int) (float) Math.floor(boxConstraintsScopeImpl.getMaxWidth_D9Ej5fM() / Dp.constructor_impl(tileWidth + gap));
            // Floor gives 0 when one tile plus gap is wider than the maximum width, so at least one column is
            // always kept.
            if (columns < 1) {
                columns = 1;
            }
            // All four inputs are compared with the last composition, and a change in any of them
            // builds a new LaneTileSize in place of the remembered one.
            boolean changed = composer.changed(tileWidth) | composer.changed(scale) | composer.changed(gap) | composer.changed(columns);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                LaneTileSize laneTileSize = new LaneTileSize();
                remembered = laneTileSize;
                laneTileSize.tileWidth = tileWidth;
                laneTileSize.widthScale = scale;
                laneTileSize.spacing = gap;
                laneTileSize.columns = columns;
                // Makes the new object's field writes visible before the object is published
                // through the slot table.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // The same LaneTileSize instance is reused across recompositions as long as the width,
            // scale, gap and column count stay the same.
            LaneTiles.tiles(libraryLane, index, (LaneTileSize) remembered, rows, indexState, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
