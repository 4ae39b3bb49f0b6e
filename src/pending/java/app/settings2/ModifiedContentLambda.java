/*
 * Re-invokes one of three composables with stored arguments when called with a Composer and an
 * Integer. index picks the target, and the other fields hold its arguments. Each branch sets bit 0
 * of a stored flags field and passes it through updateChangedFlags. The incoming Integer is
 * ignored apart from its cast.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.canvas.CanvasFolderContents;
import app.route.StageScreenKt;

public final class ModifiedContentLambda implements kotlin.jvm.functions.Function2 {
    public int size;
    public Modifier modifier;
    public kotlin.jvm.functions.Function0 content;
    /**
     * Branch 0 treats changed as the flags word and extra as a plain argument. Branches 1 and 2
     * swap these roles, so which field must carry the flags depends on index.
     */
    public int extra;
    public int changed;
    public final int index;

    public ModifiedContentLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = this.changed;
                int i2 = this.extra;
                // changed | 1 sets bit 0 before updateChangedFlags, so 6 becomes 7 and 7 stays 7.
                JarnEsdeImportStepsKt.MessageStep(this.size, i2, RecomposeScopeImplKt.updateChangedFlags(i | 1), composer, this.modifier, this.content);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = this.extra;
                int i4 = this.changed;
                // Here extra is the flags word, and changed goes through unchanged as the third
                // argument. The default branch uses the same order.
                StageScreenKt.StageLinkButton(this.size, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i4, composer2, this.modifier, this.content);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i5 = this.changed;
                int i6 = this.extra;
                CanvasFolderContents.FolderActionButton(this.size, RecomposeScopeImplKt.updateChangedFlags(i6 | 1), i5, composer3, this.modifier, this.content);
                return kotlin.Unit.INSTANCE;
        }
    }
}
