/*
 * Restart block for a folder colour swatch: when the composer invokes it, it replays
 * CanvasFolderSheets.folderColorSwatch with the captured seed, index, enabled flag, content and
 * modifier. All fields must be filled before the block is handed over.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public long seed;
    public boolean enabled;
    public Function0 content;
    public Modifier modifier;
    public int changed;
    public int index;

    @Override
    public final Object invoke(Object p1, Object p2) {
        long seedValue = seed;
        int indexValue = index;
        boolean enabledValue = enabled;
        Function0 contentValue = content;
        Modifier modifierValue = modifier;
        int changedValue = changed;
        Composer composer = (Composer) p1;
        Integer changedArg = (Integer) p2;
        changedArg.getClass();
        // OR-ing 1 into the stored flags marks the replay as forced, so it is not skipped as
        // unchanged.
        CanvasFolderSheets.folderColorSwatch(seedValue, indexValue, enabledValue, contentValue, modifierValue, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));

        return Unit.INSTANCE;
    }
}
