/*
 * Composable row content for one widget provider in a picker list. It takes the provider and a
 * modifier and shows the provider's label with its app name beneath. Its click action is a
 * SwitchedAction of kind 5 that carries the repository, the provider, the index, onPick, the
 * result launcher and the selected state. That action is cached in the composer and rebuilt only
 * when one of its compared inputs changes. All five fields must be set before invoke.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;

import app.canvas2.LauncherRepository;
import app.editor.JarnRowsKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.settings2.SwitchedAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class WidgetPickerContent implements Function4 {
    public LauncherRepository canvas;
    public Integer index;
    public Function1 onPick;
    public ManagedActivityResultLauncher selector;
    public MutableState selected;

    @Override
    public Object invoke(Object provider, Object modifier, Object composer, Object changed) {
        LauncherRepository canvas = this.canvas;
        Integer openType = this.index;
        Function1 onClose = this.onPick;
        ManagedActivityResultLauncher catalog = this.selector;
        MutableState mode = this.selected;
        WidgetProviderInfo provider2 = (WidgetProviderInfo) provider;
        Modifier modifier2 = (Modifier) modifier;
        Composer composer2 = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Both provider and modifier are null-checked before any use.
        provider2.getClass();
        modifier2.getClass();
        int changed2 = flags;
        // If the caller's flags say nothing about the provider (the 6 bits are clear), the
        // composer compares it and records 4 for changed or 2 for unchanged; the modifier gets the
        // same treatment in the 48 bits with 32 or 16.
        if ((flags & 6) == 0) {
            changed2 |= composer2.changed(provider2) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            changed2 |= composer2.changed(modifier2) ? 32 : 16;
        }
        // The body can be skipped only when the masked flags equal 146 and bit 0 is clear. For
        // example, flags 146 give false and allow a skip, while flags 147 force execution.
        if (composer2.shouldExecute((changed2 & 147) != 146, changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-558077696, changed2, -1, "com.example.calvivio.canvas.CanvasWidgetPickerSheet.<anonymous> (CanvasAddSheets.kt:133)");
            }
            String str = provider2.getLabel();
            String str2 = provider2.getAppName();
            // (changed2 & 14) == 4 reuses the provider-changed result already recorded instead of
            // comparing the provider again; the other inputs are compared here.
            boolean changed3 = composer2.changedInstance(canvas) | ((changed2 & 14) == 4) | composer2.changed(openType) | composer2.changed(onClose) | composer2.changedInstance(catalog);
            Object remembered = composer2.rememberedValue();
            if (changed3 || remembered == Composer.Companion.getEmpty()) {
                SwitchedAction action = new SwitchedAction(5);
                remembered = action;
                action.setViewModel(canvas);
                action.setTarget(provider2);
                action.setScope(openType);
                action.setLoader(onClose);
                action.setHolder(mode);
                action.setExtra(catalog);
                VarHandle.storeStoreFence();
                composer2.updateRememberedValue(remembered);
            }
            // (changed2 << 3) & 896 moves the modifier's change bits from the 16-to-64 range into
            // 128-to-512, matching modifier2's third position in navigateRow.
            JarnRowsKt.navigateRow(str, (Function0) remembered, modifier2, str2, false, false, composer2, (changed2 << 3) & 896, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
