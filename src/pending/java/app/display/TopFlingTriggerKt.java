/*
 * Creates and remembers the top-edge fling trigger for a list, and reads an item's position along
 * the scroll axis. The trigger is rebuilt when the list state, the threshold or the action
 * changes. Otherwise the stored instance survives recomposition along with its running sum and
 * one-shot flag. The action passed as canTrigger becomes the trigger's onTrigger, and the
 * trigger's check is a BooleanStateSupplier bound to the list state.
 */
package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.IntOffset;

import app.layout.ItemInfo;
import app.layout.ListState;
import app.layout.MeasuredItemInfo;
import app.input.pointer.ScrollAxis;
import app.ui.screens.BooleanStateSupplier;

import functions.Action;

import java.lang.invoke.VarHandle;

public abstract class TopFlingTriggerKt {
    /**
     * Returns the item's offset along the given axis.
     */
    public static final int mainAxisOffset(ItemInfo itemInfo, ScrollAxis orientation) {
        // Vertical takes y from the packed item offset, and any other axis takes x. itemInfo must
        // be a MeasuredItemInfo, or the cast fails.
        return orientation == ScrollAxis.Vertical ? IntOffset.getY_impl(((MeasuredItemInfo) itemInfo).offset) : IntOffset.getX_impl(((MeasuredItemInfo) itemInfo).offset);
    }

    public static final TopFlingTrigger rememberTopFlingTrigger(ListState lazyListState, Action canTrigger, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1637942749, 0, -1, "dev.example.home.ui.util.rememberTopFlingTrigger (TopFlingTrigger.kt:47)");
        }
        // The non-short-circuit | calls changed() on all three inputs every time, which keeps the
        // composer's slot reads in the same order. The 80f passed here matches the threshold
        // written into TopFlingTrigger.
        boolean changed = composer.changed(lazyListState) | composer.changed(80.0f) | composer.changed(canTrigger);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            BooleanStateSupplier booleanStateSupplier = new BooleanStateSupplier(4);
            booleanStateSupplier.target = lazyListState;
            // The fence orders the write of target before the supplier is handed to the new
            // trigger.
            VarHandle.storeStoreFence();
            rememberedValue = new TopFlingTrigger(booleanStateSupplier, canTrigger);
            composer.updateRememberedValue(rememberedValue);
        }
        // On recompositions with no change, this is the same instance as before, so a drag in
        // progress keeps its sum.
        TopFlingTrigger topFlingTrigger = (TopFlingTrigger) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return topFlingTrigger;
    }
}
