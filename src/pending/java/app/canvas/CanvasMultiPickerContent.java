/*
 * Per-item row content for a multi-select picker. Given an item, modifier, composer and changed
 * bits, it reads the item's title, picked state, subtitle and trailing text through the supplied
 * functions and renders a toggle row. Two remembered lambdas are attached: a focus-change handler
 * given the item, the picked flag and focusState, and a toggle handler given the selection, title,
 * onClear, leadingFn and item. Both are cached in composer slots and rebuilt only when their
 * inputs change.
 */
package app.canvas;

import app.ui.ActionHandler2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import app.ui2.EffectLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import rows.ToggleRowsKt;

import java.lang.invoke.VarHandle;

public final class CanvasMultiPickerContent implements Function4 {
    public CanvasPickSelection selection;
    public MutableState focusState;
    public Function1 titleFn;
    public Function1 checkedFn;
    public Function1 trailingFn;
    public Function1 subtitleFn;
    public Function1 leadingFn;
    public Function0 onClear;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Modifier modifier2 = (Modifier) obj2;
        Composer composer = (Composer) obj3;
        int $dirty = (Integer) obj4;
        int $changed;
        // Bits 1-3 describe the item. When the caller left them empty, the item is compared here,
        // using changedInstance instead of changed when bit 8 is set, and recorded as 4 for
        // changed or 2 for unchanged.
        if (($dirty & 6) == 0) {
            $changed = ((($dirty & 8) == 0 ? composer.changed(obj) : composer.changedInstance(obj)) ? 4 : 2) | $dirty;
        } else {
            $changed = $dirty;
        }
        // Bits 4-6 do the same for the modifier, recording 32 for changed and 16 for unchanged.
        if (($dirty & 0x30) == 0) {
            $changed |= composer.changed(modifier2) ? 32 : 16;
        }
        // The 0x93 mask keeps the force bit 0, the unchanged bits 2 and 16 of the item and
        // modifier, and bit 0x80. Skipping needs the pattern 146, meaning both are reported
        // unchanged, 0x80 is set and the force bit is clear.
        if (composer.shouldExecute(($changed & 0x93) != 146, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1114954309, $changed, -1, "com.example.launcher.canvas.CanvasMultiPicker.<anonymous> (CanvasSearchPicker.kt:199)");
            }
            String title = (String) this.titleFn.invoke(obj);
            boolean picked = (Boolean) this.checkedFn.invoke(obj);
            String subtitle = (String) this.subtitleFn.invoke(obj);
            String trailing = (String) this.trailingFn.invoke(obj);
            // Already-picked entries always show as checked
            boolean checked = picked || this.selection.selectedKeys.containsKey(title);
            // For example, picked false with the title present in selectedKeys gives checked true
            // and enabled true. picked true gives checked true and enabled false, so an
            // already-picked row cannot be toggled.
            boolean enabled = !picked;
            int keyBits = $changed & 14;
            // The focus handler is rebuilt when the item is reported changed, when it is found
            // changed by instance with bit 8 set, or when picked differs from the last
            // composition.
            boolean invalid = (keyBits == 4 || ($changed & 8) != 0 && composer.changedInstance(obj)) | composer.changed(picked);
            // The two rememberedValue reads use consecutive composer slots, so they must happen in
            // this order on every composition. Reordering or skipping one would hand each handler
            // the other's cached value.
            Object f = composer.rememberedValue();
            if (invalid || f == Composer.Companion.getEmpty()) {
                EffectLambda effectLambda = new EffectLambda(5);
                f = effectLambda;
                effectLambda.item = obj;
                effectLambda.picked = picked;
                effectLambda.focusState = this.focusState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(f);
            }
            modifier2 = FocusChangedModifierKt.onFocusChanged(modifier2, (Function1) f);
            // The toggle handler depends on the selection, title, onClear, leadingFn and item, so
            // a change to any of them replaces the cached instance.
            boolean invalidArg = composer.changedInstance(this.selection) | composer.changed(title) | composer.changed(this.onClear) | composer.changed(this.leadingFn) | (keyBits == 4 || ($changed & 8) != 0 && composer.changedInstance(obj));
            f = composer.rememberedValue();
            if (invalidArg || f == Composer.Companion.getEmpty()) {
                ActionHandler2 actionHandler = new ActionHandler2(19);
                f = actionHandler;
                actionHandler.selection = this.selection;
                actionHandler.title = title;
                actionHandler.onClear = this.onClear;
                actionHandler.leadingFn = this.leadingFn;
                actionHandler.item = obj;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(f);
            }
            // The row receives subtitle as its first text, then the checked flag, the remembered
            // toggle handler, the focus-aware modifier, the trailing text and enabled. The
            // trailing ints are flag words passed along with the composer.
            ToggleRowsKt.toggleRow(subtitle, checked,
                    (Function1) f, modifier2, trailing, enabled, true, null,
                    composer, 1572864, 128);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previous row and both cached handlers untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
