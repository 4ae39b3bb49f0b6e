/*
 * Replays one composable call from arguments held in generic fields, with the Composer passed to
 * invoke. The field names do not describe their contents. Each branch casts the fields to that
 * call's parameter types, so state is Dimensions for kinds 0 and 1, a String for kind 2 and a
 * CardFileCardSize otherwise. The fields must hold values of those types for the chosen kind
 * before invoke runs.
 */
package ui.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.drag.DragBinding;
import app.keyboard.VerticalKeyboardKt;
import app.library5.CardFileCardSize;
import app.library5.LibraryCardFileCard;
import app.obsanix.ColorSpec;

import base.ContinuationHolder;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

import layout.BoxScope2;
import androidx.compose.foundation.layout.BoxScope;
import layout.ColumnScope2;
import layout.GridMeasurePolicy;
import layout.PaddingValues;

// Recomposition callback; kind picks the composable that is called again with the captured arguments
public final class ComposeContentFunction implements Function2 {
    /**
     * Any value other than 0, 1 or 2 falls to the card render branch.
     */
    public final int kind;

    public Object modifier;
    public Object state;
    public Object scope;
    public Object header;
    public Object footer;
    public Object sizing;
    public boolean enabled;
    public Object arrangement;
    public ContinuationHolder measurer;
    /**
     * itemCount carries the caller's changed bits: each branch ORs in 1 and passes the result
     * through updateChangedFlags. contentPadding is passed unchanged as the final int argument.
     */
    public int itemCount;
    public int contentPadding;

    public ComposeContentFunction(int kind) {
        this.kind = kind;
    }

    /**
     * o0 must be the Composer. p1 is ignored, and every branch returns Unit.
     */
    @Override
    public Object invoke(final Object o0, final Object p1) {
        switch (this.kind) {
            case 0: {
                // For the column, scope holds a GridMeasurePolicy, header a BoxScope2 and footer a
                // horizontal alignment.
                LazyListLayouts.column((Modifier) modifier, (Dimensions) state, (GridMeasurePolicy) scope,
                        (BoxScope2) header, (Alignment.Horizontal) footer, (ColorSpec) sizing, enabled,
                        (DragBinding) arrangement, (Function1) measurer, (Composer) o0,
                        RecomposeScopeImplKt.updateChangedFlags(itemCount | 1), contentPadding);
                break;
            }
            case 1: {
                // The row mirrors the column but expects PaddingValues in scope, a ColumnScope2 in
                // header and a vertical alignment in footer.
                LazyListLayouts.row((Modifier) modifier, (Dimensions) state, (PaddingValues) scope,
                        (ColumnScope2) header, (Alignment.Vertical) footer, (ColorSpec) sizing, enabled,
                        (DragBinding) arrangement, (Function1) measurer, (Composer) o0,
                        RecomposeScopeImplKt.updateChangedFlags(itemCount | 1), contentPadding);
                break;
            }
            case 2: {
                // Here the String in state comes before the modifier, and header, footer, sizing
                // and arrangement all hold lambdas.
                VerticalKeyboardKt.content((String) state, (Modifier) modifier, enabled, (SnapshotStateMap) scope,
                        (Function1) measurer, (Function1) header, (Function0) footer, (Function0) sizing,
                        (Function0) arrangement, (Composer) o0,
                        RecomposeScopeImplKt.updateChangedFlags(itemCount | 1), contentPadding);
                break;
            }
            default: {
                // In this branch modifier holds a BoxScope, and sizing and arrangement hold boxed
                // Floats.
                LibraryCardFileCard.render((BoxScope) modifier, (CardFileCardSize) state, enabled, (List) scope,
                        (String) header, (String) footer, (Float) sizing, (Float) arrangement,
                        (Function3) measurer, (Composer) o0,
                        RecomposeScopeImplKt.updateChangedFlags(itemCount | 1), contentPadding);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
