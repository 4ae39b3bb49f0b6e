/*
 * Captures every argument of a TopBarContent.render call so that call can be replayed later with a
 * new Composer. invoke forwards all stored values in their order and passes the composer through.
 * It also runs the three changed-flag words through updateChangedFlags, setting bit 0 on the
 * first. All fields are final, so every replay uses the values captured at construction.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.home.AppsSortOrder;
import app.home.ContentShape;
import app.home.WidgetViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

public final class ScreenWrapperLambda implements Function2 {
    public final int             columnCount;
    public final int             selectedIndex;
    public final List            items;
    public final WidgetViewModel viewModel;
    public final Modifier        modifier;
    public final AppsSortOrder   sortOrder;
    public final ContentShape    shapes;
    public final List            labels;
    public final int             rowCount;
    /**
     * itemStyle holds a PagerState and typography holds a NavController; both go to render in
     * these positions.
     */
    public final androidx.compose.foundation.pager.PagerState         itemStyle;
    public final NavController          typography;
    /**
     * A long, unlike the int parameters around it, so it keeps its own place in render's argument
     * list.
     */
    public final long            durationMillis;
    public final Function0          onAdd;
    public final Function0          onEdit;
    public final Function2          onDismiss;
    public final Function1          onValueChange;
    public final Function0          onDelete;
    public final Function0          onSave;
    public final Function0          onClick;
    public final Function0          onRefresh;
    public final Function0          onLongClick;
    public final Function1          onSelect;
    public final Function0          onNavigate;
    public final Function2          onToggle;
    /**
     * Passed to render unchanged, just before the composer.
     */
    public final int             flags;
    /**
     * Changed-flag words handed to render through updateChangedFlags; only the first gets bit 0
     * set on each replay.
     */
    public final int             changedFlagsOne;
    public final int             changedFlagsTwo;
    public final int             changedFlagsThree;

    /**
     * Parameters follow render's order, and each is stored unchanged in the matching final field.
     */
    public ScreenWrapperLambda(int columnCount, int selectedIndex, List items, WidgetViewModel viewModel,
                              Modifier modifier, AppsSortOrder sortOrder, ContentShape shapes,
                              List labels, int rowCount, androidx.compose.foundation.pager.PagerState itemStyle, NavController typography,
                              long durationMillis, Function0 onAdd, Function0 onEdit, Function2 onDismiss,
                              Function1 onValueChange, Function0 onDelete, Function0 onSave, Function0 onClick,
                              Function0 onRefresh, Function0 onLongClick, Function1 onSelect,
                              Function0 onNavigate, Function2 onToggle,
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

    /**
     * The Integer argument is only unboxed, so a null throws but its value is never used; the
     * Composer argument is cast and passed through.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Argument order must match render's signature exactly. Eight arguments share the type
        // Function0, so swapping two of them still compiles.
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
