/*
 * Turns a two-argument function call into one of three composable row calls chosen by mode,
 * passing the same label, click callback and two flag ints to each. The first argument must be the
 * Composer and the second an Integer, or the casts throw; the fields must be set before invoke,
 * and every branch returns Unit.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.themeeditor.ThemeEditorInspectKt;
import app.library5.StacksMapStripKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final int mode;

    public String label;

    public Function0 onClick;

    public int firstFlags;

    public int secondFlags;

    public ComposableInvoker(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = this.firstFlags;
        String str = this.label;
        int i3 = this.secondFlags;
        Function0 function0 = this.onClick;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here and in the default branch the lowest bit is set on secondFlags before
                // updateChangedFlags, while mode 1 sets it on firstFlags, so the field that
                // receives the bit differs by target.
                JarnJingleFoldersPageKt.FolderEntry(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer, str, function0);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ThemeEditorInspectKt.InspectRow(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3, composer2, str, function0);
                return unit;
            // Any mode other than 0 and 1, negative ones included, goes to StripItem.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                StacksMapStripKt.StripItem(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer3, str, function0);
                return unit;
        }
    }
}
