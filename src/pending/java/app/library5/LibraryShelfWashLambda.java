/*
 * Composable content for a box that forwards to the configured onRowClick slot, passing the box
 * scope, the captured item and a derived set of changed flags. The call is skipped when the
 * composer reports nothing to redo.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class LibraryShelfWashLambda implements Function3 {
    public LibraryListConfig content;
    public Object item;
    public int index;

    @Override
    public final Object invoke(Object boxscope, Object composerObj, Object num) {
        LibraryListConfig libraryListConfig = this.content;
        Object item = this.item;
        int index = this.index;
        BoxScope boxscope3 = (BoxScope) boxscope;
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) num;
        boxscope3.getClass();
        // When the caller has not said whether the scope changed, the composer is asked and
        // records 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxscope3) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1708808358, intValue, -1, "com.example.calvivio.library.LibraryShelfWash.<anonymous>.<anonymous>.<anonymous> (LibraryShelfGlow.kt:73)");
            }
            // The flags move bit 3 of index up to bit 6 and keep the scope's bits 1-3; e.g. index
            // 9 with intValue 4 gives 64 | 4 = 68, and index 3 contributes nothing.
            libraryListConfig.onRowClick.invoke(boxscope3, item, composer, ((index & 8) << 3) | (intValue & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path the slot is not invoked and the previous output stays.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
