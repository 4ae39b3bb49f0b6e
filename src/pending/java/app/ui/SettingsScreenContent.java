/*
 * A restart lambda that replays a call to the apps tab composable with twenty-two captured
 * arguments and the current Composer. The constructor takes its parameters in a different order
 * than they are passed on. The last three ints, rowSpacing, elevation and iconSize, are not used
 * as sizes at this call. They become the three changed-flag words that AppsTab receives after the
 * Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coroutines.SettingsViewModel;
import app.coroutines.ToggleViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;

public final class SettingsScreenContent implements Function2 {
    public final Function0 onBack;
    public final PagerState scaffoldState;
    public final SettingsViewModel state;
    public final ToggleViewModel viewModel;
    public final long timeout;
    public final Function1 onValueChange;
    public final Function0 onSave;
    public final Function1 onSelect;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function0 onRefresh;
    public final Function0 onClose;
    public final Function0 onReset;
    public final List items;
    public final List sections;
    public final List footers;
    public final boolean enabled;
    public final Function2 footer;
    public final int columnCount;
    public final int padding;
    public final int spacing;
    public final int rowSpacing;
    public final int elevation;
    public final int iconSize;

    /**
     * Argument order must match the call sites exactly. There are runs of Function0 and int
     * parameters, so a swap still compiles but wires the wrong value.
     */
    public SettingsScreenContent(
            List items,
            List sections,
            boolean enabled,
            int columnCount,
            int padding,
            int spacing,
            List footers,
            ToggleViewModel viewModel,
            SettingsViewModel state,
            long timeout,
            PagerState scaffoldState,
            Function0 onBack,
            Function0 onSave,
            Function1 onSelect,
            Function0 onEdit,
            Function0 onDelete,
            Function0 onShare,
            Function0 onRefresh,
            Function0 onClose,
            Function1 onValueChange,
            Function0 onReset,
            Function2 footer,
            int rowSpacing,
            int elevation,
            int iconSize) {
        this.items = items;
        this.sections = sections;
        this.enabled = enabled;
        this.footer = footer;
        this.columnCount = columnCount;
        this.padding = padding;
        this.spacing = spacing;
        this.scaffoldState = scaffoldState;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
        this.onValueChange = onValueChange;
        this.onReset = onReset;
        this.footers = footers;
        this.viewModel = viewModel;
        this.state = state;
        this.timeout = timeout;
        this.rowSpacing = rowSpacing;
        this.elevation = elevation;
        this.iconSize = iconSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is not read.
        Composer composer = (Composer) p1;
        // Only the first flag word gets bit 0, which forces the restarted call to recompose. The
        // other two pass through updateChangedFlags without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | rowSpacing);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(elevation);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(iconSize);
        // The argument order here follows the target's parameter list, not the field or
        // constructor order.
        AppsTabKt.AppsTab(items, sections, enabled, columnCount, padding, spacing, footers, viewModel, state, timeout, scaffoldState, onBack, onSave, onSelect,
                onEdit, onDelete, onShare, onRefresh, onClose, onValueChange, onReset, footer, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
