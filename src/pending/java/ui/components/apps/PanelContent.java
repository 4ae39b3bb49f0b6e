/*
 * Replays one FreePositionedAppsLayout call with a given Composer. It captures every argument of
 * that call plus its two changed-flag words and default bitmask. All fields are final, so every
 * replay passes the same arguments. Only the Composer comes from the caller, and the changed value
 * passed to invoke is ignored.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.launcher4.ScreenLayoutStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PanelContent implements Function2 {
    public final List items;
    public final ScreenLayoutStore selection;
    public final Function1 itemContent;
    public final Modifier modifier;
    public final int columns;
    public final boolean enabled;
    public final boolean expanded;
    public final List options;
    public final boolean showLabels;
    public final ArtService header;
    public final Function1 footer;
    public final List extras;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int changedFlags;
    public final int changedFlags2;
    public final int bitmask;

    public PanelContent(List items,ScreenLayoutStore selection,Function1 itemContent,Modifier modifier,int columns,
                 boolean enabled,boolean expanded,List options,boolean showLabels,ArtService header,Function1 footer,
                 List extras,Function1 onSelect, Function1 onDismiss,int changedFlags,int changedFlags2,int bitmask) {
        this.items = items;
        this.selection = selection;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.columns = columns;
        this.enabled = enabled;
        this.expanded = expanded;
        this.options = options;
        this.showLabels = showLabels;
        this.header = header;
        this.footer = footer;
        this.extras = extras;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.bitmask = bitmask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int rawChanged1 = this.changedFlags;
        int rawChanged2 = this.changedFlags2;
        // Setting bit 0 of the first word forces the layout to run rather than be skipped; for
        // example, 0x30 becomes 0x31 before updateChangedFlags adjusts it.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(rawChanged1 | 1);
        // The second word gets no forcing bit and is only passed through updateChangedFlags.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(rawChanged2);
        // The Composer goes in just before the two flag words and the bitmask, matching the order
        // of the layout's parameters.
        FreePositionedAppsLayoutKt.FreePositionedAppsLayout(this.items, this.selection, this.itemContent, this.modifier,
                this.columns, this.enabled, this.expanded, this.options, this.showLabels, this.header, this.footer,
                this.extras, this.onSelect, this.onDismiss, composer, changed1, changed2, this.bitmask);
        return Unit.INSTANCE;
    }
}
