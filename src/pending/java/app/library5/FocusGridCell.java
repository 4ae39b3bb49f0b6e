/*
 * Item slot lambda for the library focus grid. Given a cell modifier, a Composer and changed
 * flags, it pads the cell, adds a graphics layer and the stored focus and extra modifiers, and
 * attaches a remembered focus-change handler. It then hands the item and the finished modifier to
 * the content lambda, with 0 as the content's changed flags. The creating scope fills the fields
 * before the lambda runs, and they are read on every composition.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import ui.lazy.Dimensions;
import gfx.LayerLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.PaddingKt;

public final class FocusGridCell implements Function3 {
    public Function4 content;
    public Object item;
    public LibraryGridGeometry metrics;
    public int position;
    public Modifier focusModifier;
    public Modifier extraModifier;
    public String key;
    public Function1 onFocusChange;
    public MutableState focusedState;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Function1 onFocusChange = this.onFocusChange;
        String key = this.key;
        // When the caller gave no stability information about the modifier, the composer is asked:
        // 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // The body is skipped only when the modifier is known unchanged and the force bit is
        // clear; the else branch then skips the whole group.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(119999857, changed, -1,
                        "com.example.calvivio.library.LibraryFocusGrid.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryFocusGrid.kt:191)");
            }
            Function4 content = this.content;
            Object item = this.item;
            LibraryGridGeometry metrics = this.metrics;
            // Centre the cell horizontally, never with a negative inset
            float inset = Dp.constructor_impl(Dp.constructor_impl(LibraryGridGeometryKt.getLibraryGridCellSpacing() - metrics.getColumnSpacing_D9Ej5fM()) / 2);
            float zero = Dp.constructor_impl(0);
            // Example: with a cell spacing of 24 dp and a column spacing of 16 dp, the inset is 4
            // dp on each side. If column spacing were larger, the difference would be negative and
            // zero is used. Only horizontal padding is given; the vertical value is left at its
            // default.
            Modifier padded = PaddingKt.padding_VpY3zN4$default(modifier,
                    Dp.constructor_impl(inset < zero ? zero : inset),
                    0.0F, 2, null);
            // The layer gets a level one above the position, so position 0 becomes level 1.
            int level = position + 1;
            float base = Dimensions.base;
            LayerLambda layer = new LayerLambda(5);
            layer.level = level;
            // Publishes the layer's field write before the layer object is shared with the
            // modifier chain.
            VarHandle.storeStoreFence();
            Modifier decorated = GraphicsLayerModifierKt.graphicsLayer(padded, layer).then(focusModifier).then(extraModifier);
            // A new handler is built only when key or onFocusChange changes, or on first
            // composition; otherwise the remembered one is reused.
            boolean invalid = composer.changed(key) | composer.changed(onFocusChange);
            MutableState focusedState = this.focusedState;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                FocusChangeHandler handler = new FocusChangeHandler();
                remembered = handler;
                handler.key = key;
                handler.onFocusChange = onFocusChange;
                handler.focusedState = focusedState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // Focus events on the decorated cell go to the handler, which holds the key, the
            // callback and the shared focusedState.
            content.invoke(item, FocusChangedModifierKt.onFocusChanged(decorated, (Function1) remembered), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
