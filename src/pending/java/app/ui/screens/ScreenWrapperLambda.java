package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.home.AppsSortOrder;
import app.home.ContentShape;
import app.home.WidgetViewModel;

import java.util.List;
import kotlin.Unit;

/**
 * Restart block for TopBarContent.render. When the composer re-runs this scope, it calls render
 * again with the arguments captured here, so every field must hold the value from the original
 * call.
 */
public final class ScreenWrapperLambda implements t8.e_2 {
    /**
     * All fields are final, so changing any argument needs a new instance.
     */
    public final int             columnCount;
    public final int             selectedIndex;
    public final List            items;
    public final WidgetViewModel viewModel;
    public final Modifier        modifier;
    public final AppsSortOrder   sortOrder;
    public final ContentShape    shapes;
    public final List            labels;
    public final int             rowCount;
    public final h0.f0_2         itemStyle;
    public final w2.x_2          typography;
    public final long            durationMillis;
    public final t8.a_2          onAdd;
    public final t8.a_2          onEdit;
    public final t8.e_2          onDismiss;
    public final t8.c_2          onValueChange;
    public final t8.a_2          onDelete;
    public final t8.a_2          onSave;
    public final t8.a_2          onClick;
    public final t8.a_2          onRefresh;
    public final t8.a_2          onLongClick;
    public final t8.c_2          onSelect;
    public final t8.a_2          onNavigate;
    public final t8.e_2          onToggle;
    public final int             flags;
    public final int             changedFlagsOne;
    public final int             changedFlagsTwo;
    public final int             changedFlagsThree;

    public ScreenWrapperLambda(int columnCount, int selectedIndex, List items, WidgetViewModel viewModel,
                              Modifier modifier, AppsSortOrder sortOrder, ContentShape shapes,
                              List labels, int rowCount, h0.f0_2 itemStyle, w2.x_2 typography,
                              long durationMillis, t8.a_2 onAdd, t8.a_2 onEdit, t8.e_2 onDismiss,
                              t8.c_2 onValueChange, t8.a_2 onDelete, t8.a_2 onSave, t8.a_2 onClick,
                              t8.a_2 onRefresh, t8.a_2 onLongClick, t8.c_2 onSelect,
                              t8.a_2 onNavigate, t8.e_2 onToggle,
                              int flags, int changedFlagsOne, int changedFlagsTwo, int changedFlagsThree) {
        this.columnCount       = columnCount;
        this.selectedIndex     = selectedIndex;
        this.items             = items;
        this.viewModel         = viewModel;
        this.modifier          = modifier;
        this.sortOrder         = sortOrder;
        this.shapes            = shapes;
        this.labels            = labels;
        this.rowCount          = rowCount;
        this.itemStyle         = itemStyle;
        this.typography        = typography;
        this.durationMillis    = durationMillis;
        this.onAdd             = onAdd;
        this.onEdit            = onEdit;
        this.onDismiss         = onDismiss;
        this.onValueChange     = onValueChange;
        this.onDelete          = onDelete;
        this.onSave            = onSave;
        this.onClick           = onClick;
        this.onRefresh         = onRefresh;
        this.onLongClick       = onLongClick;
        this.onSelect          = onSelect;
        this.onNavigate        = onNavigate;
        this.onToggle          = onToggle;
        this.flags             = flags;
        this.changedFlagsOne   = changedFlagsOne;
        this.changedFlagsTwo   = changedFlagsTwo;
        this.changedFlagsThree = changedFlagsThree;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Argument order must match render's signature exactly. Eight arguments share the type
        // t8.a_2, so swapping two of them still compiles.
        TopBarContent.render(this.columnCount, this.selectedIndex, this.items,
                this.viewModel, this.modifier, this.sortOrder, this.shapes,
                this.labels, this.rowCount, this.itemStyle, this.typography,
                this.durationMillis, this.onAdd, this.onEdit, this.onDismiss, this.onValueChange,
                this.onDelete, this.onSave, this.onClick, this.onRefresh, this.onLongClick,
                this.onSelect, this.onNavigate, this.onToggle,
                this.flags,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsOne | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsTwo),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsThree));
        return Unit.INSTANCE;
    }
}
