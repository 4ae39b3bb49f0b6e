/*
 * Calls the art chooser sheet composable again with the arguments stored in its fields, using the
 * Composer passed as the first argument. The second argument is not used. Every field must be
 * assigned before invoke runs, because each one is forwarded as it stands.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.launcher2.GameImageType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.launcher.model.ContentScale2;

public final class ArtChooserRecomposer implements Function2 {
    public GameImageType pickerState;
    public ContentScale2 selection;
    public Long artId;
    public Integer selectedIndex;
    public int sortMode;
    public Function4 onSelect;
    public Function0 onBack;
    public Function0 onRemove;
    public Function0 onConfirm;
    public int changedFlags;
    public int flagsOverride;

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        GameImageType gameImageType = this.pickerState;
        ContentScale2 contentScale = this.selection;
        Long l = this.artId;
        Integer num = this.selectedIndex;
        int i = this.sortMode;
        Function4 function4 = this.onSelect;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onRemove;
        Function0 function03 = this.onConfirm;
        int i2 = this.changedFlags;
        int i3 = this.flagsOverride;
        Composer composer = (Composer) obj;
        ArtChooserSheetKt.artChooserSheet(gameImageType, contentScale, l, num, i, function4, function0, function02,
                function03, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
        return Unit.INSTANCE;
    }
}
