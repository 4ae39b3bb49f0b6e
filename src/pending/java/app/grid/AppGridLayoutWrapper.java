/*
 * Restart block for AppGridLayout. When Compose reruns this scope, it calls AppGridLayout again
 * with the arguments captured in its fields and the composer it receives. Despite their names,
 * flags, spacing and rowSpacing fill the change-flag positions and columnSpacing fills the last
 * int position, so none of them is a layout value.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class AppGridLayoutWrapper implements Function2
{
    public int rowIndex;
    public int columnIndex;
    public List rowItems;
    public Modifier modifier;
    public SnapshotStateMap focusRequesters;
    public Function1 onItemClick;
    public Function0 onFocusChanged;
    public Function1 itemContent;
    public Function1 onSelect;
    public Function1 onLongClick;
    public List headers;
    public List footers;
    public Function1 badges;
    public boolean focusable;
    public float horizontalPadding;
    public float verticalPadding;
    public PaddingValues textStyle;
    public boolean selected;
    public boolean enabled;
    public LazyGridState layoutState;
    public boolean visible;
    public int flags;
    public int spacing;
    public int rowSpacing;
    public int columnSpacing;

    @Override
    public final Object invoke(final Object obj, final Object obj2)
    {
        int rowIndex = this.rowIndex;
        int columnIndex = this.columnIndex;
        List rowItems = this.rowItems;
        Modifier modifier = this.modifier;
        SnapshotStateMap focusRequesters = this.focusRequesters;
        Function1 onItemClick = this.onItemClick;
        Function0 onFocusChanged = this.onFocusChanged;
        Function1 itemContent = this.itemContent;
        Function1 onSelect = this.onSelect;
        Function1 onLongClick = this.onLongClick;
        List headers = this.headers;
        List footers = this.footers;
        Function1 badges = this.badges;
        boolean focusable = this.focusable;
        float horizontalPadding = this.horizontalPadding;
        float verticalPadding = this.verticalPadding;
        PaddingValues textStyle = this.textStyle;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        LazyGridState layoutState = this.layoutState;
        boolean visible = this.visible;
        int flags = this.flags;
        int spacing = this.spacing;
        int rowSpacing = this.rowSpacing;
        int columnSpacing = this.columnSpacing;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // flags | 1 sets the force bit, so the restarted call recomposes instead of skipping. The
        // change-flag words go through updateChangedFlags, while columnSpacing is passed
        // unchanged.
        AppGridLayoutKt.AppGridLayout(rowIndex, columnIndex, rowItems, modifier, focusRequesters, onItemClick, onFocusChanged,
                itemContent, onSelect, onLongClick, headers, footers, badges, focusable, horizontalPadding,
                verticalPadding, textStyle, selected, enabled, layoutState, visible, composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(spacing),
                RecomposeScopeImplKt.updateChangedFlags(rowSpacing), columnSpacing);

        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
