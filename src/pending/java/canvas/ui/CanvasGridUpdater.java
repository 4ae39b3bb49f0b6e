/*
 * Restart callback that reruns UnifiedCanvasTab with the exact arguments and flag words of an
 * earlier call. The constructor takes the values in UnifiedCanvasTab's own order, with spanCount
 * third and rowCount eleventh, and stores them in final fields. invoke is then called with a
 * Composer and an Int, and forwards everything in one call. Because the fields are final, one
 * instance can replay the same snapshot on each recomposition.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.canvas3.CanvasViewModel;
import app.coroutines.SettingsViewModel;
import app.coroutines.ToggleViewModel;
import app.pritenex.PriteNexViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import app.coroutines.ColorScheme;
import androidx.compose.foundation.pager.PagerState;

public final class CanvasGridUpdater implements Function2 {
    public final int columnCount;
    public final PagerState gridState;
    public final Modifier modifier;
    public final List widgets;
    public final Function0 onAdd;
    public final Function0 onRemove;
    public final Function0 onMove;
    public final Function1 onDrop;
    public final Function0 onReorder;
    public final Function0 onSelect;
    public final CanvasViewModel cellSize;
    public final PriteNexViewModel gridPadding;
    public final ColorScheme colors;
    public final SettingsViewModel shapes;
    public final ToggleViewModel typography;
    public final int spanCount;
    public final int rowCount;
    public final int changedFlags;
    public final int defaultFlags;

    public CanvasGridUpdater(int columnCount, PagerState gridState, int spanCount, Modifier modifier, List widgets,
            Function0 onAdd, Function0 onRemove, Function0 onMove, Function1 onDrop, Function0 onReorder,
            int rowCount, Function0 onSelect, CanvasViewModel cellSize, PriteNexViewModel gridPadding,
            ColorScheme colors, SettingsViewModel shapes, ToggleViewModel typography, int changedFlags, int defaultFlags) {
        // Fields are assigned by name, not in parameter order, so the argument positions in invoke
        // must follow UnifiedCanvasTab rather than this constructor.
        this.columnCount = columnCount;
        this.gridState = gridState;
        this.spanCount = spanCount;
        this.modifier = modifier;
        this.widgets = widgets;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onMove = onMove;
        this.onDrop = onDrop;
        this.onReorder = onReorder;
        this.rowCount = rowCount;
        this.onSelect = onSelect;
        this.cellSize = cellSize;
        this.gridPadding = gridPadding;
        this.colors = colors;
        this.shapes = shapes;
        this.typography = typography;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object hostView, Object iuid) {
        Composer c = (Composer) hostView;
        // Throws NullPointerException when the second argument is null; its value is not otherwise
        // read.
        iuid.getClass();
        // OR-ing 1 sets bit 0, the force bit, so the rerun cannot be skipped as unchanged.
        // defaultFlags gets no such bit and is passed through updateChangedFlags as it is.
        int changed0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        UnifiedCanvasTabKt.UnifiedCanvasTab(this.columnCount, this.gridState, this.spanCount, modifier, widgets, onAdd, onRemove, onMove, onDrop, onReorder, rowCount, onSelect, cellSize, gridPadding, colors, shapes, typography, c, changed0, changed1);
        return Unit.INSTANCE;
    }
}
