/*
 * Given a Composer and a changed Integer, calls one of six composables with arguments stored in
 * the fields, and kind selects which one. Kinds 0 to 4 pass size, flag and a Function0 payload to
 * colour swatch or option composables. Any other kind passes flag, a Painter payload and size to a
 * leading button composable. The fields are assigned after construction and must hold the types
 * each branch casts to.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import app.editor.JarnButtonKt;
import canvas.ui.ArtChooserSheetKt;
import app.ui.dialog.FolderBackgroundDialogKt;
import esde.ui.components.BackgroundColorSelectorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.components.dock.ColorOptionKt;

public final class ComposableDispatch2 implements Function2 {
    /**
     * Forwarded unchanged as the long argument of every target.
     */
    public long size;
    public boolean flag;
    /**
     * Holds a Function0 for kinds 0 to 4 and a Painter for any other kind. A mismatched type
     * throws ClassCastException at the cast.
     */
    public Object payload;
    /**
     * The changed mask is stored in this field. Each branch sets bit 0 and runs the result through
     * updateChangedFlags before forwarding it.
     */
    public int changed;
    public final int kind;

    public ComposableDispatch2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    long size = this.size;
                    boolean flag = this.flag;
                    Function0 payload = (Function0) this.payload;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The incoming changed Integer is unboxed and then discarded; only the stored
                    // mask is forwarded. For example, a stored 6 becomes 7 before
                    // updateChangedFlags.
                    ColorSwatchGroupKt.colorSwatchGroup(size, flag, payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 1:
                {
                    long size = this.size;
                    boolean flag = this.flag;
                    Function0 payload = (Function0) this.payload;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kinds 1 and 2 call two different ColorSwatch composables, from
                    // BackgroundColorSelectorKt and FolderBackgroundDialogKt, with identical
                    // arguments.
                    BackgroundColorSelectorKt.ColorSwatch(size, flag, payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 2:
                {
                    long size = this.size;
                    boolean flag = this.flag;
                    Function0 payload = (Function0) this.payload;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    FolderBackgroundDialogKt.ColorSwatch(size, flag, payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 3:
                {
                    long size = this.size;
                    boolean flag = this.flag;
                    Function0 payload = (Function0) this.payload;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    ColorOptionKt.ColorOption_3J_VO9M(size, flag, payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 4:
                {
                    long size = this.size;
                    boolean flag = this.flag;
                    Function0 payload = (Function0) this.payload;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 4 reaches backgroundColorSwatch in ArtChooserSheetKt and is the last
                    // kind to use the Function0 payload.
                    ArtChooserSheetKt.backgroundColorSwatch(size, flag, payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            default:
                {
                    boolean flag = this.flag;
                    Painter payload = (Painter) this.payload;
                    long size = this.size;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Here the argument order differs from the other kinds: flag and the Painter
                    // come first and size comes after them.
                    JarnButtonKt.JarnButtonLeading_XO_JAsU(flag, payload, size, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
