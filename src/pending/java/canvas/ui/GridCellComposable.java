/*
 * Restart callback that reruns TileSlot with one cell's saved arguments: an entry, three float
 * measurements, a provider name, a modifier, drag state, two booleans and two callbacks. Every
 * field is public and must be filled before invoke runs. invoke copies them to locals and makes a
 * single call.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.launcher.model.EntryMatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GridCellComposable implements Function2 {
    public EntryMatcher item;
    public State dragState;
    public Modifier modifier;
    public float cellWidth;
    public float cellHeight;
    public float cellSpacing;
    public String providerName;
    public boolean isSelected;
    public boolean isEnabled;
    public Function3 onSelect;
    public Function2 onDrag;
    public int widthFlags;
    public int heightFlags;
    public int defaultFlags;

    @Override
    public final Object invoke(Object target, Object earlyPrefixLength) {
        EntryMatcher item = this.item;
        float width = this.cellWidth;
        float height = this.cellHeight;
        float spacing = this.cellSpacing;
        String providerName = this.providerName;
        Modifier modifier = this.modifier;
        State dragState = this.dragState;
        boolean isSelected = this.isSelected;
        boolean isEnabled = this.isEnabled;
        Function3 onSelect = this.onSelect;
        Function2 onDrag = this.onDrag;
        int widthFlags = this.widthFlags;
        int heightFlags = this.heightFlags;
        int defaultFlags = this.defaultFlags;
        Composer c = (Composer) target;
        Object iuid = earlyPrefixLength;
        // Null-checks the Int that the restart signature passes; its value is not used.
        iuid.getClass();
        // widthFlags gets the force bit so the rerun cannot be skipped, heightFlags goes through
        // updateChangedFlags without it, and defaultFlags is passed raw.
        CanvasGridLayoutKt.TileSlot(item, width, height, spacing, providerName, modifier, dragState, isSelected, isEnabled, onSelect, onDrag, c, RecomposeScopeImplKt.updateChangedFlags(widthFlags | 1), RecomposeScopeImplKt.updateChangedFlags(heightFlags), defaultFlags);
        return Unit.INSTANCE;
    }
}
