/*
 * Holds every argument of one RomResultsGrid call and replays that call when invoked with a
 * composer. The constructor stores the values as given. invoke converts the first four change
 * masks through the runtime, then passes everything plus the new composer back to RomResultsGrid
 * in the same order.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.prefs.AppSortOrder;
import app.prefs.ColumnConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * A Function2 of a composer and an Integer; the Integer is only checked, since the stored masks
 * are used in its place.
 */
public final class RomResultsGridRenderer implements Function2 {
    /**
     * items through showDivider map one to one, in declaration order, onto RomResultsGrid's
     * leading parameters. Adding a grid parameter means adding a field, a constructor parameter
     * and an argument at the matching position.
     */
    public final List items;
    public final boolean isLoading;
    public final Modifier modifier;
    public final ColumnConfig uiState;
    public final boolean hasHeader;
    public final AppSortOrder header;
    public final boolean isEmpty;
    public final int columnCount;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function2 onSectionHeader;
    public final Function2 onSectionFooter;
    public final Function1 onEmpty;
    public final Function3 content;
    public final Function1 onPin;
    public final Function1 onHide;
    public final Function1 onFavorite;
    public final Function1 onSort;
    public final Function1 onFilter;
    public final Function1 onOpen;
    public final Function1 footer;
    public final Function1 onRetry;
    public final Function3 contentSlot;
    public final Function1 onScroll;
    public final Function1 onRefresh;
    public final Function1 onSelect;
    /**
     * extra and extraFlags reach RomResultsGrid unchanged.
     */
    public final Object extra;
    public final int extraFlags;
    public final Function1 onDismiss;
    public final PaddingValues sizeModifier;
    public final boolean showDivider;
    /**
     * The four changedFlags masks and changedFlagsExtra fill the trailing integer parameters of
     * RomResultsGrid; invoke converts only the first four, and changedFlagsExtra goes through as
     * stored.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlagsExtra;

    /**
     * Stores each argument without checks or copies; items keeps the caller's list reference, so
     * later changes to that list are seen by the next invoke.
     */
    public RomResultsGridRenderer(
            List items,
            boolean isLoading,
            Modifier modifier,
            ColumnConfig uiState,
            boolean hasHeader,
            AppSortOrder header,
            boolean isEmpty,
            int columnCount,
            Function1 onItemClick,
            Function1 onItemLongClick,
            Function2 onSectionHeader,
            Function2 onSectionFooter,
            Function1 onEmpty,
            Function3 content,
            Function1 onPin,
            Function1 onHide,
            Function1 onFavorite,
            Function1 onSort,
            Function1 onFilter,
            Function1 onOpen,
            Function1 footer,
            Function1 onRetry,
            Function3 contentSlot,
            Function1 onScroll,
            Function1 onRefresh,
            Function1 onSelect,
            Object extra,
            int extraFlags,
            Function1 onDismiss,
            PaddingValues sizeModifier,
            boolean showDivider,
            int changedFlags,
            int changedFlags1,
            int changedFlags2,
            int changedFlags3,
            int changedFlagsExtra
    ) {
        this.items = items;
        this.isLoading = isLoading;
        this.modifier = modifier;
        this.uiState = uiState;
        this.hasHeader = hasHeader;
        this.header = header;
        this.isEmpty = isEmpty;
        this.columnCount = columnCount;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onSectionHeader = onSectionHeader;
        this.onSectionFooter = onSectionFooter;
        this.onEmpty = onEmpty;
        this.content = content;
        this.onPin = onPin;
        this.onHide = onHide;
        this.onFavorite = onFavorite;
        this.onSort = onSort;
        this.onFilter = onFilter;
        this.onOpen = onOpen;
        this.footer = footer;
        this.onRetry = onRetry;
        this.contentSlot = contentSlot;
        this.onScroll = onScroll;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.extra = extra;
        this.extraFlags = extraFlags;
        this.onDismiss = onDismiss;
        this.sizeModifier = sizeModifier;
        this.showDivider = showDivider;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).getClass();
        // The first mask has its lowest bit set before conversion, so the replayed call never gets
        // that bit cleared; the other three are converted as stored.
        int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        // The fields are final, so every replay passes the same arguments; only the composer
        // differs from call to call.
        RomResultsGridKt.RomResultsGrid(items, isLoading, modifier, uiState, hasHeader, header, isEmpty, columnCount, onItemClick, onItemLongClick, onSectionHeader, onSectionFooter, onEmpty, content, onPin, onHide, onFavorite, onSort, onFilter, onOpen, footer, onRetry, contentSlot, onScroll, onRefresh, onSelect, extra, extraFlags, onDismiss, sizeModifier, showDivider, composer, defaultChanged, changedFlags1, changedFlags2, changedFlags3, changedFlagsExtra);
        return Unit.INSTANCE;
    }
}
