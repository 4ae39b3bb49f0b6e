/*
 * Replays one of three composable calls from stored fields when invoked with a Composer and an
 * Integer. index picks the call, and value, flags and content are its arguments. The incoming
 * Integer is only unboxed. flags always gets bit 0 set before updateChangedFlags.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import canvas.ui.CanvasLastPlayedOptionsSheetKt;

public final class SketchContentLambda implements kotlin.jvm.functions.Function2 {
    public int value;
    /**
     * Declared as ContinuationHolder, but cast to Function1 for indices 0 and 1 and to Function2
     * otherwise. The stored object must implement the interface its branch needs, or invoke throws
     * ClassCastException.
     */
    public core.ContinuationHolder content;
    public int flags;
    public final int index;

    public SketchContentLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing with 1 sets bit 0, so flags = 0 passes 1 to updateChangedFlags.
                int flags = this.flags | 1;
                JarnAppsSettingsSection.AppLabelSizeRow(this.value, RecomposeScopeImplKt.updateChangedFlags(flags), composer, (kotlin.jvm.functions.Function1) this.content);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = this.flags | 1;
                CanvasLastPlayedOptionsSheetKt.RowCountStepper(this.value, RecomposeScopeImplKt.updateChangedFlags(flags2), composer2, (kotlin.jvm.functions.Function1) this.content);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = this.flags | 1;
                // SettingsGroup takes the content first and the flags last, unlike the other two
                // calls.
                SettingsRowsKt.SettingsGroup((kotlin.jvm.functions.Function2) this.content, this.value, composer3, RecomposeScopeImplKt.updateChangedFlags(flags3));
                return kotlin.Unit.INSTANCE;
        }
    }
}
