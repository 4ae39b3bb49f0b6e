/*
 * Restart callback for the ROM detail screen. Compose calls it with a Composer and an Integer, and
 * it calls LayoutUtils.RomDetailScreen again with the values held in its fields. All fields must
 * be set before the call, and they are passed by position, in declaration order, ahead of the
 * composer and the three trailing ints.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.prefs.AppSortOrder;
import app.prefs.GameInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenContent implements Function2 {

    public GameInfo item;
    public boolean isSelected;
    public AppSortOrder primaryStyle;
    public AppSortOrder secondaryStyle;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function0 onFocus;
    public Function0 onBack;
    public Function0 onPlay;
    public Function0 onDelete;
    public Function0 onRename;
    public Function1 labelFormatter;
    public Function1 iconResolver;
    public List options;
    public List tags;
    public Function0 onPageChanged;
    public Function0 onRefresh;
    public Function0 onSelectAll;
    public Function0 onDismiss;
    public boolean expanded;
    /**
     * These three ints are forwarded as the trailing integer arguments of RomDetailScreen and are
     * not used as counts in this code.
     */
    public int visibleCount;
    public int columns;
    public int flags;

    @Override public Object invoke(Object p1, Object p2) {
        GameInfo item = this.item;
        boolean itemExists = this.isSelected;
        AppSortOrder appSortOrder = this.primaryStyle;
        AppSortOrder appSortOrder2 = this.secondaryStyle;
        Function0 onSwipeRight = this.onClick;
        Function0 onSwipeLeft = this.onLongClick;
        Function0 onDelete = this.onFocus;
        Function0 onRename = this.onBack;
        Function0 onPlay = this.onPlay;
        Function0 function02 = this.onDelete;
        Function0 function03 = this.onRename;
        Function1 systemOrNull = this.labelFormatter;
        Function1 canIconExist = this.iconResolver;
        List mimeTypesOrEmpty = this.options;
        List activePlaylists = this.tags;
        Function0 refreshData = this.onPageChanged;
        Function0 onChangeSort = this.onRefresh;
        Function0 saveConfig = this.onSelectAll;
        Function0 onBack2 = this.onDismiss;
        boolean pinnedDirectories = this.expanded;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // visibleCount | 1 sets the lowest bit before updateChangedFlags processes it, so 6
        // becomes 7. columns goes in unchanged, and flags bypasses updateChangedFlags entirely.
        // The argument order must match the screen's parameter list exactly, because many
        // neighbouring arguments share the Function0 type and a swap would still compile.
        LayoutUtils.RomDetailScreen(item, itemExists, appSortOrder, appSortOrder2, onSwipeRight, onSwipeLeft, onDelete, onRename, onPlay, function02, function03, systemOrNull, canIconExist, mimeTypesOrEmpty, activePlaylists, refreshData, onChangeSort, saveConfig, onBack2, pinnedDirectories, composer, RecomposeScopeImplKt.updateChangedFlags(visibleCount | 1), RecomposeScopeImplKt.updateChangedFlags(columns), flags);
        return Unit.INSTANCE;
    }
}
